package com.melvarel.hybx.mvp.loginV2.bind;

/**
 * Setting the password of a phone being bound: bind done, or a message to show.
 */
public class BindContract {

    interface BindView2 {
        void bindSuccess(String phone, String password);

        void showMsg(String msg);
    }
}
