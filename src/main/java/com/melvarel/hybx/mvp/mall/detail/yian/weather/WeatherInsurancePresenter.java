/*
 * Wraps the shop requests behind the older weather insurance detail. requestProductDetail converts
 * the product into the older ModuleMallProductDetail bean and drives the plan views in a fixed
 * order. requestWeatherRate passes the rain-risk city list on as the rate table. loadGuide and
 * loadTerms split a terms string into addresses. Conversion, image sizing and term splitting come
 * from ProductDetailPresenter. attach must run before any request, because it sets the view, the
 * subscription set and the repository.
 */
package com.melvarel.hybx.mvp.mall.detail.yian.weather;

import android.app.Activity;
import android.content.Intent;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.mvp.mall.detail.ProductDetailPresenter;

import java.util.ArrayList;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older weather insurance detail: the shop product detail in the older bean and
 * the rain-risk city list as its rate table.
 */
public class WeatherInsurancePresenter {
	private WeatherInsuranceContract.Callback view;
	private CompositeSubscription subscriptions;
	/**
	 * Null until attach runs, so any request made before attach fails.
	 */
	private DataRepository dataManager;
	/**
	 * Null until loadGuide finds an address, and also null when the terms hold none.
	 */
	private String guideUrl;
	/**
	 * Starts empty and is replaced as a whole by each loadTerms call.
	 */
	private ArrayList<String> termUrls = new ArrayList<>();

	public void attach(WeatherInsuranceContract.Callback view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
		dataManager = DataRepository.getInstance();
	}

	public BindInfo getBindInfo(Intent intent) {
		BindInfo bindInfo = new BindInfo();
		// Only the product id is kept from the bind info read off the intent; its other fields are
		// dropped.
		bindInfo.productId = ProductDetailPresenter.readBindInfo(intent).productId;
		return bindInfo;
	}

	public void requestWeatherRate() {
		subscriptions.add(dataManager.fetchRainRiskCityList("")
				.subscribe(new Observer<ModuleRainRiskCityList>() {
					@Override
					public void onCompleted() {
					}

					// Errors of the rate request are dropped, so the view gets no rate table at
					// all.
					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ModuleRainRiskCityList response) {
						view.onWeatherRateArrived(ProductDetailPresenter.toWeatherRate(response));
					}
				}));
	}

	public void requestProductDetail(String productId) {
		subscriptions.add(dataManager.fetchProductDetailV2(productId)
				.subscribe(new Observer<ModuleProductDetailV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						view.showLoading(false);
						view.showMsg("网络异常，请稍后重试");
					}

					@Override
					public void onNext(ModuleProductDetailV2 response) {
						// On a code other than "10000" or a missing data block, loading is hidden,
						// the server message is shown, and no plan view is touched.
						if (!"10000".equals(response.getCode()) || response.getData() == null) {
							view.showLoading(false);
							view.showMsg(response.getCodeMsg());
							return;
						}
						ModuleMallProductDetail.ProductDetailBean product = ProductDetailPresenter.toProductDetail(response.getData());
						// The plan view is configured before the product and its plans are shown;
						// a default is set from the first plan only when there is at least one
						// plan.
						view.configPlanView();
						view.onProductDetailArrived(product);
						view.setSchameView(product.getInsurePlans());
						if (product.getInsurePlans().size() > 0) {
							view.setDefaultValue(product.getInsurePlans().get(0));
						}
					}
				}));
	}

	public int[] computeImageSize(int width, int height, Activity activity) {
		return ProductDetailPresenter.computeImageSize(width, height, activity);
	}

	/**
	 * The guide is the first address of the terms string.
	 */
	public void loadGuide(String terms) {
		// A fresh ProductDetailPresenter is created only to split the string.
		ArrayList<String> urls = new ProductDetailPresenter().getTermUrls(terms);
		guideUrl = urls.size() > 0 ? urls.get(0) : null;
	}

	public void loadTerms(String terms) {
		termUrls = new ProductDetailPresenter().getTermUrls(terms);
	}
}
