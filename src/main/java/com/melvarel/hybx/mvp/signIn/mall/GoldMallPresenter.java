/*
 * Connects the mall screen to DataRepository: attach stores the view and the subscription holder,
 * asks the view to build its header and grid, then starts the first fetch.
 */
package com.melvarel.hybx.mvp.signIn.mall;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleGoldMall;

public class GoldMallPresenter {

    private GoldMallContract.GoldMallView view;
    private rx.subscriptions.CompositeSubscription binder;
    private DataRepository dataManager;

    public void attach(GoldMallContract.GoldMallView view, rx.subscriptions.CompositeSubscription binder) {
        this.view = view;
        this.binder = binder;
        this.dataManager = DataRepository.getInstance();

        view.configHeaderView();
        view.configRecyclerView();

        loadMall();
    }

    public void loadMall() {
        Subscription subscription = dataManager.fetchGoldMall().subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                deliverMall((ModuleGoldMall) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows one fixed message; the throwable's own text is dropped.
                view.showMsg("网络访问失败");
            }

            public void deliverMall(ModuleGoldMall mall) {
                GoldMallPresenter.this.view.onListDataArrived(mall);
            }
        });
        // Adding to the screen's CompositeSubscription lets the screen cancel this request along
        // with its other subscriptions.
        binder.add(subscription);
    }


}
