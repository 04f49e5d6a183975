/*
 * Declares the five view callbacks that CommentPresenter drives: adapter setup, delivery of a
 * comment page, end of loading, and failure or success display.
 */
package com.melvarel.hybx.mvp.user.answer;

import com.melvarel.hybx.data.module.ModuleHomePageComment;

public class CommentContract {

    interface CommentView {

        void setupAdapter();

        void showComments(ModuleHomePageComment result);

        void hideLoading();

        void showFailure();

        void showLoadSuccess();
    }
}
