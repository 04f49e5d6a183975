/*
 * Lists the calls SearchPresenter makes on its view: list and header setup, delivery of user and
 * result responses, end-of-load signals, and messages.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search;

import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleSearchUser;

public class SearchContract {
    interface SearchView {
        void addRelatedUserLayout();
        void configRecyclerView();

        void onSearchUserArrived(ModuleSearchUser searchUser);
        void onSearchListArrived(ModuleBarWatchAnswer result);

        void refreshCompleted();
        void loadCommentCompleted();

        void showMsg(String msg);
    }
}
