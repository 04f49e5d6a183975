package com.melvarel.hybx.mvp.mall.dialog.weather;

public class WeatherContract {
	/**
	 * Callbacks of WeatherPresenter for the older weather plan dialog.
	 */
	interface WeatherView {
		void setExtraArguments(String productId, String productName, double unitPrice, String iconUrl, String title);

		void setCityCode(String cityCode);

		void setGuaranteeRangeView(Double premium, int num);

		void setPayStandardView(String standard);

		void setWeatherStationView(String station);
	}
}
