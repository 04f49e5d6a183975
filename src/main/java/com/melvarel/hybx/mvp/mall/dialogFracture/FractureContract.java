/*
 * Declares the single callback that FracturePresenter makes on its view when it attaches.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture;

/**
 * FractureContract
 */

public class FractureContract {
    interface FractureContractView {
        void configSchemaView();
    }
}
