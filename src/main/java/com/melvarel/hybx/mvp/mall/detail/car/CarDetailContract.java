package com.melvarel.hybx.mvp.mall.detail.car;

import com.melvarel.hybx.data.module.ModuleMallProductDetail;

public class CarDetailContract {
	/**
	 * Callbacks of CarDetailPresenter; each answer of the detail request ends in exactly one.
	 */
	interface DetailView {
		void loadProductDetailFailed(ModuleMallProductDetail module);

		void loadProductDetailSuccess(ModuleMallProductDetail module);
	}
}
