package com.melvarel.hybx.mvp.mall.order.post;

import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrder;
import com.melvarel.hybx.data.module.ModulePostOrder2;

public class PostOrderContract {
	/**
	 * View of the older weather/account order form.
	 */
	interface PostOrderView {
		void toPostOrder();

		void disLoading();

		void postOrderSuccess(ModulePostOrder module);

		void postOrderFailed(ModulePostOrder module);

		void showMsg(String msg);
	}

	/**
	 * View of the older common order form, which can also load an order to modify it.
	 */
	interface PostOrderView2 {
		void toPostOrder2();

		void orderDetailSuccess(ModuleOrderDetail module);

		void orderDetailFailed(ModuleOrderDetail module);

		void postOrderSuccess(ModulePostOrder2 module);

		void postOrderFailed(ModulePostOrder2 module);

		void showMsg(String msg);
	}
}
