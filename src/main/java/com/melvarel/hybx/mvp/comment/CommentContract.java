/*
 * Callbacks CommentPresenter makes into the comments screen: setup on attach, each result page,
 * end of loading, and messages.
 */
package com.melvarel.hybx.mvp.comment;

import com.melvarel.hybx.data.module.ModuleInfoDetailComments;

public class CommentContract {

    interface CommentView {

        void configRecyclerView();

        void onCommentsArrived(ModuleInfoDetailComments moduleInfoDetailComments);

        void onCommentsDataCompleted();

        void showMsg(String msg);
    }

}
