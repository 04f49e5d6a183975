/*
 * Callbacks the category presenter uses to report a loaded product page or a failure.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory;

import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class InsuranceCateContract {
    interface InsuranceCateView {
        void onError();

        void onDataLoaded(ModuleInsuranceMallV2 data);
    }
}
