/*
 * Callbacks through which the presenter returns captcha refresh results and SMS request outcomes
 * to the dialog activity.
 */
package com.melvarel.hybx.mvp.login.imageDialog;

import com.melvarel.hybx.data.module.ModuleCommonUser;

public class ImageCodeContract {

    interface ImageCodeView {
        void updateGraphCodeSuccess(ModuleCommonUser userModule);
        void getSmsCodeSuccess(ModuleCommonUser userModule);
        void getSmsCodeFailed(ModuleCommonUser userModule);
    }

}
