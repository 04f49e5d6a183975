/*
 * Lists the two save outcomes the insurance form receives, each with a ModuleCommon response.
 */
package com.melvarel.hybx.mvp.tabsafe.add;

import com.melvarel.hybx.data.module.ModuleCommon;

public class AddInsuranceContract {

    interface AddInsuranceView{
        void saveInfoSuccess(ModuleCommon moduleCommon);
        void saveInfoFailed(ModuleCommon moduleCommon);
    }
}
