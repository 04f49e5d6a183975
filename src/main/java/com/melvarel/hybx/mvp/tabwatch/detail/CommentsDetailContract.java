/*
 * Declares the callbacks CommentsDetailPresenter drives on its screen: adapter setup, a load
 * request and delivery of the loaded replies.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import com.melvarel.hybx.data.module.ModuleCommentsDetail;

public class CommentsDetailContract {
    interface CommentsDetailView {
        void setRecyclerViewAdapter();

        void loadData();

        void onCommentsDetailArrived(ModuleCommentsDetail detail);
    }
}
