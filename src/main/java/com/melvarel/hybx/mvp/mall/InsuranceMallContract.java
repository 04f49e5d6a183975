/*
 * Callbacks that InsuranceMallPresenter makes on the mall screen: toolbar setup, home data,
 * further product pages and load errors.
 */
package com.melvarel.hybx.mvp.mall;

import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class InsuranceMallContract {
	interface InsuranceMallView {
		void setupToolbar();

		void showHomeData(ModuleInsuranceMallV2 data);
		void showMoreData(ModuleInsuranceMallV2 hybxResponse);

		void showLoadError();
	}
}
