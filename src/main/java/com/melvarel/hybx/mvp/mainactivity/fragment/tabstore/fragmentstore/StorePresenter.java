/*
 * Loads the store's category list and passes it to a StoreContract.View2. attachView stores the
 * view, the caller's CompositeSubscription and the DataRepository instance, then at once calls
 * showEmptyState, so the view must be ready for that call during attach. loadCategories needs
 * attachView to have run first.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanStoreCategory;

public class StorePresenter {

    private StoreContract.View2 view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attachView(StoreContract.View2 view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        // Called during attach, before any request, so the view's initial state is set even if no
        // load is ever made.
        view.showEmptyState();
    }

    public void loadCategories() {

        Subscription subscription = dataManager.fetchStoreCategory()
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to BeanStoreCategory before its code is checked.
                        handleCategories((BeanStoreCategory) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors and non-success codes both end in showError, which the
                        // fragment turns into its failed-load state.
                        view.showError();
                    }

                    private void handleCategories(BeanStoreCategory response) {
                        // Only code "10000" passes its category list to showCategories. Any other
                        // code is reported through showError.
                        if (response.getCode().equals("10000")) {
                            view.showCategories(response.getData().getCategoryList());
                        } else {
                            view.showError();
                        }
                    }
                });

        // Adding the subscription to the caller's composite lets the owner cancel a pending
        // request.
        subscriptions.add(subscription);
    }

}
