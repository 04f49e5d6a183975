/*
 * Callbacks that ContactPresenter makes on the contact screen: list setup, data arrival, failure,
 * completion and messages.
 */
package com.melvarel.hybx.mvp.post.contact;

import com.melvarel.hybx.data.module.ModuleUserFans;

public class ContactContract {
    interface ContactView {
        void ConfigRecyclerView();

        void onFansDataArrived(ModuleUserFans fans);

        void onFansDataFailed(String msg);

        void onFansDataCompleted();

        void showMsg(String s);
    }

}
