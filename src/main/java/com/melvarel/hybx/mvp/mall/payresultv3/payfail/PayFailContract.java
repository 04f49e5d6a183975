/*
 * Declares the callback through which PayFailPresenter hands a fetched order detail to
 * ActivityPayFail.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.payfail;

import com.melvarel.hybx.data.module.ModuleMallOrderDetail;

public class PayFailContract {
    interface PayFailView {
        void loadOrderInfoArrived(ModuleMallOrderDetail response);
    }
}
