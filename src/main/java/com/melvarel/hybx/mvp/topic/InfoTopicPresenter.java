/*
 * Holds the logic behind the topic screen: reading the launch arguments, building request maps,
 * sending load, like and favorite requests through DataRepository, and launching the comment
 * composer. Each request subscribes to the repository, adds its Subscription to the set passed
 * into attachView, and forwards results to the view. A reply code of 10000 goes to the success
 * callback, and any other code, or an error, goes to showMsg. attachView must run before any
 * request, since it sets the view, subscription set and repository they use.
 */
package com.melvarel.hybx.mvp.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoTopic;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;

public class InfoTopicPresenter {
    private InfoTopicContract.InfoTopicView view;
    private DataRepository repository;
    private CompositeSubscription subscriptions;

    public void attachView(InfoTopicContract.InfoTopicView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
        // Only the adapter is set up here; the activity starts the topic load afterwards.
        view.configRecyclerView();
    }

    public void loadInfoTopic(HashMap<String, String> map) {
        Subscription subscription = repository.fetchInfoTopics(map).subscribe(new Subscriber<ModuleInfoTopic>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleInfoTopic infoTopic) {
                handleTopic(infoTopic);
            }

            private void handleTopic(ModuleInfoTopic infoTopic) {
                // Codes other than 10000 surface the server's message instead of updating the
                // screen.
                if (infoTopic.getCode() == 10000) {
                    view.onInfoTopicArrived(infoTopic);
                } else {
                    view.showMsg(infoTopic.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * 点赞操作,成功后通知界面更新点赞状态.
     */
    public void likeTopic(HashMap<String, String> map) {
        // The view's state flip waits for this reply, so a failed request leaves the icon and
        // count unchanged.
        Subscription subscription = repository.postCommonRecord(map).subscribe(new Subscriber<ModuleCommon>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleCommon moduleCommon) {
                handleLike(moduleCommon);
            }

            private void handleLike(ModuleCommon moduleCommon) {
                if (moduleCommon.getCode() == 10000) {
                    view.onLikeSuccess(moduleCommon);
                } else {
                    view.showMsg(moduleCommon.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }

    public void collectTopic(HashMap<String, String> map) {
        // Uses postCommonRecordAlt, unlike likeTopic's postCommonRecord; the view reads only the
        // code from a successful reply, not its data.
        Subscription subscription = repository.postCommonRecordAlt(map).subscribe(new Subscriber<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleCommon collect) {
                handleCollect(collect);
            }

            private void handleCollect(ModuleCommon collect) {
                if (collect.getCode() == 10000) {
                    view.onCollectSuccess();
                } else {
                    view.showMsg(collect.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }

    public HashMap<String, String> buildInfoTopicArgs(String articleId) {
        HashMap<String, String> map = new HashMap<>();
        Log.i("TAG", "buildupInfoTopicArgs: ===>"+articleId);
        map.put("pkSid", articleId);
        // The userId key carries the token from UserManager, the same value buildCollectArgs
        // sends.
        map.put("userId", UserManager.getInstance().getToken());
        return map;
    }

    public HashMap<String, String> buildLikeArgs(Activity activity, String articleId, String isThumbUp) {
        HashMap<String, String> likeArgs = null;

        // Returns null when getUserIdOrRedirect yields no user id; callers check for null before
        // sending.
        String userIdWithCheck = UserManager.getInstance().getUserIdOrRedirect(activity);
        if (!TextUtils.isEmpty(userIdWithCheck)) {
            likeArgs = new HashMap<>();
            likeArgs.put("userId", userIdWithCheck);
            // Unlike the other builders, userId here is the id from getUserIdOrRedirect rather
            // than the token.
            likeArgs.put("articleId", articleId+"");
            likeArgs.put("isThumbUp", isThumbUp);

        }
        return likeArgs;
    }

    public HashMap<String, String> buildCollectArgs(Activity activity, String articleId, String isCollection) {
        HashMap<String, String> collectArgs = null;
        // Null is returned when checkLoginOrRedirect reports no login; otherwise userId is the
        // token and isCollection is the state before the change.
        boolean hasLogin = UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login);

        if (hasLogin) {
            collectArgs = new HashMap<>();
            collectArgs.put("userId", UserManager.getInstance().getToken());
            collectArgs.put("articleId", articleId);
            collectArgs.put("isCollection", isCollection);
        }
        return collectArgs;
    }

    public GoodsDetailParams getInfoTopicArgs(Intent intent) {
        // Read under the literal key toActivityInfoTopic, not a RouteKeys constant, so launchers
        // must use the same string; a missing extra gives null.
        return (GoodsDetailParams) intent
                .getSerializableExtra("toActivityInfoTopic");
    }

    /**
     * Only the article id is set, with selected false; unlike the comment-detail version, value
     * and label stay unset.
     */
    public void openCommentPost(Activity activity, String articleId) {
        OptionItem item = new OptionItem();
        item.name = articleId;
        item.selected = false;

        Bundle commentArgs = new Bundle();
        commentArgs.putSerializable(RouteKeys.routeActivityUserPostComment, item);

        Intent postIntent = new Intent(activity, ActivityUserPostComment.class);
        postIntent.putExtras(commentArgs);
        activity.startActivityForResult(postIntent, 200);
    }
}
