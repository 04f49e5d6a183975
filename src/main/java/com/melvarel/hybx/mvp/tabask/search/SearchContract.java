package com.melvarel.hybx.mvp.tabask.search;

import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleSearchUser;

/**
 * Callbacks SearchPresenter makes into the older search screen (ActivitySearch).
 */
public class SearchContract {

    interface SearchView {
        /** Called first during attach, then addHeaderView. */
        void initRecyclerView();

        void addHeaderView();

        void showUsers(ModuleSearchUser moduleUsers);

        void showAnswers(ModuleBarWatchAnswer data);

        /** The users request has finished. */
        void onRefreshComplete();

        /** The answers request has finished, after any showAnswers. */
        void onLoadFinished();

        void showMessage(String msg);
    }
}
