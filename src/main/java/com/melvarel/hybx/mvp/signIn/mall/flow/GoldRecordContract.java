/*
 * Callbacks GoldRecordPresenter invokes on the record screen: list setup, page delivery, end of
 * loading and messages.
 */
package com.melvarel.hybx.mvp.signIn.mall.flow;

import com.melvarel.hybx.data.module.ModuleCoinRecord;

public class GoldRecordContract {

    interface GoldRecordView {

        void configRecyclerView();

        void onCoinRecordArrived(ModuleCoinRecord record);

        void onLoadCompleted();

        void showMsg(String message);
    }
}
