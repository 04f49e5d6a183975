package com.melvarel.hybx.mvp.mall.pay;

import com.melvarel.hybx.data.module.ModuleConfirmPay;

public class PayContract {
	/**
	 * Callbacks of PayPresenter for the older pay result screen.
	 */
	interface PayView {
		void confirmPaySuccess(ModuleConfirmPay result);

		void confirmPayFailed(ModuleConfirmPay result);
	}
}
