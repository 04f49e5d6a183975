/*
 * Declares the empty view interface shared by the preview activity and its presenter.
 */
package com.melvarel.hybx.mvp.mall.dialogv2;

public class PreviewDialogContract {
    interface PreviewView {
    }

}
