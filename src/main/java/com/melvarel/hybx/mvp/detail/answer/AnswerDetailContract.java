/*
 * Callbacks through which AnswerDetailPresenter drives the screen: it calls configRecyclerView and
 * addHeader on bind, and the rest as detail, comment and collect responses arrive.
 */
package com.melvarel.hybx.mvp.detail.answer;

import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleTopicDetail;

public class AnswerDetailContract {

    interface AnswerDetailView {

        void configRecyclerView();

        void addHeader();

        void onAnswerCommentsArrived(ModuleInfoDetailComments data);

        void collectSuccess();

        void refreshCompleted();

        void loadCommentCompleted();

        void errorOccurred();

        void showMsg(String msg);

        void showLoading(boolean loading);
        void onAnswerDetailArrived(ModuleTopicDetail moduleTopicDetail);

    }
}
