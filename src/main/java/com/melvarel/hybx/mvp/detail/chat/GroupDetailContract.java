/*
 * Declares the calls GroupDetailPresenter makes on its screen: setup steps run in order on attach,
 * and result handlers for list loading, following and post deletion.
 */
package com.melvarel.hybx.mvp.detail.chat;

import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

public class GroupDetailContract {


    interface View {

        void setHeaderView();

        void showMsg(String msg);

        void initView();

        void setRecyclerViewAdapter();

        void onGroupDetailDataArrived(ModuleBarWatchGroup result);

        void interestedGroupSuccess(ModuleBarWatchGroup result, String buttonText, boolean interestedState);

        void deleteItemSuccess(int position);

        void loadDataCompleted();

        void deleteItemFailed();

        void errorOccurred();
    }
}
