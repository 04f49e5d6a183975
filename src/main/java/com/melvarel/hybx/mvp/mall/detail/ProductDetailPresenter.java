/*
 * Fetches a product's detail and the weather rate table for the older detail screen, translating
 * the shop answers into older beans before the view sees them. attachView must run before either
 * loader; the static converter and image sizing are also used by CarDetailPresenter. The remaining
 * helpers turn the comma-separated terms string into matching lists of addresses and display
 * names, whose sizes always agree because names are counted from the addresses.
 */
package com.melvarel.hybx.mvp.mall.detail;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.info.BindInfo;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.utils.Navigator;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older product detail screen. The detail comes from the shop product detail
 * (fetchProductDetailV2) and is handed over in the older ProductDetailBean; the weather rates
 * come from the rain-risk city list.
 */
public class ProductDetailPresenter {
	private ProductDetailContract.DetailView view;
	private CompositeSubscription subscriptions;
	private DataRepository dataManager;

	public void attachView(ProductDetailContract.DetailView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
		dataManager = DataRepository.getInstance();
	}

	/**
	 * Reads the BindInfo under "toActivityGoodsDetail"; callers put either BindInfo class there.
	 */
	public BindInfo parseIntent(Intent intent) {
		return readBindInfo(intent);
	}

	public static BindInfo readBindInfo(Intent intent) {
		// An absent extra gives null; a bean-package BindInfo is copied into the info-package
		// class keeping only productId, and anything else is cast directly.
		Serializable extra = intent.getSerializableExtra("toActivityGoodsDetail");
		if (extra instanceof com.melvarel.hybx.data.bean.BindInfo) {
			BindInfo info = new BindInfo();
			info.productId = ((com.melvarel.hybx.data.bean.BindInfo) extra).productId;
			return info;
		}
		return (BindInfo) extra;
	}

