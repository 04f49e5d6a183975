/*
 * Fetches coin data and performs sign-in for a CoinView through DataRepository, using the current
 * token from UserManager. attachView must be called first: it stores the view and the caller's
 * CompositeSubscription, runs the view's setup, and starts a load with clearData false. Every
 * request's Subscription is added to that shared composite.
 */
package com.melvarel.hybx.mvp.signIn.coin;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;

public class CoinPresenter {

    private DataRepository dataManager;
    private CompositeSubscription subscriptions;
    private CoinContract.CoinView view;

    public void attachView(CoinContract.CoinView coinView, CompositeSubscription subscription) {
        this.view = coinView;
        this.subscriptions = subscription;
        dataManager = DataRepository.getInstance();
        view.configRecyclerView();
        // The first load starts before addButtons and addIvs fill the view's week lists, which
        // onCoinDataArrived indexes when the data arrives.
        loadCoinData(false);
        view.addButtons();
        view.addIvs();
    }

    /**
     * clearData is passed unchanged to onCoinDataArrived; errors are ignored, so a failed load
     * leaves the screen as it was.
     */
    public void loadCoinData(boolean clearData) {
        Subscription subscription = dataManager
                .fetchGetCoin(UserManager.getInstance().getToken())
                .subscribe(new Observer<ModuleGetCoin>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(ModuleGetCoin moduleGetCoin) {
                        handleCoin(moduleGetCoin);
                    }

                    public void handleCoin(ModuleGetCoin moduleGetCoin) {
                        view.onCoinDataArrived(moduleGetCoin, clearData);
                    }
                });
        // Added to the view's composite so it is managed together with the owner's other
        // subscriptions.
        subscriptions.add(subscription);
    }

    public void signIn() {
        Subscription subscription = dataManager
                .fetchSignIn(UserManager.getInstance().getToken())
                .subscribe(new Observer<ModuleSignIn>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses fixed fallback text when the exception carries no message.
                        view.showMsg(e.getMessage() != null ? e.getMessage() : "签到失败");
                    }

                    @Override
                    public void onNext(ModuleSignIn moduleSignIn) {
                        handleSignIn(moduleSignIn);
                    }

                    public void handleSignIn(ModuleSignIn moduleSignIn) {
                        // Code 10000 counts as success; any other code shows the server's message,
                        // and the view's state stays as it was.
                        if (moduleSignIn.getCode()==10000){
                            view.onSignInDataArrived(moduleSignIn);
                        }else{
                            view.showMsg(moduleSignIn.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
