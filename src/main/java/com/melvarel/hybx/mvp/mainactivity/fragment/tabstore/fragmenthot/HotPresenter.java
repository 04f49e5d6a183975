/*
 * Fetches insurance mall data for the hot tab and forwards results to a HotContract.View2.
 * attachView must run before either load, because it sets the view, the shared
 * CompositeSubscription and the DataRepository instance that both loads dereference.
 * loadHotProducts reads the first page through fetchInsuranceMall and loadMoreProducts reads a
 * given page through fetchProducts; each adds its subscription to the composite so the owner can
 * cancel it.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmenthot;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class HotPresenter {

    private HotContract.View2 view;
    /**
     * Owned by the caller; each request's Subscription is added here rather than kept by the
     * presenter.
     */
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attachView(HotContract.View2 view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    public void loadHotProducts() {

        Subscription subscription = dataManager.fetchInsuranceMall()
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The observer is untyped, so each emission is cast to
                        // ModuleInsuranceMallV2 before its code is checked.
                        handleHotResult((ModuleInsuranceMallV2) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures take the same path as a non-success code.
                        view.showError();
                    }

                    private void handleHotResult(ModuleInsuranceMallV2 response) {
                        // Only a response with code "10000" reaches the view as products. Any other
                        // code is reported through showError.
                        if (response.getCode().equals("10000")) {
                            view.showRefreshedProducts(response);
                        } else {
                            view.showError();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * page is the page number as a decimal string, such as "3" from onLoadMore.
     */
    public void loadMoreProducts(String page) {

        Subscription subscription = dataManager.fetchProducts(page)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // Same cast and code check as the first load, but success goes to
                        // showMoreProducts.
                        handleHotResult((ModuleInsuranceMallV2) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    private void handleHotResult(ModuleInsuranceMallV2 response) {
                        // As with the first load, a code other than "10000" is reported
                        // through showError.
                        if (response.getCode().equals("10000")) {
                            view.showMoreProducts(response);
                        } else {
                            view.showError();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

}