	public void loadProductDetail(final String productId) {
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
						// The code is a string; a non-10000 code or absent data hides loading and
						// shows the server's message instead.
						if (!"10000".equals(response.getCode()) || response.getData() == null) {
							view.showLoading(false);
							view.showMsg(response.getCodeMsg());
							return;
						}
						ModuleMallProductDetail.ProductDetailBean product = toProductDetail(response.getData());
						// The view is set up before any data is pushed into it: layout set-up,
						// then the product, then the plan strip, then the default plan and last
						// the layout switch by product id.
						view.configSchemaView();
						view.configPlanView();
						view.onProductDetailArrived(product);
						view.setSchameView(product.getInsurePlans());
						// toProductDetail always sets a list, so size is safe; with no plans no
						// default is selected.
						if (product.getInsurePlans().size() > 0) {
							view.setDefaultValue(product.getInsurePlans().get(0));
						}
						view.setDiffView(product.getPkSid());
					}
				}));
	}

	public void loadWeatherRate() {
		subscriptions.add(dataManager.fetchRainRiskCityList("")
				.subscribe(new Observer<ModuleRainRiskCityList>() {
					@Override
					public void onCompleted() {
					}

					// Network errors are ignored, so the view gets no rate and no message.
					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ModuleRainRiskCityList response) {
						view.onWeatherRateArrived(toWeatherRate(response));
					}
				}));
	}

	/**
	 * The rate table travels as the JSON of the rain-risk city list.
	 */
	public static ModuleInsuranceWeatherRate toWeatherRate(ModuleRainRiskCityList response) {
		ModuleInsuranceWeatherRate rate = new ModuleInsuranceWeatherRate();
		// Gson serializes the data object as is; a null data becomes the JSON text null.
		rate.setData(new Gson().toJson(response.getData()));
		return rate;
	}

	/**
	 * Shop product detail in the older bean: one plan per shop plan, one liability per plan row.
	 */
	public static ModuleMallProductDetail.ProductDetailBean toProductDetail(ModuleProductDetailV2.DataBean data) {
		ModuleMallProductDetail.ProductDetailBean product = new ModuleMallProductDetail.ProductDetailBean();
		product.setPkSid(data.getProductId());
		product.setProductName(data.getProductName());
		product.setLogoImage(data.getInsuranceCompanyLogo());
		product.setProductImage(data.getFirstImage());
		product.setProductDetailImage(data.getProductPublicityImg());
		product.setProductDetailImageWidth(data.getProductPublicityImg_width());
		product.setProductDetailImageHigh(data.getProductPublicityImg_height());
		product.setProductComparision(data.getMarketOmparisonImg());
		product.setProductComparisionWith(data.getMarketOmparisonImg_width());
		product.setProductComparisionHigh(data.getMarketOmparisonImg_height());
		product.setUsualQuestion(data.getFaqText());
		product.setUsualQuestionWidth(data.getFaqText_width());
		product.setUsualQuestionHigh(data.getFaqText_height());
		product.setBuyNotice(data.getInsuranceNotice());
		product.setProductIntroduction(data.getProductDesc());
		product.setProductTerms(data.getClauseUrl());
		product.setWeatherRatePdf(data.getTarrifUrl());
		product.setInsuredAge(data.getAgeRange());
		product.setInsurancePeriod(data.getTimeLimit());
		ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> plans = new ArrayList<>();
		// A null plan list or detail list yields an empty list rather than null, so callers can
		// always call size().
		if (data.getPlanList() != null) {
			for (ModuleProductDetailV2.DataBean.PlanListBean p : data.getPlanList()) {
				ModuleMallProductDetail.ProductDetailBean.InsurePlansBean plan = new ModuleMallProductDetail.ProductDetailBean.InsurePlansBean();
				// planId comes as a string and is parsed; a non-numeric or null id becomes 0, and
				// an unparsable premium becomes 0.0.
				plan.setPkSid(toInt(p.getPlanId()));
				plan.setPlanName(p.getPlanName());
				plan.setPlanPremium(toDouble(p.getInsureMoney()));
				// Every plan carries its product's id as a string, while each liability keeps the
				// plan id in its original string form.
				plan.setProductId(String.valueOf(data.getProductId()));
				ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> liabilities = new ArrayList<>();
				List<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean> rows = p.getDetailList();
				if (rows != null) {
					for (ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean row : rows) {
						ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean liability = new ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean();
						liability.setInsurePlanId(p.getPlanId());
						liability.setSimpleDescription(row.getContent());
						liability.setInsuredAmount(row.getCoverage());
						liability.setDetailDescription(row.getIntroduce());
						liabilities.add(liability);
					}
				}
				plan.setInsureLiabilities(liabilities);
				plans.add(plan);
			}
		}
		product.setInsurePlans(plans);
		return product;
	}

	/**
	 * Width fills the screen, height keeps the image's ratio.
	 */
	public int[] getImageSize(ModuleMallProductDetail.ProductDetailBean product, Activity activity) {
		return computeImageSize(product.getProductDetailImageWidth(), product.getProductDetailImageHigh(), activity);
	}

	public static int[] computeImageSize(int width, int height, Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		// Example: a 750 by 1500 image on a 1080-pixel-wide screen gives {1080, 2160}; a width of
		// 0 or less gives height 0 and avoids dividing by zero.
		int scaledHeight = width > 0 ? screenWidth * height / width : 0;
		return new int[]{screenWidth, scaledHeight};
	}

	/**
	 * The terms string holds the clause addresses separated by commas.
	 */
	public ArrayList<String> getTermUrls(String terms) {
		ArrayList<String> urls = new ArrayList<>();
		if (terms != null) {
			// Parts are trimmed and blank ones dropped, e.g. "a.pdf, ,b.pdf" gives [a.pdf, b.pdf];
			// null gives an empty list.
			for (String url : terms.split(",")) {
				if (url.trim().length() > 0) {
					urls.add(url.trim());
				}
			}
		}
		return urls;
	}

	public ArrayList<String> getTermNames(String terms) {
		ArrayList<String> names = new ArrayList<>();
		// A single clause gets the bare label, several get the label numbered from 1, e.g. 3
		// addresses give label1, label2, label3.
		int count = getTermUrls(terms).size();
		for (int i = 0; i < count; i++) {
			names.add(count == 1 ? "保险条款" : "保险条款" + (i + 1));
		}
		return names;
	}

	public void openPdf(Activity activity, String url) {
		// The PDF address is handed to Navigator.openWebView as is.
		Navigator.openWebView(activity, url);
	}

	private static int toInt(String value) {
		// Integer.parseInt throws NumberFormatException for null as well as bad text, so both give
		// 0.
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double toDouble(String value) {
		// Double.parseDouble throws NullPointerException on null, so any exception is caught and
		// gives 0.
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
