package com.melvarel.hybx.mvp.loginV2;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;

/**
 * First login screen: is the phone registered (then password, else register), and WeChat / QQ
 * (union) login.
 */
public class LoginContract {

    interface LoginView {
        void phoneToLoginRegister(ModuleCommon com);

        void phoneToLoginUnRegister(ModuleCommon com);

        void phoneToLoginFailed(ModuleCommon com);

        void onUnionLoginSuccess(ModuleLoginUser user);

        void showMsg(String msg);

        void showMsgLong(String msg);
    }
}
