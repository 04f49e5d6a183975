/*
 * Declares the two callbacks FindPwdPresenter uses to pass SMS-send and SMS-check replies to the
 * screen.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;

/**
 * Description:找回密码 <br>
 */

public class FindPwdContract {

    interface FindPwdView {
        void getSmsCodeBefore(ModuleCommonUser commonUser);

        void findPwdSmsCodeValSuccess(ModuleUserLogin loginModule);
    }
}
