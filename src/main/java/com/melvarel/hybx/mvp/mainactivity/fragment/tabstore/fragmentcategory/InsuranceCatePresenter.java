/*
 * Fetches one page of a category's products from DataRepository and routes the result to the
 * attached view. attachView must run before loadProducts, because it sets the view, the
 * subscription container and the repository. Each request's subscription is added to the shared
 * CompositeSubscription, so the owner can unsubscribe all of them together. Stream errors and
 * non-success codes both reach view.onError.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class InsuranceCatePresenter {
    private InsuranceCateContract.InsuranceCateView view;
    private CompositeSubscription rxManager;
    private DataRepository dataManager;

    public void attachView(InsuranceCateContract.InsuranceCateView view, CompositeSubscription rxManager) {
        this.view = view;
        this.rxManager = rxManager;
        dataManager = DataRepository.getInstance();
    }

    public void loadProducts(String pageNum,String categoryCode) {
        Subscription subscribe = dataManager.fetchProductsByCategory(pageNum,categoryCode)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ModuleInsuranceMallV2.
                        handleResponse((ModuleInsuranceMallV2) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch reaches the view as the same onError callback as a
                        // non-success code.
                        view.onError();
                    }

                    // Only code "10000" reaches the view as data. Any other code reports an error, and
                    // a null code throws here.
                    public void handleResponse(ModuleInsuranceMallV2 data) {
                        if (data.getCode().equals("10000"))
                            view.onDataLoaded(data);
                        else
                            view.onError();
                    }
                });
        // Adding the subscription lets the owner of the CompositeSubscription cancel this request
        // together with the others.
        rxManager.add(subscribe);
    }
}
