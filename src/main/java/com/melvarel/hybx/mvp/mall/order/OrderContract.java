/*
 * Declares the callbacks OrderPresenter uses to deliver order pages, delete results, pay pages and
 * messages to the order list screen.
 */
package com.melvarel.hybx.mvp.mall.order;

import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class OrderContract {

    interface OrderView{

        void onLoadComplete();

        /**
         * Receives the key given to deleteOrder, not a list index.
         */
        void onDeleteSuccess(int position);

        void showOrderList(ModuleMallOrderList orderList);

        void showPayPage(ModulePostOrderV2 ordersBean);

        void showMessage(String message);

        void showConfirmDialog(String message);
    }

}
