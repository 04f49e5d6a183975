package com.melvarel.hybx.mvp.login.pwdLogin;

import com.melvarel.hybx.data.module.ModuleUserLogin;

public class PasswordLoginContract {

    /**
     * Single callback, only ever called with a non-null result of any code.
     */
    interface PasswordLoginView {

       void passwordLoginArrived(ModuleUserLogin userModel);

    }

}
