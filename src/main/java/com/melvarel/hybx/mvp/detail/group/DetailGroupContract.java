/*
 * Callbacks the detail-group presenter makes into its screen: two setup steps called in order
 * during attach, then progress, result, message and error notifications for the detail, comment,
 * like and collect requests. ActivityDetailGroup implements it.
 */
package com.melvarel.hybx.mvp.detail.group;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleTopicDetail;

public class DetailGroupContract {
    interface DetailGroupView {//视图所要操作的内容


        void configRecyclerView();

        void addGroupDetailView();


        void refreshCompleted();

        void loadCommentCompleted();

        void onGroupCommentsArrived(ModuleInfoDetailComments detailComments);

        void onGroupDetailArrived(ModuleTopicDetail moduleTopicDetail);

        void likeSuccess(ModuleCommon result);

        void collectSuccess();

        void loadingStart();

        void loadingEnd();

        void showMsg(String msg);

        void errorOccurred();
    }
}
