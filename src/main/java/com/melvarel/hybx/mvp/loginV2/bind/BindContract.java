package com.melvarel.hybx.mvp.loginV2.bind;

/**
 * Setting the password of a phone being bound: bind done, or a message to show.
 */
public class BindContract {

    interface BindPasswordView {
        void bindSuccess(String phone, String password);

        void showMsg(String msg);
    }
}
