/*
 * Declares the three callbacks that ThirdBindPresenter uses to return a code-request reply, a
 * code-verification reply and a successful forced bind to the screen.
 */
package com.melvarel.hybx.mvp.login.thirdBind;

import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;

public class ThirdBindContract {

    interface BindPhoneView {
        void bindPhoneSmsCodeArrived(ModuleLoginUser moduleLoginUser);

        void bindPhoneSmsBeforeArrived(ModuleCommonUser moduleCommonUser);

        void bindPhoneToThirdSuccess(ModuleUserLogin moduleUserLogin);
    }

}
