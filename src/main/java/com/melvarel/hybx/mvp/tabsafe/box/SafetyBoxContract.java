/*
 * Callbacks SafetyBoxPresenter uses to drive ActivitySafetyBox: loading indicator, messages, and
 * the empty versus populated layout.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import com.melvarel.hybx.data.module.ModuleSafetyBox;

import java.util.List;

class SafetyBoxContract {
    interface SafetyBoxView {
        void loadingStart();

        void loadingEnd();

        void showMsg(String msg);

        //是否有保险单
        void setLayoutView(boolean hasInsurance);

        //已有有保险单
        void showHasInsurance(List<ModuleSafetyBox.DataBean> dataBeans);
    }
}
