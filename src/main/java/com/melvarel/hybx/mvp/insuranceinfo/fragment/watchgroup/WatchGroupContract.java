/*
 * Lists the callbacks that the watch group presenter uses to drive its list screen, covering
 * setup, loaded pages, deletion results, messages and load completion or failure.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup;

import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

public class WatchGroupContract {
    interface WatchGroupView {
        void initView();

        void showGroups(ModuleBarWatchGroup data);

        void onDeleteSuccess(int position);

        void showMessage(String message);

        void onLoadComplete();

        void onDeleteFailure();

        void onLoadFailure();
    }
}
