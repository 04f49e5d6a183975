/*
 * Declares the view callbacks that ActivityDetailPresenter drives. Its attach runs the three setup
 * calls in order: resources, list, then header. Each network result comes back through an arrived,
 * success, completed or error method, which ActivityDetailInfo implements.
 */
package com.melvarel.hybx.mvp.detail.info;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;

public class ActivityDetailContract {

    interface ActivityDetailView {

        void getRes();

        void configRecyclerView();

        void addHeader();

        void onInfoDetailArrived(ModuleInfoDetail module);

        void onInfoCommentsArrived(ModuleInfoDetailComments module);

        void refreshCompleted();

        void loadCommentCompleted();

        void likeThePostSuccess(ModuleCommon m);

        void dislikeThePostSuccess(ModuleCommon m);

        void collectSuccess();

        void loadingStart();

        void loadingEnd();

        void errorOccurred();

        void showMsg(String msg);

    }

}
