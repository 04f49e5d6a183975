/*
 * Declares the callbacks through which the detail presenter reports to its screen: a detail fetch
 * that succeeds or fails, and a save that succeeds or fails with a message.
 */
package com.melvarel.hybx.mvp.tabsafe.detail;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;

public class InsuranceDetailContract {

    interface InsuranceDetailView {
        void getInsDetailDataSuccess( ModuleInsuranceDetail moduleInsuranceDetail);

        void getInsDetailDataFailed();

        void saveInfoSuccess(ModuleCommon data );

        void saveInfoFailed( String msg );
    }
}
