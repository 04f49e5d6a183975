/*
 * Keeps the view, the host's subscription set and the DataRepository singleton, all set together
 * by attachView; until attachView runs, every field is null.
 */
package com.melvarel.hybx.mvp.message.atMe;

import com.melvarel.hybx.data.DataRepository;

import rx.subscriptions.CompositeSubscription;

public class AltMePresenter {
    private AltMeContract.AltMeView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataRepository;

    public void attachView(AltMeContract.AltMeView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
    }
}
