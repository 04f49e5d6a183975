/*
 * Runs the network side of the group detail screen and builds its request maps and navigation
 * intents. attach stores the view and the screen's CompositeSubscription, then calls back
 * configRecyclerView and addGroupDetailView in that order, so it must run before any load. Each
 * load subscribes to a DataRepository observable, adds the subscription to the shared
 * CompositeSubscription and reports back to the view; a response counts as successful only when
 * its code is 10000, otherwise its message is shown. The build methods only create parameter maps,
 * and the start methods open ActivityUserPostComment with request code 200.
 */
package com.melvarel.hybx.mvp.detail.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleTopicDetail;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;

public class DetailGroupPresenter {

    /**
     * Set by attach to the screen's container; every load adds its subscription to it.
     */
    private CompositeSubscription subscriptions;

    private DetailGroupContract.DetailGroupView view;

    private DataRepository dataManager;

    public void attach(DetailGroupContract.DetailGroupView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        // dataManager is only assigned here, so every load method depends on attach having run
        // first.
        dataManager = DataRepository.getInstance();
        // The view's first setup callback already starts loads, which is why view and dataManager
        // are assigned before it.
        view.configRecyclerView();
        view.addGroupDetailView();
    }

    public GoodsDetailParams readGroupInfo(Intent intent) {
        // Returns the GoodsDetailParams stored under "toActivityDetailGroup"; the cast fails if
        // another Serializable type is stored under that key.
        return (GoodsDetailParams) intent.getSerializableExtra("toActivityDetailGroup");
    }


    public void loadDetail(HashMap<String, String> params) {
        // The loading state starts before subscribing and ends in onCompleted, or through
        // errorOccurred on failure.
        view.loadingStart();

        Subscription subscription = dataManager.fetchTopicDetail(params)
                .subscribe(new Subscriber<ModuleTopicDetail>() {
                    @Override
                    public void onNext(ModuleTopicDetail moduleTopicDetail) {
                        handleDetail(moduleTopicDetail);
                    }

                    @Override
                    public void onCompleted() {
                        // The refresh indicator and the loading view are finished only when the
                        // stream completes, after onNext has delivered the result.
                        view.refreshCompleted();
                        view.loadingEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorOccurred();
                    }

                    public void handleDetail(ModuleTopicDetail moduleTopicDetail) {
                        // A non-10000 code still completes normally, so refreshCompleted and
                        // loadingEnd run even though the header was not filled.
                        if (moduleTopicDetail.getCode() == 10000) {
                            view.onGroupDetailArrived(moduleTopicDetail);
                        } else {
                            view.showMsg(moduleTopicDetail.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    public void loadComments(HashMap<String, String> params) {

        Subscription subscription = dataManager.fetchInfoDetailComments(params)
                .subscribe(new Subscriber<ModuleInfoDetailComments>() {
                    @Override
                    public void onNext(ModuleInfoDetailComments moduleComments) {
                        handleComments(moduleComments);
                    }

                    @Override
                    public void onCompleted() {
                        view.loadCommentCompleted();
                    }

                    // RxJava does not call onCompleted after onError, so loadCommentCompleted
                    // is also called here on failure.
                    @Override
                    public void onError(Throwable e) {
                        view.loadCommentCompleted();
                    }

                    public void handleComments(ModuleInfoDetailComments moduleComments) {
                        // A response with another code leaves the comment list unchanged and only
                        // shows the server message.
                        if (moduleComments.getCode() == 10000) {
                            view.onGroupCommentsArrived(moduleComments);
                        } else {
                            view.showMsg(moduleComments.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void collectArticle(HashMap<String, String> params) {
        // Collecting uses postCommonRecordAlt and liking uses postCommonRecord; both treat code
        // 10000 as success.
        Subscription subscription = dataManager.postCommonRecordAlt(params)
                .subscribe(new Subscriber<ModuleCommon>() {
                    @Override
                    public void onNext(ModuleCommon result) {
                        handleCommon(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the exception's message; collectState on the
                        // view is not touched.
                        view.showMsg(e.getMessage());
                    }

                    public void handleCommon(ModuleCommon result) {
                        if (result.getCode() == 10000) {
                            view.collectSuccess();
                        } else {
                            view.showMsg(result.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    public void likeArticle(HashMap<String, String> likeParams) {
        Subscription subscription = dataManager.postCommonRecord(likeParams)
                .subscribe(new Subscriber<ModuleCommon>() {
                    @Override
                    public void onNext(ModuleCommon result) {
                        handleCommon(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure thumbUpState stays as it was, because only likeSuccess flips
                        // it.
                        view.showMsg(e.getMessage());
                    }

                    public void handleCommon(ModuleCommon result) {
                        if (result.getCode() == 10000) {
                            view.likeSuccess(result);
                        } else {
                            view.showMsg(result.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    public HashMap<String, String> buildArticleParams(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        // The userId key carries the value of getToken, as in the comment and collect maps.
        params.put("userId", UserManager.getInstance().getToken());
        params.put("articleId", articleId); // 问题id
        return params;
    }

    public HashMap<String, String> buildCommentParams(int page, String articleId) {

        HashMap<String, String> params = new HashMap<>();
        // start receives the page number itself, not page times length: page 1 gives start "1"
        // with length "20".
        params.put("start", page + "");
        params.put("length", "20");
        params.put("articleId", articleId); // 问题id
        params.put("userId", UserManager.getInstance()
                .getToken());
        return params;
    }


    public HashMap<String, String> buildCollectParams(Activity activity,
                                                      String articleId, String isCollection) {
        HashMap<String, String> params;
        // checkLoginOrRedirect decides login; when it fails the method returns null and the caller
        // must skip the request.
        boolean loggedIn = UserManager.getInstance().checkLoginOrRedirect(activity,
                R.string.operate_after_login);
        if (!loggedIn) {
            params = null;
        } else {
            params = new HashMap<>();
            params.put("userId", UserManager.getInstance().getToken());
            params.put("articleId", articleId);
            params.put("isCollection", isCollection);
        }
        return params;
    }


    public HashMap<String, String> buildLikeParams(Activity activity,
                                                   String articleId, String isThumbUp) {
        HashMap<String, String> likeParams = new HashMap<>();
        // Unlike the other maps, userId here comes from getUserIdOrRedirect instead of getToken.
        likeParams.put("userId",
                UserManager.getInstance().getUserIdOrRedirect(activity));
        likeParams.put("articleId", articleId);
        likeParams.put("isThumbUp", isThumbUp);
        return likeParams;
    }


    public void startPostComment(Activity activity, String articleId) {
        // A new comment is marked by selected false, with only name set to the article id.
        OptionItem option = new OptionItem();
        option.name = (articleId);
        option.selected = (false);
        Bundle extras = new Bundle();
        extras.putSerializable(RouteKeys.routeActivityUserPostComment, option);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(extras);
        // Request code 200 is shared with startReplyComment; ActivityDetailGroup reacts to the
        // result code 2200, not to this request code.
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }


    public void startReplyComment(Activity activity, String articleId, String commentSid, String fromUserId) {
        OptionItem option = new OptionItem();
        option.name = (articleId);
        // selected true marks a reply; value holds the id of the comment being answered and label
        // the user id it targets.
        option.selected = (true);
        option.value = (commentSid);
        option.label = (fromUserId);
        Bundle extras = new Bundle();
        extras.putSerializable(RouteKeys.routeActivityUserPostComment, option);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }
}
