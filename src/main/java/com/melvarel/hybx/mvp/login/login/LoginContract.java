/*
 * Callbacks that the older password and third-party login presenter calls on its screen. Each
 * login kind has a success and a failure callback carrying the server's result, and showToast
 * covers input and network errors.
 */
package com.melvarel.hybx.mvp.login.login;

import com.melvarel.hybx.data.module.ModuleLoginUser;

/**
 * Results of the older login screen: password, WeChat and QQ login.
 */
public class LoginContract {

    interface LoginView {
        void onLoginSuccess(ModuleLoginUser result);

        void onLoginFailed(ModuleLoginUser result);

        void onWeChatLoginSuccess(ModuleLoginUser result);

        void onWeChatLoginFailed(ModuleLoginUser result);

        void onQQLoginSuccess(ModuleLoginUser result);

        void onQQLoginFailed(ModuleLoginUser result);

        void showToast(String msg);
    }
}
