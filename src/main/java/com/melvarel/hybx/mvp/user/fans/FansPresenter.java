/*
 * Requests a user's fans and follow changes through the DataRepository singleton and reports each
 * outcome to a FansView. parseArguments reads the route extra, and attach stores the view and
 * calls configRecyclerView. Each fetchFans call stores the CompositeSubscription it is given and
 * then adds its subscription to it. Both requests treat code 10000 as success and otherwise hand
 * the server message to the view. A fans page ends with onFansDataCompleted, while a follow
 * request reports only from onNext or onError. The two build methods turn their arguments into the
 * string maps the repository takes.
 */
package com.melvarel.hybx.mvp.user.fans;

import android.content.Intent;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleUserFans;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches a user's fans and sends follow changes, reporting each outcome through FansView.
 */
public class FansPresenter {
    private FansContract.FansView view;
    private CompositeSubscription subscriptions;

    /**
     * attach does not set subscriptions. fetchFans stores it, so followUser uses the one passed to the
     * most recent fetchFans and needs that call to have happened first.
     */
    public void attach(FansContract.FansView view) {
        this.view = view;
        view.configRecyclerView();
    }

    public GoodsDetailParams parseArguments(Intent intent) {
        // getSerializableExtra returns null when the key is absent, and the cast then yields null.
        return (GoodsDetailParams) intent.getSerializableExtra(RouteKeys.routeActivityUserFans);
    }

    public void fetchFans(CompositeSubscription subscriptions, HashMap<String, String> body) {
        this.subscriptions = subscriptions;
        Map map = body;
        subscriptions.add(
                DataRepository.getInstance().fetchUserFans(map)
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                                // onCompleted also fires after a non-10000 response, so the view's
                                // completion step must cope with no new data; it does not fire
                                // after onError.
                                view.onFansDataCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse errors get a fixed message, and the throwable
                                // is not passed on.
                                view.onFansDataFailed("数据加载失败");
                            }

                            @Override
                            public void onNext(Object result) {
                                handleFans((ModuleUserFans) result);
                            }

                            public void handleFans(ModuleUserFans result) {
                                // 10000 is the server's success code
                                if (result.getCode() == 10000) {
                                    view.onFansDataArrived(result);
                                } else {
                                    view.onFansDataFailed(result.getMessage());
                                }
                            }
                        }));
    }

    public void followUser(HashMap<String, String> body) {
        // The follow request goes through fetchUserFansFromHash, and its result is read as a
        // ModuleUserFans for the code and message.
        Subscription subscription = DataRepository.getInstance().fetchUserFansFromHash(body)
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {
                        view.onFollowFailed("操作失败");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object result) {
                        handleFollow((ModuleUserFans) result);
                    }

                    public void handleFollow(ModuleUserFans result) {
                        // 10000 is the server's success code
                        if (result.getCode() == 10000) {
                            view.onFollowSuccess(result.getMessage());
                        } else {
                            view.onFollowFailed(result.getMessage());
                        }
                    }
                });
        // Uses the set stored by the last fetchFans call.
        subscriptions.add(subscription);
    }

    /**
     * The userId key always gets the logged-in token from UserManager, not a parameter.
     * buildFansParams("5", "1", "0") yields toUserId 5, interactive 1, start 0 and length 20.
     */
    public HashMap<String, String> buildFansParams(String toUserId, String interactive, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getToken());
        map.put("toUserId", toUserId);
        map.put("interactive", interactive);
        map.put("start", page);
        map.put("length", "20");
        return map;
    }

    /**
     * All three values go through as given; buildFollowParams("a", "b", "1") yields userId a,
     * toUserId b and isAttention 1.
     */
    public HashMap<String, String> buildFollowParams(String userId, String followId, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("toUserId", followId);
        map.put("isAttention", type);
        return map;
    }
}
