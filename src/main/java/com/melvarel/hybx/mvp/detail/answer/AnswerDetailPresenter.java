/*
 * Runs the question detail screen's network calls and editor launches on behalf of an
 * AnswerDetailView. bindView must come first: it stores the view, the caller's
 * CompositeSubscription and the DataRepository instance, then has the view build its list and
 * header. Each fetch subscribes to a repository call, adds the subscription to the shared set so
 * the owner can cancel them together, and reports back through the view. Responses with code 10000
 * go to the matching success callback, and any other code shows the response message. The build
 * methods assemble request maps, and the open methods start the comment editor for a result.
 */
package com.melvarel.hybx.mvp.detail.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import rx.Observer;
import rx.Subscription;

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

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public class AnswerDetailPresenter {
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;
    private AnswerDetailContract.AnswerDetailView view;

    public void bindView(AnswerDetailContract.AnswerDetailView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
        view.configRecyclerView();
        view.addHeader();
    }

    public GoodsDetailParams getArticle(Intent intent) {
        // Returns null if the intent has no extra under this key.
        return (GoodsDetailParams) intent.getSerializableExtra("toActivityAnswerDetail");
    }

    public void fetchDetail(HashMap<String, String> params) {
        // Loading is cleared in onNext, or on failure by the view's errorOccurred;
        // refreshCompleted runs only from onCompleted.
        view.showLoading(true);
        Subscription s = dataManager.fetchTopicDetail(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.refreshCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorOccurred();
                    }

                    @Override
                    public void onNext(Object data) {
                        // The repository observable is untyped, so each item is cast to the detail
                        // model.
                        ModuleTopicDetail infoDetail = (ModuleTopicDetail) data;
                        handleDetail(infoDetail);
                    }

                    private void handleDetail(ModuleTopicDetail infoDetail) {
                        view.showLoading(false);
                        if (infoDetail.getCode() == 10000) {
                            view.onAnswerDetailArrived(infoDetail);
                        } else {
                            view.showMsg(infoDetail.getMessage());
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void fetchComments(HashMap<String, String> params) {
        Subscription s = dataManager.fetchInfoDetailComments(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both end the load-more state, so paging is released
                        // even when the request fails.
                        view.loadCommentCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadCommentCompleted();
                    }

                    @Override
                    public void onNext(Object data) {
                        ModuleInfoDetailComments comments = (ModuleInfoDetailComments) data;
                        handleComments(comments);
                    }

                    private void handleComments(ModuleInfoDetailComments data) {
                        if (data.getCode() == 10000) {
                            view.onAnswerCommentsArrived(data);
                        } else {
                            view.showMsg(data.getMessage());
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void submitCollect(HashMap<String, String> params) {
        Subscription s = dataManager.postCommonRecordAlt(params)
                .subscribe(new Observer() {
                    // Errors and completion are ignored; only a successful response changes the
                    // collected state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        ModuleCommon moduleCommon = (ModuleCommon) data;
                        handleCollect(moduleCommon);
                    }

                    private void handleCollect(ModuleCommon data) {
                        if (data.getCode() == 10000) {
                            view.collectSuccess();
                        } else {
                            view.showMsg(data.getMessage());
                        }
                    }
                });
        subscriptions.add(s);
    }

    public HashMap<String, String> buildArticleParams(String articleId) {
        HashMap<String, String> map = new HashMap<>();
        // userId carries the login token from UserManager.
        map.put("userId", UserManager.getInstance().getToken());
        map.put("articleId", articleId);
        return map;
    }

    public HashMap<String, String> buildCommentParams(int start, String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", start + "");
        // Page size is fixed at 20, and start is the page value passed in; for example, start 0
        // gives start="0" and length="20".
        params.put("length", 20 + "");
        params.put("articleId", articleId);
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }

    public HashMap<String, String> buildCollectParams(Activity activity, String articleId, String collectState) {
        // When checkLoginOrRedirect reports false, null is returned and the caller sends nothing.
        boolean isLogin = UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login);
        HashMap<String, String> params = null;
        if (isLogin) {
            params = new HashMap<>();
            params.put("userId", UserManager.getInstance().getToken());
            params.put("articleId", articleId);
            // Sends the current state, before collectSuccess flips it.
            params.put("isCollection", collectState);
        }
        return params;
    }

    public void openCommentEditor(Activity activity, String articleId) {
        // selected is false here, while openReplyEditor sets it true and adds the comment id and
        // recipient; the result returns with request code 200.
        OptionItem optionItem = new OptionItem();
        optionItem.name = articleId;
        optionItem.selected = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, optionItem);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }
    /**
     * value holds the comment id and label holds the recipient id; everything else matches
     * openCommentEditor.
     */
    public void openReplyEditor(Activity activity, String articleId, String commentId, String toUserId) {
        OptionItem optionItem = new OptionItem();
        optionItem.name = articleId;
        optionItem.selected = true;
        optionItem.value = commentId;
        optionItem.label = toUserId;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, optionItem);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.activity_fade_in, 0);
    }
}
