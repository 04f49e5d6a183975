package com.melvarel.hybx.mvp.mall.payresultv3.paysuccess;

import c.i.b_2;

import com.melvarel.hybx.data.DataRepository;

public class PaySuccessPresenter {

    PaySuccessContract.PaySuccessView view;
    DataRepository dataManager;
    b_2 subscriptions;

    /**
     * Stores the view, the subscription collection and the repository singleton for this screen.
     */
    public void attach(PaySuccessContract.PaySuccessView view, b_2 subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }
}
