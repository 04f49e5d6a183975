/*
 * Drives the user-center screen. attach stores the view and a shared CompositeSubscription, picks
 * the logged-in or logged-out look from UserManager and then asks the view to set itself up.
 * loadUserInfo fetches the user through DataRepository and routes the reply to the view, clearing
 * the stored user when the reply code is not the success value. The remaining helpers build
 * request parameters from the current token and start the fans or user-module activities with a
 * serialized GoodsDetailParams in the extras. attach must run before loadUserInfo, which uses the
 * repository and subscriptions that attach sets.
 */
package com.melvarel.hybx.mvp.tabuser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.mvp.tabuser.my.ActivityUserModule;
import com.melvarel.hybx.mvp.user.fans.ActivityUserFans;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;
import java.util.Map;

public class UserCenterPresenter {

    private UserCenterContract.UserCenterView view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    /**
     * The login state is chosen first, and initView is called only after it.
     */
    public void attach(UserCenterContract.UserCenterView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();

        if (UserManager.getInstance().isLoggedIn()) {
            view.showLoggedIn();
        } else {
            view.showLoggedOut();
        }

        view.initView();
    }


    /**
     * Adds the subscription to the shared CompositeSubscription, so whoever owns it can cancel the
     * request by unsubscribing the composite.
     */
    public void loadUserInfo(Map<String, String> params) {
        Subscription subscription = repository.fetchUser(params)
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleUser((ModuleUser) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are only logged: the view gets no message and its login state stays
                    // as it was.
                    @Override
                    public void onError(Throwable e) {
                        Logger.print(">>>>>" + e.toString());
                    }

                    // Code 10000 counts as success. Any other code shows the server message,
                    // switches the view to logged-out and clears the stored user, in that order.
                    public void handleUser(final ModuleUser module) {
                        if (module.getCode() == 10000) {
                            view.showUserInfo(module);
                        } else {
                            view.showMessage(module.getMessage());
                            view.showLoggedOut();
                            UserManager.getInstance().setUser(null);
                        }
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * interactive becomes the userId and title becomes the type, and the current token is
     * attached. The whole params object goes into the extras under RouteKeys.routeActivityUserFans
     * for ActivityUserFans.
     */
    void openFans(Context context, String interactive, String title) {
        GoodsDetailParams params = new GoodsDetailParams();
        params.userId = interactive;
        params.type = title;
        params.token = UserManager.getInstance().getToken();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserFans, params);
        Navigator.startActivityWithExtras(context, ActivityUserFans.class, bundle);
    }

    /**
     * Both userId and toUserId receive the current token. If getToken returns null, the log line
     * prints false and both entries map to null, which HashMap accepts.
     */
    HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        Logger.print("curr>>" + (UserManager.getInstance().getToken() != null));
        params.put("userId", UserManager.getInstance().getToken());
        params.put("toUserId", UserManager.getInstance().getToken());
        return params;
    }

    /**
     * Navigates only when checkLoginOrRedirect returns true. The params carry only the title and
     * are stored under the literal key "arguments", not a RouteKeys constant.
     */
    void openUserModule(Activity context, String title) {
        if (UserManager.getInstance().checkLoginOrRedirect(context, R.string.operate_after_login)) {
            GoodsDetailParams params = new GoodsDetailParams();
            params.title = title;
            Bundle bundle = new Bundle();
            bundle.putSerializable("arguments", params);
            Navigator.startActivityWithExtras(context, ActivityUserModule.class, bundle);
        }
    }

}
