/*
 * Runs user searches and topic-list fetches through the DataRepository singleton and routes each
 * result to one of two views. One of the attach methods has to run before any fetch, because it is
 * what sets the repository and the subscription container. fetchUserInfo and fetchTopicList report
 * to the view set by attachUserInfoView, and fetchUserList reports to the view set by
 * attachUserListView. A response with code 10000 goes to the view's success callback, and any
 * other code shows its message. The two builder methods make the parameter maps for a short
 * preview query and a paged query.
 */
package com.melvarel.hybx.mvp.search;

import android.content.Intent;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleSearchUser;

import java.util.HashMap;

public class SearchUserPresenter {
    private DataRepository dataManager;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Used by fetchUserInfo and fetchTopicList; stays null until attachUserInfoView runs.
     */
    private SearchContract.SearchGroupView view;
    /**
     * Used only by fetchUserList; stays null until attachUserListView runs.
     */
    private SearchContract.UserResultView userListView;


    /**
     * Call this before fetchUserInfo or fetchTopicList. Once the fields are stored, the view is
     * asked to set up its list and its related-user layout.
     */
    public void attachUserInfoView(SearchContract.SearchGroupView view,
                                   rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
        view.configRecyclerView();
        view.addRelatedUserLayout();
    }
    /**
     * Both attach methods write the same subscriptions field, so the most recent attach decides
     * which container later requests join.
     */
    public void attachUserListView(SearchContract.UserResultView userListView,
                                   rx.subscriptions.CompositeSubscription subscriptions) {
        this.userListView = userListView;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
        userListView.configRecyclerView();
    }
    /**
     * Errors and non-10000 codes both end up as view messages, and completion does nothing here.
     */
    public void fetchUserInfo(HashMap<String, String> params) {
        Subscription subscription = dataManager
                .searchUsers(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        ModuleSearchUser userInfo = (ModuleSearchUser) obj;
                        handleUserInfo(userInfo);
                    }

                    public void handleUserInfo(ModuleSearchUser userInfo) {
                        // Only 10000 counts as success; a code such as 10001 shows its message
                        // instead.
                        if (userInfo.getCode() == 10000) {
                            view.onUserInfoArrived(userInfo);
                        } else {
                            view.showMsg(userInfo.getMessage());
                        }
                    }
                });
        // Adding the subscription to the caller's container lets the owner cancel every pending
        // request together.
        subscriptions.add(subscription);
    }

    /**
     * The same view is told that loading is complete on both completion and error, so its loading
     * state ends either way.
     */
    public void fetchTopicList(HashMap<String, String> params) {
        Subscription subscription = dataManager
                .fetchBarWatchGroups(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.loadCommentCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadCommentCompleted();
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        ModuleBarWatchGroup topicGroup = (ModuleBarWatchGroup) obj;
                        handleTopicGroup(topicGroup);
                    }

                    public void handleTopicGroup(ModuleBarWatchGroup topicGroup) {
                        if (topicGroup.getCode() == 10000) {
                            view.onTopicListArrived(topicGroup);
                        } else {
                            view.showMsg(topicGroup.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * This sends the same request as fetchUserInfo, but the result goes to the list view, and
     * refreshCompleted runs on both the completion and error paths.
     */
    public void fetchUserList(HashMap<String, String> params) {
        Subscription subscription = dataManager
                .searchUsers(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        userListView.refreshCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        userListView.refreshCompleted();
                        userListView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        ModuleSearchUser userInfo = (ModuleSearchUser) obj;
                        handleUserList(userInfo);
                    }

                    public void handleUserList(ModuleSearchUser userInfo) {
                        if (userInfo.getCode() == 10000) {
                            userListView.onUserListArrived(userInfo);
                        } else {
                            userListView.showMsg(userInfo.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Preview query: up to 4 users matched by userName, starting at "0".
     */
    public HashMap<String, String> buildUserSearchParams(String query) {
        HashMap<String, String> arg = new HashMap<>();
        arg.put("start", "0");
        arg.put("length", "4");
        arg.put("userName", query);
        return arg;
    }

    /**
     * The page number goes straight into "start", with 20 items per request and the user token as
     * userId. For example, page 2 gives start "2" and length "20".
     */
    public HashMap<String, String> buildPageParams(int page, String queryStr) {
        HashMap<String, String> arg = new HashMap<>();
        arg.put("start", page + "");
        arg.put("length", "20");
        arg.put("userId", UserManager.getInstance().getToken());
        arg.put("order", "1");
        arg.put("condition", queryStr);
        return arg;
    }

    /**
     * getStringExtra returns null when the intent has no "arg" extra.
     */
    public String getSearchArg(Intent intent){
        return intent.getStringExtra("arg");
    }

}
