package com.melvarel.hybx.mvp.loginV2.phone;

import com.melvarel.hybx.data.module.ModuleLoginUser;

/**
 * Password login of a known phone (input-password and returning-user screens).
 */
public class LoginContract {

    interface LoginCommonView {
        void phoneLoginSuccess(ModuleLoginUser vo);

        void phoneLoginFailed(ModuleLoginUser vo);
    }

    interface PasswordView extends LoginCommonView {
        void showMsg(String msg);
    }
}
