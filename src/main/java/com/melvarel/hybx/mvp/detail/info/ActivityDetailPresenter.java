/*
 * Runs the network work and navigation of the article detail screen for an ActivityDetailView.
 * attach must come first: it stores the view and the activity's CompositeSubscription, gets the
 * DataRepository and triggers the view setup. Each request subscribes to a repository observable
 * and adds that subscription to the shared composite. A response code of 10000 goes to the
 * matching view callback, and any other code goes to showMsg with the server message. The collect,
 * like and dislike param builders return null when no logged-in user is available.
 */
package com.melvarel.hybx.mvp.detail.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;

public class ActivityDetailPresenter {

    private ActivityDetailContract.ActivityDetailView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataRepository;

    /**
     * The view is stored before its setup calls, because configRecyclerView starts loads that call
     * back into it. dataRepository must also be set before that first load.
     */
    public void attach(ActivityDetailContract.ActivityDetailView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataRepository = DataRepository.getInstance();
        view.getRes();
        view.configRecyclerView();
        view.addHeader();
    }

    public GoodsDetailParams parseArticleArgs(Intent intent) {
        // Reads the GoodsDetailParams stored under the key toActivityDetailInfo.
        return (GoodsDetailParams) intent.getSerializableExtra("toActivityDetailInfo");
    }

    /**
     * Shows loading before subscribing. On success, onCompleted ends both the refresh and the
     * loading; on error, errorOccurred runs instead, and the activity ends loading there.
     */
    public void loadDetail(HashMap<String, String> params) {
        view.loadingStart();
        Subscription s = dataRepository.fetchInfoDetail(params)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object module) {
                        handleDetail((ModuleInfoDetail) module);
                    }

                    @Override
                    public void onCompleted() {
                        view.refreshCompleted();
                        view.loadingEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorOccurred();
                    }

                    public void handleDetail(ModuleInfoDetail module) {
                        int code = module.getCode();
                        if (code == 10000) view.onInfoDetailArrived(module);
                        else view.showMsg(module.getMessage());
                    }
                });
        // Joins the composite the activity owns, so it is unsubscribed together with the others.
        subscriptions.add(s);
    }

    /**
     * A completed stream and an error both trigger the load-more end check; an error also goes to
     * errorOccurred. A non-10000 code shows the server message.
     */
    public void loadComments(HashMap<String, String> params, boolean update) {
        Subscription s = dataRepository.fetchInfoDetailComments(params)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object module) {
                        handleComments((ModuleInfoDetailComments) module);
                    }

                    @Override
                    public void onCompleted() {
                        view.loadCommentCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorOccurred();
                        view.loadCommentCompleted();
                    }

                    public void handleComments(ModuleInfoDetailComments module) {
                        int code = module.getCode();
                        if (code == 10000) view.onInfoCommentsArrived(module);
                        else view.showMsg(module.getMessage());
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Uses postCommonRecordAlt, while like and dislike use postCommonRecord. Only onNext acts, and
     * success lets collectSuccess flip the local flag.
     */
    public void collectArticle(HashMap<String, String> params) {
        Subscription s = dataRepository.postCommonRecordAlt(params)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object module) {
                        handleCollectResult((ModuleCommon) module);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleCollectResult(ModuleCommon m) {
                        int code = m.getCode();
                        if (10000 == code) view.collectSuccess();
                        else
                            view.showMsg(m.getMessage());
                    }
                });
        subscriptions.add(s);
    }


    /**
     * Like and dislike share an endpoint. They differ only in the map built by buildLikeParams or
     * buildDislikeParams and in the success callback they reach.
     */
    public void likeArticle(HashMap<String, String> params) {
        Subscription s = dataRepository.postCommonRecord(params)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object module) {
                        handleLikeResult((ModuleCommon) module);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleLikeResult(ModuleCommon m) {
                        int code = m.getCode();
                        if (10000 == code) view.likeThePostSuccess(m);
                        else
                            view.showMsg(m.getMessage());
                    }
                });
        subscriptions.add(s);
    }

    public void dislikeArticle(HashMap<String, String> params) {
        Subscription s = dataRepository.postCommonRecord(params)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object module) {
                        handleDislikeResult((ModuleCommon) module);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleDislikeResult(ModuleCommon m) {
                        int code = m.getCode();
                        if (10000 == code) view.dislikeThePostSuccess(m);
                        else
                            view.showMsg(m.getMessage());
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The userId entry is filled with the token from UserManager.
     */
    public HashMap<String, String> buildArticleParams(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }

    /**
     * The page number is sent as start, with a fixed length of 20. For example, page 2 gives start
     * "2" and length "20".
     */
    public HashMap<String, String> buildCommentParams(int page, String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", "" + page);
        params.put("length", "20");
        params.put("articleId", articleId);
        params.put("userId", UserManager.getInstance().getToken());

        return params;
    }

    /**
     * Returns null when checkLoginOrRedirect reports no login. isCollection is the caller's
     * current flag, not the desired state.
     */
    public HashMap<String, String> buildCollectParams(Activity activity, String articleId, String isCollection) {
        HashMap<String, String> params = null;
        boolean logged = UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login);
        if (logged) {
            params = new HashMap<>();
            params.put("userId", UserManager.getInstance().getToken());
            params.put("articleId", articleId);
            params.put("isCollection", isCollection);

            return params;
        }
        return params;
    }

    /**
     * userId comes from getUserIdOrRedirect here, not from the token used by the load requests. A
     * null or empty id gives null.
     */
    public HashMap<String, String> buildLikeParams(Activity activity, String articleId, String isThumbUp) {
        HashMap<String, String> params = null;
        String userId = UserManager.getInstance().getUserIdOrRedirect(activity);
        if (!TextUtils.isEmpty(userId)) {
            params = new HashMap<>();
            params.put("userId", userId);
            params.put("articleId", articleId);
            params.put("isThumbUp", isThumbUp);

            return params;
        }
        return params;
    }

    /**
     * The current dislike flag is sent under the key isDelete.
     */
    public HashMap<String, String> buildDislikeParams(Activity activity, String articleId, String isDelete) {
        HashMap<String, String> params = null;
        String userId = UserManager.getInstance().getUserIdOrRedirect(activity);
        if (!TextUtils.isEmpty(userId)) {
            params = new HashMap<>();
            params.put("userId", userId);
            params.put("articleId", articleId);
            params.put("isDelete", isDelete);

            return params;
        }
        return params;
    }

    /**
     * selected false and an unset value and label are what set this apart from openReplyEditor.
     * The request code 200 and the fade-in animation are the same in both.
     */
    public void openCommentEditor(Activity activity, String articleId) {
        OptionItem oi = new OptionItem();
        oi.name = articleId;
        oi.selected = false;

        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, oi);

        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }

    /**
     * Launches the same editor with selected true, and with value and label as the caller supplies
     * them. The activity passes a comment id and a user id.
     */
    public void openReplyEditor(Activity activity, String articleId, String value, String label) {
        OptionItem oi = new OptionItem();
        oi.name = articleId;
        oi.selected = true;
        oi.value = value;
        oi.label = label;

        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, oi);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }

}
