/*
 * Declares the two callback interfaces ChatPresenter drives: one for the thread list and one for a
 * single thread's detail.
 */
package com.melvarel.hybx.mvp.message.chat;

import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleMessageDetail;

public class ChatContract {

    interface CustomerChatView {
        void configRecyclerView();

        void showMsg(String message);

        void onChatListArrived(ModuleLeaveMessage model);

        /**
         * Sent once a list request ends, whether it succeeded or failed.
         */
        void onLoadCompleted();
    }

    interface ChatDetailView {

        void configRecyclerView();

        void showMsg(String message);

        void onChatDetailListArrived(ModuleMessageDetail model);

        void sendMessageSuccess(ModuleLeaveMessage model);

        void onDataCompleted();
    }
}
