/*
 * Presenter for the failed-payment screen. attach stores the view, the caller's
 * CompositeSubscription and the DataRepository singleton. fetchOrderDetail then subscribes to the
 * repository's order-detail stream and passes each response to the view only when its code is
 * "10000".
 */
package com.melvarel.hybx.mvp.mall.payresultv3.payfail;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;

public class PayFailPresenter {

    PayFailContract.PayFailView view;
    DataRepository dataManager;
    CompositeSubscription subscriptions;

    /**
     * Must run before fetchOrderDetail, which uses dataManager and subscriptions.
     */
    public void attach(PayFailContract.PayFailView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    public void fetchOrderDetail(String Sid, String orderNumber) {
        Subscription s = dataManager.fetchMallOrderDetail(Sid, orderNumber)
                .subscribe(new Observer<ModuleMallOrderDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ModuleMallOrderDetail data) {
                        // Putting the literal first keeps a null code from throwing; any other
                        // code, such as "20001", never reaches the view.
                        if ("10000".equals(data.getCode())) {
                            view.loadOrderInfoArrived(data);
                        }
                    }
                });

        // Registered in the caller's composite so that its owner can cancel the pending fetch.
        subscriptions.add(s);
    }
}
