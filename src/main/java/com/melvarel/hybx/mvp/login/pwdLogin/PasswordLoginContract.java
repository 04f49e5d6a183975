package com.melvarel.hybx.mvp.login.pwdLogin;

import com.melvarel.hybx.data.module.ModuleUserLogin;

public class PasswordLoginContract {

    /**
     * passwordLoginArrived gets a non-null result of any code; showMsg tells of a failed request.
     */
    interface PasswordLoginView {

       void passwordLoginArrived(ModuleUserLogin userModel);

       void showMsg(String msg);

    }

}
