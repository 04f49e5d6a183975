/*
 * Holds the empty view interface through which the sport dialog's presenter sees its activity.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong;

public class SportDialogContract {
    interface SportView {
    }
}
