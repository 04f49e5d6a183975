/*
 * Presenter for the payment-confirmation screen. attach stores the view, the caller's
 * CompositeSubscription and the DataRepository singleton. postOrder then subscribes to the
 * repository's postOrderAlt stream for the given app id and order number.
 */
package com.melvarel.hybx.mvp.mall.payResult;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PayResultPresenter  {
    private DataRepository dataManager;
    private PayResultContract.PayResultView view;
    private CompositeSubscription subscriptions;
    /**
     * Must be called before postOrder, which dereferences dataManager and subscriptions.
     */
    public void attach(PayResultContract.PayResultView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    public void postOrder(String appId, String orderNumber) {
        Subscription subscribe = dataManager.postOrderAlt(appId, orderNumber)
                .subscribe(new Observer<ModulePostOrderV2>() {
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
        // Adding the subscription to the caller's composite lets its owner cancel this request
        // together with its other subscriptions.
        subscriptions.add(subscribe);
    }

}
