/*
 * Declares the callbacks that SmsLoginPresenter makes into its view, one for each server reply or
 * failure of the SMS, QQ and third-party requests.
 */
package com.melvarel.hybx.mvp.login.smsLogin;

import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;

public class SmsLoginContract {

    interface SmsLoginView{
        void getSmsCodeBefore(ModuleCommonUser user);
        void getSmsCodeFail();
        void smsCodeValSuccess(ModuleUserLogin user);
        void getQQUnionCodeArrived(String unionId);
        void thirdLoginSuccess(ModuleLoginUser user);
    }

}
