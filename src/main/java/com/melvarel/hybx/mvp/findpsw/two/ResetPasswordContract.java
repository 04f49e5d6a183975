package com.melvarel.hybx.mvp.findpsw.two;

import com.melvarel.hybx.data.module.ModuleCommon;

/**
 * Second step of password recovery: SMS code for the phone, then the new password with that code.
 */
public class ResetPasswordContract {

    interface ResetPasswordView {
        void startCountDown();

        void onCodeSent(ModuleCommon bean);

        void onGetCodeFailed();

        void onResetSuccess(ModuleCommon bean);

        void onResetFailed(String msg);

        void navigateToLogin();
    }
}
