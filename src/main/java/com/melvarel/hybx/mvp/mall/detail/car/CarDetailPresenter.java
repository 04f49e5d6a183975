/*
 * Loads a shop product detail for the older car insurance screen and reuses
 * ProductDetailPresenter's converter and image sizing, so both screens read the same bean layout.
 * attachView must run before loadProductDetail.
 */
package com.melvarel.hybx.mvp.mall.detail.car;

import android.app.Activity;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.mvp.mall.detail.ProductDetailPresenter;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older car insurance detail: the shop product detail, handed over in the older
 * ModuleMallProductDetail.
 */
public class CarDetailPresenter {
	private CarDetailContract.DetailView view;
	private CompositeSubscription subscriptions;

	public void attachView(CarDetailContract.DetailView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	public void loadProductDetail(String productId) {
		subscriptions.add(DataRepository.getInstance().fetchProductDetailV2(productId)
				.subscribe(new Observer<ModuleProductDetailV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// A network error yields an empty module, so the view never receives null.
						view.loadProductDetailFailed(new ModuleMallProductDetail());
					}

					@Override
					public void onNext(ModuleProductDetailV2 response) {
						ModuleMallProductDetail module = new ModuleMallProductDetail();
						// The server message is copied before the check so both callbacks can show
						// it.
						module.setMessage(response.getCodeMsg());
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							// The code is set by hand because the newer answer carries it as a
							// string and the older module as a number.
							module.setCode(10000);
							module.setProductDetail(ProductDetailPresenter.toProductDetail(response.getData()));
							view.loadProductDetailSuccess(module);
						} else {
							view.loadProductDetailFailed(module);
						}
					}
				}));
	}

	public int[] computeImageSize(int width, int height, Activity activity) {
		return ProductDetailPresenter.computeImageSize(width, height, activity);
	}
}
