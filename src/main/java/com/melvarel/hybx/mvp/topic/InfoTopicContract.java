/*
 * Declares the callbacks InfoTopicPresenter uses: list setup, topic delivery, like and favorite
 * success, and user messages.
 */
package com.melvarel.hybx.mvp.topic;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoTopic;

public class InfoTopicContract {
    interface InfoTopicView{
        void configRecyclerView();

        void onInfoTopicArrived(ModuleInfoTopic topic);

        void onCollectSuccess();

        void onLikeSuccess(ModuleCommon like);

        void showMsg(String msg);
    }
}
