/*
 * Declares the two callbacks through which InsuranceCompanyPresenter reports a loaded company list
 * or a failed load to its view.
 */
package com.melvarel.hybx.mvp.tabuse;

import com.melvarel.hybx.data.module.ModuleInsuranceCompany;

public class InsuranceCompanyContract {
    interface InsuranceCompanyView{
        void onInsuranceCompanyArrived(ModuleInsuranceCompany company);
        void onInsuranceCompanyFailed();
    }
}
