/*
 * Declares the callbacks a tax screen receives: a message to show, and tax data that loaded
 * successfully.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import com.melvarel.hybx.data.module.ModuleIncomeTax;

public class TaxContract {
    interface TaxView {
        void showMsg(String msg);
        void onTaxInfoArrived(ModuleIncomeTax tax);
    }
}
