package com.melvarel.hybx.mvp.mall.order.confirm;

import com.melvarel.hybx.data.module.ModuleToPay;

public class PayContract {
	/**
	 * Callbacks of OrderPresenter for the older confirm screen.
	 */
	interface PayView {
		void topaySuccess(ModuleToPay data);

		void topayFailed(ModuleToPay data);

		void showMsg(String message);

		void disLoading();
	}
}
