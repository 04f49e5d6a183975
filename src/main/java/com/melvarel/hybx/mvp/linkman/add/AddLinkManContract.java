/*
 * Callbacks that AddLinkManPresenter uses to report save outcomes and messages.
 */
package com.melvarel.hybx.mvp.linkman.add;

public class AddLinkManContract {
    interface View2 {

        void addSuccess();

        void showToast(String message);

        void showMsg(String msg);
    }
}
