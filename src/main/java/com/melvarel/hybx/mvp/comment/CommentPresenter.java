/*
 * Connects the comments screen to DataRepository and to the comment editor. attachView stores the
 * view and the screen's CompositeSubscription and fetches the repository, so it must run before
 * loadComments. loadComments passes a good response to onCommentsArrived and otherwise shows the
 * server's message, and both completion and error end with onCommentsDataCompleted so the list
 * stops its loading state. The two editor methods pack an OptionItem into a Bundle and start
 * ActivityUserPostComment for result with request code 200.
 */
package com.melvarel.hybx.mvp.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;

public class CommentPresenter {

    private CommentContract.CommentView view;

    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attachView(CommentContract.CommentView view, rx.subscriptions.CompositeSubscription subscriptions) {

        this.view = view;
        this.subscriptions = subscriptions;

        this.dataManager = DataRepository.getInstance();
        view.configRecyclerView();
    }

    public String getArticleId(Intent intent) {
        // Null when the intent has no "articleId" extra.
        return intent.getStringExtra("articleId");
    }

    public void loadComments(HashMap<String, String> map) {
        // The untyped Observer receives Object, so each item is cast to ModuleInfoDetailComments
        // in onNext.
        Subscription subscription = dataManager.fetchInfoDetailComments(map)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {

                        handleComments((ModuleInfoDetailComments) o);

                    }

                    @Override
                    public void onCompleted() {
                        view.onCommentsDataCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parsing failures show a fixed message and still finish
                        // loading, so the list does not stay in its loading state.
                        e.printStackTrace();
                        view.showMsg("网络访问失败");
                        view.onCommentsDataCompleted();

                    }

                    private void handleComments(ModuleInfoDetailComments moduleInfoDetailComments) {
                        // Only code 10000 counts as success; any other code shows the response's
                        // own message and adds no comments.
                        if (moduleInfoDetailComments.getCode() == 10000) {
                            view.onCommentsArrived(moduleInfoDetailComments);
                        } else {
                            view.showMsg(moduleInfoDetailComments.getMessage());
                        }

                    }

                });
        // Held in the screen's composite so it is unsubscribed together with the screen's other
        // subscriptions.
        subscriptions.add(subscription);
    }

    /**
     * E.g. currentPage "2" gives start "2", length "20", the article id, and userId filled with
     * the token from UserManager.
     */
    public HashMap<String, String> buildCommentParams(String currentPage, String articleId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("start", "" + currentPage);
        map.put("length", "20");
        map.put("articleId", articleId);
        map.put("userId", UserManager.getInstance().getToken());
        return map;
    }


    /**
     * Differs from openReplyEditor only in selected being false and no reply fields being set.
     */
    public void openCommentEditor(Activity activity, String articleId) {
        OptionItem optionItem = new OptionItem();
        optionItem.name = articleId;
        optionItem.selected = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, optionItem);
        Intent starter = new Intent(activity, ActivityUserPostComment.class);
        starter.putExtras(bundle);
        activity.startActivityForResult(starter, 200);
    }

    public void openReplyEditor(Activity activity, String articleId, String replyCommentId, String replyUserId) {
        OptionItem optionItem = new OptionItem();
        optionItem.name = articleId;
        optionItem.selected = true;
        // The replied-to comment id goes in value and its author's id in label.
        optionItem.value = replyCommentId;
        optionItem.label = replyUserId;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, optionItem);
        Intent starter = new Intent(activity, ActivityUserPostComment.class);
        starter.putExtras(bundle);
        activity.startActivityForResult(starter, 200);
    }
}
