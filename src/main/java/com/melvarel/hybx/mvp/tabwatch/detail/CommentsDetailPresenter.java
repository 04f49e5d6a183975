/*
 * Holds the logic behind the comment-reply screen: reading the parent comment from an Intent,
 * building the request map, fetching the reply thread from DataRepository and launching the reply
 * composer. attachView must come first, because it stores the view and the subscription set that
 * loadComments uses. It then calls back into the view to set up the list and start the first load.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommentsDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;
import java.util.Map;

public class CommentsDetailPresenter {
    private CommentsDetailContract.CommentsDetailView view;
    private DataRepository repository;
    /**
     * Supplied by the activity; each request's Subscription is added to it.
     */
    private CompositeSubscription subscriptions;

    public void attachView(CommentsDetailContract.CommentsDetailView v, CompositeSubscription subscriptions) {
        view = v;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
        // Adapter first, then load, so the adapter exists before onCommentsDetailArrived can
        // notify it.
        view.setRecyclerViewAdapter();
        view.loadData();
    }

    public ModuleInfoDetailComments.DataBean getCommentInfo(Intent intent) {
        // Returns null if no extra was stored under routeCommentsDetail, and the cast fails if a
        // different Serializable was stored there.
        return (ModuleInfoDetailComments.DataBean) intent
                .getSerializableExtra(RouteKeys.routeCommentsDetail);
    }

    public void loadComments(Map<String, String> args) {
        // Each emitted detail is passed unchanged to onCommentsDetailArrived.
        Subscription subscription = repository.fetchCommentsDetail(args).subscribe(new Subscriber<ModuleCommentsDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ModuleCommentsDetail commentsDetail) {
                handleDetail(commentsDetail);
            }

            private void handleDetail(ModuleCommentsDetail commentsDetail) {
                view.onCommentsDetailArrived(commentsDetail);
            }
        });

        subscriptions.add(subscription);

    }

    public HashMap<String, String> buildCommentArgs(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", id);
        return map;
    }

    /**
     * Packs the target into an OptionItem: name is the article id, value is the comment id as
     * text, label is the given user id, and selected is true. Request code 200 is what
     * ActivityCommentsDetail.onActivityResult checks before reloading.
     */
    public void openCommentPost(Activity activity, ModuleInfoDetailComments.DataBean info, String name) {
        OptionItem item = new OptionItem();
        item.name = info.getArticleId();
        item.selected = true;
        item.value = info.getPkSid() + "";
        item.label = name;

        Bundle commentArgs = new Bundle();
        commentArgs.putSerializable(RouteKeys.routeActivityUserPostComment, item);

        Intent postIntent = new Intent(activity, ActivityUserPostComment.class);
        postIntent.putExtras(commentArgs);
        activity.startActivityForResult(postIntent, 200);
    }
}
