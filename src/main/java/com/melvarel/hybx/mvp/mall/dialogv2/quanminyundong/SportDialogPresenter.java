/*
 * Presenter for the sport dialog that only stores the view, the activity's subscription container
 * and the shared DataRepository when attachView runs; it issues no requests itself.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong;

import com.melvarel.hybx.data.DataRepository;

import rx.subscriptions.CompositeSubscription;

public class SportDialogPresenter {
    private DataRepository dataManager;
    private SportDialogContract.SportView view;
    private CompositeSubscription model;

    /**
     * Must be called before anything uses the stored fields, since they are all null until then.
     */
    public void attachView(SportDialogContract.SportView view, CompositeSubscription model) {
        this.view = view;
        this.model = model;
        dataManager = DataRepository.getInstance();
    }
}
