/*
 * Presenter for the fracture dialog. attachView stores the view, the subscription container and
 * the shared repository instance, then calls configSchemaView on the view once.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture;

import com.melvarel.hybx.data.DataRepository;

/**
 * FracturePresenter
 */

public class FracturePresenter {
    private FractureContract.FractureContractView view;
    private DataRepository dataManager;
    /**
     * The subscription container is supplied by the caller, so its owner decides when it is
     * cleared.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Stores the view, subscriptions and repository, then configures the schema view immediately.
     */
    public void attachView(FractureContract.FractureContractView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        view.configSchemaView();
    }
}
