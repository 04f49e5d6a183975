package com.melvarel.hybx.mvp.loginV2.register;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;

/**
 * Register a phone with an SMS code and a password, then log in with them.
 */
public class RegisterContract {

    interface RegisterView {
        void getVerifyCodeSuccess(ModuleCommon cb);

        void getVerifyCodeFailed(ModuleCommon cb);

        void registerSuccess(ModuleCommon cb);

        void registerFailed(ModuleCommon cb);

        void loginSuccess(ModuleLoginUser entity);

        void loginFailed(ModuleLoginUser entity);

        void showMsg(String msg);
    }
}
