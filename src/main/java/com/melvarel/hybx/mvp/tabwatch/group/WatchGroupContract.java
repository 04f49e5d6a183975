/*
 * Declares the callbacks WatchGroupPresenter makes on its view: the load lifecycle, server
 * messages, and the result of deleting the post at a list position.
 */
package com.melvarel.hybx.mvp.tabwatch.group;

import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

public class WatchGroupContract {

    interface WatchGroupView {

        void showMessage(String message);

        void showLoading();

        void onLoadSuccess(ModuleBarWatchGroup result);

        void onLoadFailed();

        void onLoadComplete();

        void onDeleteSuccess(int position);

        void onDeleteFailed();
    }
}
