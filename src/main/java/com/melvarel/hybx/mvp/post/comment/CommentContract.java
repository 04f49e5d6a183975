/*
 * Defines the two sides of the post-comment feature: what the screen must show and what the
 * presenter must do. The presenter checks input and builds request fields, and it reports back
 * through the view's success, failure and message callbacks.
 */
package com.melvarel.hybx.mvp.post.comment;

import android.app.Activity;
import android.content.Intent;

import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子评论模块的Contract
 */

public class CommentContract {
    /**
     * Failure is reported as a plain string, while success carries the full server response.
     */
    interface CommentView {
        void checkLoginState();

        void onCommentsSuccess(ModuleCommon result);

        void onCommentsFailed(String errorMsg);

        void showMsg(String msg);
    }

    interface CommentPresenter {

        void attach(CommentView view, rx.subscriptions.CompositeSubscription subscriptions);

        OptionItem getCommentModel(Intent intent);

        void openLogin(Activity activity);

        void submitComment(Map<String, String> params);

        HashMap<String, String> buildCommentParams(String content, OptionItem commentModel);
    }
}
