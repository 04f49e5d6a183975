/*
 * Fetches a group's post list, changes its follow state and deletes posts through the
 * DataRepository singleton, reporting each outcome to a GroupDetailContract.View. attachView must
 * come first: it stores the view and the caller's CompositeSubscription, gets the repository, and
 * runs the view's three setup callbacks at once. Every request adds its subscription to that
 * composite, so the owner can end them together, and only a response code of 10000 counts as
 * success. The build helpers put the current user's token under "userId" and shape the request
 * maps that the activity passes back in.
 */
package com.melvarel.hybx.mvp.detail.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.GroupInfo;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

public class GroupDetailPresenter {

    private GroupDetailContract.View view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository repository;

    /**
     * The request methods rely on view, subscriptions and repository set here, so none of them can
     * run before this.
     */
    public void attachView(GroupDetailContract.View view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();

        // initView runs before setRecyclerViewAdapter, so the list's layout manager and loading
        // listener are in place before it is first refreshed.
        view.initView();
        view.setHeaderView();
        view.setRecyclerViewAdapter();
    }

    public GroupInfo getGroupInfo(Intent intent) {
        // Returns null when the Intent has no extra under this key; a cast error is raised if the
        // extra is of another type.
        return (GroupInfo) intent.getSerializableExtra(RouteKeys.routeActivityChatGroup);
    }


    /**
     * 帖子管理员删帖
     */
    public void deleteItem(String token, String articleId, final int position) {
        // The position is passed both to the repository and back to deleteItemSuccess unchanged,
        // so callers have to supply the adapter position.
        Subscription subscription = repository.deleteHeadlineGroup(token, articleId, position)
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.deleteItemFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        ModuleBarWatchGroup result = (ModuleBarWatchGroup) o;
                        handleResult(result);
                    }

                    public void handleResult(ModuleBarWatchGroup result) {
                        if (result.getCode() == 10000) {
                            view.deleteItemSuccess(position);
                        } else {
                            view.deleteItemFailed();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取小组帖子列表
     */
    public void loadGroupDetail(HashMap<String, String> params) {
        Subscription subscription = repository.listAttentionGroups(params)
                .subscribe(new Observer() {

                    // In RxJava onCompleted and onError are exclusive, so loadDataCompleted runs
                    // here after a result and from errorOccurred after a failure. A code other
                    // than 10000 only shows the server's message, but the stream still completes
                    // and ends the loading state.
                    @Override
                    public void onCompleted() {
                        view.loadDataCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorOccurred();
                    }

                    @Override
                    public void onNext(Object o) {
                        ModuleBarWatchGroup result = (ModuleBarWatchGroup) o;
                        handleResult(result);
                    }

                    public void handleResult(ModuleBarWatchGroup result) {
                        if (result.getCode() == 10000) {
                            view.onGroupDetailDataArrived(result);
                        } else {
                            view.showMsg(result.getMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 小组关注
     */
    public void focusGroup(HashMap<String, String> params, final String buttonText, final boolean interestedState) {
        Subscription subscription = repository.thumbUpAttention(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors and codes other than 10000 show the same message, and the
                        // view's follow state is left as it was.
                        view.showMsg("操作失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        ModuleBarWatchGroup result = (ModuleBarWatchGroup) o;
                        handleResult(result);
                    }

                    public void handleResult(ModuleBarWatchGroup result) {
                        if (result.getCode() == 10000) {
                            view.interestedGroupSuccess(result, buttonText, interestedState);
                        } else {
                            view.showMsg("操作失败");
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    public HashMap<String, String> buildListParams(String order, String type, int page
            , String lastId) {
        // page goes out as "start" with a fixed "length" of 20, and lastArticleId is added only
        // for a non-empty id, so a refresh (lastId "") leaves it out. Example: order "1", page 2,
        // lastId "88" gives order=1, start=2, length=20, lastArticleId=88.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("order", order);
        params.put("type", type);
        params.put("start", page + "");
        params.put("length", "20");
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastArticleId", lastId);
        }
        return params;
    }

    /*
        isAttention（0：是没关注，1：是已关注）
     */
    public HashMap<String, String> buildFocusParams(String groupId, String isAttention) {
        // groupId is sent under "type", the same key that buildListParams uses for this id.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("type", groupId);
        params.put("isAttention", isAttention);
        return params;
    }

    public void openPosting(Context context, String groupId, String groupName) {
        // Packs the group id and name into a GoodsDetailParams stored under the posting screen's
        // route key, then starts ActivityUserPosting with that bundle.
        Bundle bundle = new Bundle();
        GoodsDetailParams group = new GoodsDetailParams();
        group.typeId = groupId;
        group.typeName = groupName;
        bundle.putSerializable(RouteKeys.routeActivityUserPosting, group);
        Navigator.startActivityWithExtras(context, ActivityUserPosting.class, bundle);
    }
}
