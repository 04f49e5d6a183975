/*
 * Fetches watch group pages and deletes posts through the shared data repository, and turns each
 * response into a call on the attached view. attach stores the view, the repository and the
 * owner's subscription holder, then calls initView on the view. Every request adds its
 * subscription to that holder. A response with code 10000 counts as success; any other code is
 * shown as a message for loads and as a failure for deletes.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

import java.util.HashMap;

public class WatchGroupPresenter {
    private DataRepository dataManager;
    private CompositeSubscription subscriptionHolder;
    private WatchGroupContract.WatchGroupView view;

    public void attach(WatchGroupContract.WatchGroupView view, CompositeSubscription subscription) {
        this.view = view;
        this.dataManager = DataRepository.getInstance();
        this.subscriptionHolder = subscription;
        // Because attach calls initView, the view has to be ready for setup when attach runs.
        this.view.initView();
    }

    public void loadGroups(HashMap<String, String> params) {
        Subscription subscribe = dataManager.fetchBarWatchGroups(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // A completed stream ends the loading state even when the response code
                        // was not a success.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onLoadFailure();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ModuleBarWatchGroup, so the stream has to
                        // emit that type.
                        handleGroups((ModuleBarWatchGroup) o);
                    }

                    public void handleGroups(ModuleBarWatchGroup data) {
                        if (data.getCode() == 10000) {
                            view.showGroups(data);
                        } else {
                            view.showMessage(data.getMessage());
                        }
                    }
                });
        subscriptionHolder.add(subscribe);
    }

    /**
     * Builds the query for one page of 20 posts. For example, currentPage 2 gives start "2" and
     * length "20", with a fixed type and the current user's token as userId.
     */
    public HashMap<String, String> buildParams(int currentPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", currentPage + "");
        params.put("length", "20");
        params.put("type", "10002");
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }

    /**
     * The position only passes through the request, so the view can remove the matching row once
     * the delete succeeds.
     */
    public void deleteThread(String userId, String threadId, final int position) {

        Subscription subscribe = dataManager.deleteHeadlineGroup(userId, threadId, position)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error and a non-success code both end in onDeleteFailure, so
                        // the view hides its loading overlay in either case.
                        view.onDeleteFailure();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDelete((ModuleBarWatchGroup) o);
                    }

                    public void handleDelete(ModuleBarWatchGroup data) {
                        // Only code 10000 removes the row; for any other code the row stays in the
                        // list.
                        if (data.getCode() == 10000) {
                            view.onDeleteSuccess(position);
                        } else {
                            view.onDeleteFailure();
                        }
                    }
                });
        subscriptionHolder.add(subscribe);
    }
}
