package com.melvarel.hybx.mvp.signIn.coin;

import c.d_2;
import c.j;
import c.i.b_2;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;

public class CoinPresenter {

    private DataRepository dataManager;
    private b_2 subscriptions;
    private CoinContract.CoinView view;

    /**
     * configRecyclerView must come before any data delivery, because onCoinDataArrived uses the
     * adapter.
     */
    public void attachView(CoinContract.CoinView coinView, b_2 subscription) {
        this.view = coinView;
        this.subscriptions = subscription;
        dataManager = DataRepository.getInstance();
        view.configRecyclerView();
        loadCoinData(false);
        view.addButtons();
        view.addIvs();
    }

    /**
     * Errors are swallowed, so a failed load leaves the previously shown values. clearData is
     * passed through unchanged.
     */
    public void loadCoinData(boolean clearData) {
        j subscription = dataManager
                .fetchGetCoin(UserManager.getInstance().getToken())
                .a(new d_2<ModuleGetCoin>() {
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
        // Tracked in the view's subscription set passed to attachView.
        subscriptions.a(subscription);
    }

    public void signIn() {
        j subscription = dataManager
                .fetchSignIn(UserManager.getInstance().getToken())
                .a(new d_2<ModuleSignIn>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(ModuleSignIn moduleSignIn) {
                        handleSignIn(moduleSignIn);
                    }

                    public void handleSignIn(ModuleSignIn moduleSignIn) {
                        // Code 10000 is the only outcome that updates the screen. Any other code
                        // shows the server's message and leaves the sign-in state unchanged.
                        if (moduleSignIn.getCode()==10000){
                            view.onSignInDataArrived(moduleSignIn);
                        }else{
                            view.showMsg(moduleSignIn.getMessage());
                        }
                    }
                });
        subscriptions.a(subscription);
    }

}
