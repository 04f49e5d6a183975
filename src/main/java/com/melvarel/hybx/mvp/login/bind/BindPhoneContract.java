package com.melvarel.hybx.mvp.login.bind;

import com.melvarel.hybx.data.module.ModuleCommon;

/**
 * Binding a phone to a logged-in user: SMS code sent, bind done, or a message to show.
 */
public class BindPhoneContract {

    interface BindPhoneView {
        void onSmsCodeSent();

        void onBindSuccess(ModuleCommon bean, String phone);

        void showMessage(String msg);
    }
}
