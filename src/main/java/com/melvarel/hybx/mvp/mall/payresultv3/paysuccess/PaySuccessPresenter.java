/*
 * Presenter for the payment-success screen. attach stores the view, the caller's
 * CompositeSubscription and the DataRepository singleton; the class defines no other operations.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.paysuccess;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;

public class PaySuccessPresenter {

    PaySuccessContract.PaySuccessView view;
    DataRepository dataManager;
    CompositeSubscription subscriptions;

    public void attach(PaySuccessContract.PaySuccessView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }
}
