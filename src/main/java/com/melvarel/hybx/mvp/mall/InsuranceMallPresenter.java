/*
 * Loads insurance mall data for a view through DataRepository and passes successful responses back
 * through the InsuranceMallContract callbacks. attachView must run first, because it sets the
 * view, the shared CompositeSubscription and the repository that both loaders use. Each loader
 * subscribes to a repository stream and adds the subscription to the composite, so the owner can
 * cancel it.
 */
package com.melvarel.hybx.mvp.mall;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import rx.subscriptions.CompositeSubscription;

public class InsuranceMallPresenter {
	private InsuranceMallContract.InsuranceMallView view;
	private DataRepository dataManager;
	private CompositeSubscription subscriptions;

	public void attachView(InsuranceMallContract.InsuranceMallView view, CompositeSubscription subscriptions){
		this.view=view;
		this.subscriptions = subscriptions;
		dataManager = DataRepository.getInstance();

		// The view's toolbar is set up as part of attaching.
		view.setupToolbar();
	}

	public void loadHomeData() {
		Subscription servicesSubscription = dataManager.fetchInsuranceMall()
						.subscribe(new Observer<ModuleInsuranceMallV2>() {
							@Override
							public void onCompleted() {}

							@Override
							public void onError(Throwable e) {
								Logger.printFormatted("onError loadShopHome", e.getLocalizedMessage());
								view.showLoadError();
								e.printStackTrace();
							}

							@Override
							public void onNext(ModuleInsuranceMallV2 hybxResponse) {
								handleHomeData(hybxResponse);
							}

							public void handleHomeData(ModuleInsuranceMallV2 hybxResponse) {
								// Only code "10000" reaches the view; any other code produces no
								// callback.
								if (hybxResponse.getCode().equals("10000")) {
									view.showHomeData(hybxResponse);
								}
							}
						});
		subscriptions.add(servicesSubscription);
	}

	/**
	 * The page number arrives as a string, built by the fragment as pageNumber + 1.
	 */
	public void loadProductPage(String CurrentPage) {
		Subscription servicesSubscription = dataManager.fetchProducts(CurrentPage)
						.subscribe(new Observer<ModuleInsuranceMallV2>() {
							@Override
							public void onCompleted() {}

							@Override
							public void onError(Throwable e) {
								Logger.printFormatted("onError loadProductPage", e.getLocalizedMessage());
								// Errors from either loader are logged, then reported through
								// showLoadError.
								view.showLoadError();
								e.printStackTrace();
							}

							@Override
							public void onNext(ModuleInsuranceMallV2 hybxResponse) {
								handleProductPage(hybxResponse);
							}

							public void handleProductPage(ModuleInsuranceMallV2 hybxResponse) {
								if (hybxResponse.getCode().equals("10000")) {
									view.showMoreData(hybxResponse);
								}
							}
						});
		subscriptions.add(servicesSubscription);
	}
}
