/*
 * Loads the mall list page by page and its banners from newer shop answers and converts each into
 * the older beans the list screen expects. attach must run first, as it sets the view, the
 * subscription set and the repository instance both loaders use. Pages report success or failure
 * and then always loadDataCompleted; banners report only when usable.
 */
package com.melvarel.hybx.mvp.mall;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBannerMall;
import com.melvarel.hybx.data.module.ModuleInsuranceMall;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older mall list (ActivityInsuranceMall). Pages come from the shop product
 * list (fetchProducts) and the banners from the shop home (fetchInsuranceMall); both
 * answers are handed to the view in the older list/banner beans.
 */
public class MallPresenter {
	private MallContract.MallView view;
	private CompositeSubscription subscriptions;
	private DataRepository dataManager;

	public void attach(MallContract.MallView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
		dataManager = DataRepository.getInstance();
	}

	/**
	 * Only the pageNumber key is read back by loadGoodsList, as a string, e.g. page 2 becomes "2".
	 */
	public Map<String, String> buildPageParams(int page) {
		Map<String, String> params = new HashMap<>();
		params.put("pageNumber", String.valueOf(page));
		return params;
	}

	public void loadGoodsList(Map<String, String> params) {
		subscriptions.add(dataManager.fetchProducts(params.get("pageNumber"))
				.subscribe(new Observer<ModuleInsuranceMallV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						view.loadDataCompleted();
					}

					@Override
					public void onNext(ModuleInsuranceMallV2 response) {
						ModuleInsuranceMall entity = new ModuleInsuranceMall();
						List<ModuleInsuranceMall.ListBean> list = new ArrayList<>();
						// The code here is a string, so it is compared to "10000" as text.
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							ModuleInsuranceMallV2.DataBean data = response.getData();
							if (data.getProductList() != null) {
								for (ModuleInsuranceMallV2.DataBean.ProductListBean product : data.getProductList()) {
									ModuleInsuranceMall.ListBean item = new ModuleInsuranceMall.ListBean();
									// Only the product id is carried over; the other fields of
									// each older list item stay unset.
									item.setPkSid(product.getProductId());
									list.add(item);
								}
							}
							entity.setList(list);
							// Page numbers come as strings; a value that does not parse, such as
							// null or "2a", becomes 0 via toInt.
							entity.setCurrentPage(toInt(data.getProductPageNumber()));
							entity.setTotalPage(toInt(data.getProductPageTotal()));
							view.loadGoodsListSuccess(entity);
						} else {
							// A refused page still gets an empty, non-null list.
							entity.setList(list);
							view.loadGoodsListFailed(entity);
						}
						view.loadDataCompleted();
					}
				}));
	}

	public void loadBannerList() {
		subscriptions.add(dataManager.fetchInsuranceMall()
				.subscribe(new Observer<ModuleInsuranceMallV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ModuleInsuranceMallV2 response) {
						// Any refusal, missing data or missing banner list drops the answer
						// without a callback, as network errors do.
						if (!"10000".equals(response.getCode()) || response.getData() == null
								|| response.getData().getBannerList() == null) {
							return;
						}
						List<ModuleBannerMall.DataBean> banners = new ArrayList<>();
						for (ModuleInsuranceMallV2.DataBean.BannerListBean b : response.getData().getBannerList()) {
							ModuleBannerMall.DataBean item = new ModuleBannerMall.DataBean();
							item.setCarImage(b.getBannerImg());
							// The product id is turned into a string for the older banner bean.
							item.setProductId(String.valueOf(b.getProductId()));
							banners.add(item);
						}
						ModuleBannerMall entity = new ModuleBannerMall();
						entity.setData(banners);
						view.loadBannerListSuccess(entity);
					}
				}));
	}

	private static int toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
