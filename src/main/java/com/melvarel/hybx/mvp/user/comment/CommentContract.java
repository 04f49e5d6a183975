/*
 * Declares the callbacks a comment list screen implements so its presenter can deliver pages and
 * loading or error states.
 */
package com.melvarel.hybx.mvp.user.comment;

import com.melvarel.hybx.data.module.ModuleHomePageComment;

public class CommentContract {

    interface CommentView {
        void initView();
        void showComments(ModuleHomePageComment comments);
        void hideLoading();
        void showLoadError();
        void showLoadSuccess();
    }
}
