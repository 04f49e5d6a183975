/*
 * On attach, stores the view, the caller's subscription set and the DataRepository singleton, then
 * has the view configure its list right away; nothing is fetched.
 */
package com.melvarel.hybx.mvp.message.dynamic;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;

public class DynamicPresenter {
    private DynamicContract.DynamicView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(DynamicContract.DynamicView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();

        view.configRecyclerView();
    }

}
