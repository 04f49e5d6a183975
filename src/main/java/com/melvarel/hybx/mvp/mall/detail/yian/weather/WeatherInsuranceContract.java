package com.melvarel.hybx.mvp.mall.detail.yian.weather;

import com.melvarel.hybx.hybx_lib.base.MvpView;

public class WeatherInsuranceContract {
	/**
	 * View of the older weather insurance detail; the detail and rate callbacks are MvpView's.
	 */
	interface Callback extends MvpView {
	}
}
