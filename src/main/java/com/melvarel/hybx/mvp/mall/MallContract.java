package com.melvarel.hybx.mvp.mall;

import com.melvarel.hybx.data.module.ModuleBannerMall;
import com.melvarel.hybx.data.module.ModuleInsuranceMall;

public class MallContract {
	/**
	 * Callbacks of MallPresenter for the older mall list screen. loadDataCompleted follows every
	 * page answer, successful or not.
	 */
	interface MallView {
		void loadGoodsListSuccess(ModuleInsuranceMall entity);

		void loadGoodsListFailed(ModuleInsuranceMall entity);

		void loadDataCompleted();

		void loadBannerListSuccess(ModuleBannerMall entity);
	}
}
