/*
 * Callbacks GoldMallPresenter invokes on the mall screen: header and grid setup, data delivery and
 * error text.
 */
package com.melvarel.hybx.mvp.signIn.mall;

import com.melvarel.hybx.data.module.ModuleGoldMall;

public class GoldMallContract {

    interface GoldMallView {

        void configHeaderView();

        void configRecyclerView();

        void onListDataArrived(ModuleGoldMall mall);

        void showMsg(String error);

    }
}
