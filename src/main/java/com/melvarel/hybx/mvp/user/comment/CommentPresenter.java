/*
 * Loads pages of a user's comments from DataRepository and reports each outcome to the comment
 * view. attachView must be called first, to store the view, the fragment's CompositeSubscription
 * and the repository; each request's Subscription is then added to that composite.
 */
package com.melvarel.hybx.mvp.user.comment;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHomePageComment;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CommentPresenter {

    private CommentContract.CommentView view;
    private CompositeSubscription subscriptions;

    private DataRepository dataRepository;

    public void attachView(CommentContract.CommentView commentView, CompositeSubscription subscription) {
        view = commentView;
        subscriptions = subscription;

        dataRepository = DataRepository.getInstance();
        commentView.initView();
    }

    /**
     * Code 10000 delivers the page through showComments and then showLoadSuccess, and other codes
     * show the load error; the cast in onNext requires a ModuleHomePageComment.
     */
    public void loadComments(HashMap<String, String> map) {
        Subscription subscription = dataRepository.fetchHomePageComment(map)
                .subscribe(new Observer() {
            @Override
            public void onCompleted() {
            view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
                view.hideLoading();
            }

            @Override
            public void onNext(Object comments) {
                handleComments((ModuleHomePageComment) comments);
            }

            public void handleComments(ModuleHomePageComment comments) {
            int requestResult = comments.getCode();
            if (requestResult == 10000) {
                comments.getData();
                view.showComments(comments);
                view.showLoadSuccess();
            } else {
                view.showLoadError();
            }
        }
        });
        subscriptions.add(subscription);
    }

    /**
     * Uses the same paging scheme as the other lists, with start as the page number in text and
     * length as 20; isAnswer is always included.
     */
    public HashMap<String, String> buildListParams(String userId, String start) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("isAnswer", "");
        map.put("start", start);
        map.put("length", "20");
        return map;
    }
}
