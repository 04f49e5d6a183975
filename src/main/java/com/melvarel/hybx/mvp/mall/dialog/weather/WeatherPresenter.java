/*
 * Drives the older weather plan dialog from a rate table passed as a JSON string of provinces and
 * their cities. parseIntent hands the detail screen's extras to the view. getCities lists every
 * city name for a picker, and getMonths lists the twelve months on offer. loadRate looks up the
 * chosen city's code, then asks for the rain-risk quotation of that city and month and fills the
 * premium, pay standard and station views. attachView must run before parseIntent and loadRate,
 * because they use the view and the subscription set.
 */
package com.melvarel.hybx.mvp.mall.dialog.weather;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;
import com.melvarel.hybx.mvp.mall.dialogWeather.DialogWeatherPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older weather plan dialog. The rate table it gets is the JSON of the rain-risk
 * city list (see detail.ProductDetailPresenter.toWeatherRate); the rate of a city and month is the
 * rain-risk quotation.
 */
public class WeatherPresenter {
	private WeatherContract.WeatherView view;
	private CompositeSubscription subscriptions;

	public void attachView(WeatherContract.WeatherView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	/**
	 * Reads the rate table and hands the product extras of the detail screen to the view.
	 */
	public ModuleInsuranceWeatherRate parseIntent(Intent intent) {
		String title = intent.getStringExtra("title");
		// The title is passed both as the product name and as the title, and a missing price reads
		// as 0.
		view.setExtraArguments(intent.getStringExtra("insureProductCode"), title,
				intent.getDoubleExtra("price", 0), intent.getStringExtra("logo"), title);
		return (ModuleInsuranceWeatherRate) intent.getSerializableExtra("toActivityGoodsDetail");
	}

	/**
	 * Gson gives null for a null or empty string, so an empty list is returned instead and callers
	 * can loop without a check.
	 */
	private List<ModuleRainRiskCityList.DataBean> provinces(String data) {
		List<ModuleRainRiskCityList.DataBean> list = new Gson().fromJson(data,
				new TypeToken<List<ModuleRainRiskCityList.DataBean>>() {
				}.getType());
		return list != null ? list : new ArrayList<ModuleRainRiskCityList.DataBean>();
	}

	public ArrayList<String> getCities(String data) {
		ArrayList<String> cities = new ArrayList<>();
		// Provinces without a city list are skipped; names are added in province order and
		// duplicates are kept.
		for (ModuleRainRiskCityList.DataBean province : provinces(data)) {
			if (province.getCityList() == null) {
				continue;
			}
			for (ModuleRainRiskCityList.DataBean.CityListBean city : province.getCityList()) {
				cities.add(city.getCityName());
			}
		}
		return cities;
	}

	/**
	 * Twelve months ("yyyy-MM") from the first month that can still be insured
	 * (DialogWeatherPresenter.calculateStartMonth); the city does not narrow them.
	 */
	public ArrayList<String> getMonths(String city, String data) {
		ArrayList<String> months = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		// The day is set to 1 before the month moves, so a day such as 31 cannot roll into the
		// following month when the target month is shorter.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar months count from zero, hence the minus one. With a start value of 3, the list
		// runs from month 03 of the current year to month 02 of the next.
		calendar.set(Calendar.MONTH, new DialogWeatherPresenter().calculateStartMonth() - 1);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
		for (int i = 0; i < 12; i++) {
			months.add(format.format(calendar.getTime()));
			// Adding a month rolls the year over after December.
			calendar.add(Calendar.MONTH, 1);
		}
		return months;
	}

	public void loadRate(String city, String date, String data) {
		String cityCode = null;
		// Every province is scanned without stopping, so the last matching city name wins; with no
		// match the code stays null and is still sent.
		for (ModuleRainRiskCityList.DataBean province : provinces(data)) {
			if (province.getCityList() == null) {
				continue;
			}
			for (ModuleRainRiskCityList.DataBean.CityListBean item : province.getCityList()) {
				if (item.getCityName().equals(city)) {
					cityCode = item.getCityCode();
				}
			}
		}
		view.setCityCode(cityCode);
		// For a value such as "yyyy-MM" or "yyyy-MM-dd", characters 5 and 6 are the two month
		// digits; shorter strings are sent unchanged.
		String month = date.length() >= 7 ? date.substring(5, 7) : date;
		subscriptions.add(DataRepository.getInstance()
				.fetchRainRiskQuotation(UserManager.getInstance().getToken(), cityCode, month)
				.subscribe(new Observer<ModuleRainRiskQuotation>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ModuleRainRiskQuotation quotation) {
						// A refusal or missing data leaves the views as they were, just as
						// transport errors do.
						if (!"10000".equals(quotation.getCode()) || quotation.getData() == null) {
							return;
						}
						ModuleRainRiskQuotation.DataBean.RainfallConfigInfoBean info = quotation.getData().getRainfallConfigInfo();
						// The premium, with a count of 1, and the pay standard are shown only when
						// a rainfall config is present; the stations are set in either case.
						if (info != null) {
							view.setGuaranteeRangeView(Double.valueOf(info.getPaidPremium()), 1);
							view.setPayStandardView(info.getPayStandardName());
						}
						view.setWeatherStationView(quotation.getData().getStations());
					}
				}));
	}
}
