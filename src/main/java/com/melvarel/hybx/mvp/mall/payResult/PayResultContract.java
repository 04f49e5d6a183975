/*
 * Holds the empty view interface that ActivityPayResultV2 implements and PayResultPresenter
 * stores.
 */
package com.melvarel.hybx.mvp.mall.payResult;

public class PayResultContract {
    interface  PayResultView {
    }
}
