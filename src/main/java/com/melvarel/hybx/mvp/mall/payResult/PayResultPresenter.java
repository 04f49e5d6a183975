package com.melvarel.hybx.mvp.mall.payResult;

import c.d_2;
import c.j;
import c.i.b_2;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PayResultPresenter  {
    private DataRepository dataManager;
    private PayResultContract.PayResultView view;
    private b_2 subscriptions;
    /**
     * Must run before postOrder, which reads dataManager and subscriptions and would otherwise hit
     * null fields.
     */
    public void attach(PayResultContract.PayResultView view, b_2 subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    public void postOrder(String appId, String orderNumber) {
        j subscribe = dataManager.postOrderAlt(appId, orderNumber)
                .a(new d_2<ModulePostOrderV2>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ModulePostOrderV2 result) {
                    }
                });
        // The subscription goes into the collection handed over by attach, not into a field of the
        // presenter.
        subscriptions.a(subscribe);
    }

}
