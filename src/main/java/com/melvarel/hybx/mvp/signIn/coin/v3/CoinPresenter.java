/*
 * Fetches coin and sign-in data from DataRepository with the current user's token and passes the
 * results to a CoinView. Each request is an RxJava subscription added to the composite the view
 * supplied. A response reaches the view only when its code is 10000; otherwise its message is
 * shown, and stream errors are shown as their message. attach must run before any request, since
 * it sets the view, composite and repository.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;

public class CoinPresenter {
    private CoinContract.CoinView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(CoinContract.CoinView view,
                       CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();

        // Starts a first load, then asks the view to fill its week lists; both use the view stored
        // just above.
        loadCoinData(false);
        view.addButtons();
        view.addIvs();
    }

    /**
     * needRefresh is only passed through to onCoinDataArrived.
     */
    public void loadCoinData(final boolean needRefresh) {
        String token = UserManager.getInstance().getToken();
        Subscription subscription = dataManager.fetchGetCoin(token).subscribe(new Subscriber<ModuleGetCoin>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleGetCoin data) {
                handleCoinData(data);
            }

            public void handleCoinData(ModuleGetCoin data) {
                if (data.getCode() == 10000) {
                    view.onCoinDataArrived(data, needRefresh);
                } else {
                    view.showMsg(data.getMessage());
                }
            }
        });
        // Adding the subscription to the view's composite lets the view cancel this request
        // together with its others.
        subscriptions.add(subscription);
    }

    public void requestSignIn() {
        String token = UserManager.getInstance().getToken();
        Subscription subscription = dataManager.fetchSignIn(token).subscribe(new Subscriber<ModuleSignIn>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleSignIn data) {
                handleSignIn(data);
            }

            public void handleSignIn(ModuleSignIn data) {
                if (data.getCode() == 10000) {
                    view.onSignInDataArrived(data);
                } else {
                    view.showMsg(data.getMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

}
