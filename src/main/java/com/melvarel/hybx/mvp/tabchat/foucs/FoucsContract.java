/*
 * Lists the callbacks FoucsPresenter makes on its view: show groups or a message, end loading, set
 * up views.
 */
package com.melvarel.hybx.mvp.tabchat.foucs;

import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

public class FoucsContract {

    interface FoucsView{
        void showGroups(ModuleBarWatchGroup watchGroup);

        void showMessage(String message);

        void finishLoading();

        void initView();
    }
}
