/*
 * Declares the one callback the goods search presenter uses to hand a successful result to its
 * view.
 */
package com.melvarel.hybx.mvp.searchactivity;

import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class SearchContract {
    interface SearchView {
        void loadResultSuccess(ModuleInsuranceMallV2 response);
    }
}
