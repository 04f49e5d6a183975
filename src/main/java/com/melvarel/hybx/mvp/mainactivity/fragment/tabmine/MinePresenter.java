/*
 * Fetches user data for the Mine screen, pushes the results to a MineContract.MineView, and builds
 * navigation to the fans and user-module screens. attach must run first: it stores the view and
 * the caller's CompositeSubscription and gets the DataRepository, and both fetch methods
 * dereference those. Each fetch subscribes to a repository observable and adds the subscription to
 * the shared composite so the owner can cancel it. It then hands onNext results to a handle method
 * that checks for code 10000 before showing data.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabmine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.realname.BeanUserInfo;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.mvp.tabuser.my.ActivityUserModule;
import com.melvarel.hybx.mvp.user.fans.ActivityUserFans;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter {
    private MineContract.MineView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    /**
     * Calls initView on the view as the last step, so the view is fully stored before any fetch
     * can run.
     */
    public void attach(MineContract.MineView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        view.initView();
    }

    /**
     * params are normally built by buildUserParams. The loading indicator is shown before
     * subscribing and hidden on either an error or a result.
     */
    public void fetchUserInfo(Map<String, String> params) {

        view.showLoading();

        Subscription subscription = dataManager.fetchUser(params).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onNext(Object moduleUser) {
                // The raw Observer delivers Object, so the result is cast to ModuleUser before
                // handling.
                handleUserResult((ModuleUser) moduleUser);
            }
        });
        // Adding to the shared composite lets the owner unsubscribe this request together with any
        // others in one call.
        subscriptions.add(subscription);
    }

    public void handleUserResult(ModuleUser module){
        view.hideLoading();
        // 10000 is the server's success code
        if (module.getCode() == 10000) {
            view.showUserInfo(module);
        } else {
            view.showRequestFailed();
            // A non-success code both reports the failure and clears the user held by UserManager;
            // a success leaves that user untouched.
            UserManager.getInstance().setUser(null);
        }
    }

    /**
     * Unlike fetchUserInfo, this shows no loading indicator, and on error it only calls showError.
     */
    public void fetchRealInfo(String userId){

        Subscription subscription = dataManager.fetchUserInfo(userId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError();
            }

            @Override
            public void onNext(Object beanUserInfo) {

                handleRealInfo((BeanUserInfo) beanUserInfo);
            }
        });

        subscriptions.add(subscription);

    }

    /**
     * Any code other than 10000 is dropped without notifying the view.
     */
    public void handleRealInfo(BeanUserInfo beanUserInfo){
        if (beanUserInfo.getCode() == 10000) {
            view.showRealInfo(beanUserInfo);
        }
    }

    /**
     * Packs userId, fansType and the current token into a GoodsDetailParams and stores it under
     * RouteKeys.routeActivityUserFans. It then starts ActivityUserFans with that bundle.
     */
    void startFansPage(Context context ,String userId,String fansType) {
        GoodsDetailParams params = new GoodsDetailParams();
        params.userId = userId;
        params.type = fansType;
        params.token = UserManager.getInstance().getToken();

        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserFans, params);

        Navigator.startActivityWithExtras(context, ActivityUserFans.class, bundle);
    }

    /**
     * Both userId and toUserId are set to the token from UserManager, so the two keys always carry
     * the same value, which is null when no token is held. The log line records only whether a
     * token exists.
     */
    HashMap<String,String> buildUserParams(){
        HashMap<String, String> params = new HashMap<>();

        Logger.print("curr>>"+(UserManager.getInstance().getToken() != null));
        params.put("userId", UserManager.getInstance().getToken());
        params.put("toUserId", UserManager.getInstance().getToken());

        return params;
    }

    /**
     * Starts ActivityUserModule only when checkLoginOrRedirect returns true; otherwise nothing is
     * started here. type travels as params.title under the key "arguments".
     */
    void openUserModule(Activity activity,String type){
        if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {

            GoodsDetailParams params = new GoodsDetailParams();
            params.title = type;

            Bundle bundle = new Bundle();
            bundle.putSerializable("arguments", params);
            Navigator.startActivityWithExtras(activity, ActivityUserModule.class, bundle);
        }
    }
}
