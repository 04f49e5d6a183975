/*
 * Fetches pages of watch-group posts and deletes posts through DataRepository, passing the
 * outcomes to a WatchGroupView. attachView must run first: it stores the view and the caller's
 * CompositeSubscription, gets the repository and calls showLoading. Each request's Subscription is
 * added to that composite so the owner can cancel it. A response succeeds only when its code is
 * 10000; otherwise a load shows the server message and a delete reports failure.
 */
package com.melvarel.hybx.mvp.tabwatch.group;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

import java.util.HashMap;

public class WatchGroupPresenter {

    private WatchGroupContract.WatchGroupView view;

    /**
     * Owned by the caller; adding requests here lets the view's lifecycle cancel them.
     */
    private CompositeSubscription subscription;
    private DataRepository dataManager;

    public void attachView(WatchGroupContract.WatchGroupView view, CompositeSubscription subscription) {
        this.view = view;
        this.subscription = subscription;
        dataManager = DataRepository.getInstance();
        view.showLoading();
    }

    public void loadGroups(HashMap<String, String> params) {
        Subscription groupSubscription = dataManager
                .fetchBarWatchGroups(params)
                .subscribe(new Observer<ModuleBarWatchGroup>() {
                    @Override
                    public void onCompleted() {
                        // Only onCompleted ends loading here; on errors the fragment's
                        // onLoadFailed calls onLoadComplete itself.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(ModuleBarWatchGroup result) {
                        handleGroup(result);
                    }

                    public void handleGroup (ModuleBarWatchGroup result) {
                        if (result.getCode() == 10000) {
                            view.onLoadSuccess(result);
                        }else {
                            // A non-10000 load shows the server message and appends nothing, but
                            // onCompleted still follows and ends loading.
                            view.showMessage(result.getMessage());
                        }
                    }
                });
        subscription.add(groupSubscription);
    }

    public HashMap<String, String> buildPageParams(int page) {
        HashMap<String, String> params = new HashMap<>();
        // start carries the page number and length is fixed at 20. Example: page 2 gives start
        // "2", length "20".
        params.put("start", page + "");
        params.put("length", "20");
        params.put("type", "10002");
        // The token is sent as userId, the same value the user-module screen uses for its record
        // lists.
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }

    /**
     * position is passed to the repository and kept in the observer, so onDeleteSuccess removes
     * the row the user long-pressed.
     */
    public void deletePost(String token, String pkSid, final int position) {
        Subscription groupSubscription = dataManager
                .deleteHeadlineGroup(token, pkSid, position)
                .subscribe(new Observer<ModuleBarWatchGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDeleteFailed();
                    }

                    @Override
                    public void onNext(ModuleBarWatchGroup result) {
                        handleGroup(result);
                    }

                    public void handleGroup(ModuleBarWatchGroup result) {
                        // Any code other than 10000 counts as a failed delete and leaves the list
                        // unchanged.
                        if (result.getCode() == 10000) {
                            view.onDeleteSuccess(position);
                        }else {
                            view.onDeleteFailed();
                        }
                    }
                });
        subscription.add(groupSubscription);
    }
}
