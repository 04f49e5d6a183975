package com.melvarel.hybx.mvp.mall.dialogFracture;

import com.melvarel.hybx.data.DataRepository;

/**
 * FracturePresenter
 */

public class FracturePresenter {
    private FractureContract.FractureContractView view;
    private DataRepository dataManager;
    private rx.subscriptions.CompositeSubscription callback;

    /**
     * Stores the view, callback and repository, then configures the schema view immediately.
     */
    public void attachView(FractureContract.FractureContractView view, rx.subscriptions.CompositeSubscription callback) {
        this.view = view;
        this.callback = callback;
        dataManager = DataRepository.getInstance();
        view.configSchemaView();
    }
}
