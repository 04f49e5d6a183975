/*
 * Declares the callbacks the bind presenter uses to report back to its screen.
 */
package com.melvarel.hybx.mvp.login.bind;

public class BindContract {

    interface BindResultView {
        void bindSuccess(String phone, String password);

        void showMsg(String msg);
    }
}
