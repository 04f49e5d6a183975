package com.melvarel.hybx.mvp.mall.detail.order;

import com.melvarel.hybx.data.module.ModuleOrderDetail;

public class OrderDetailContract {
	/**
	 * Callbacks of OrderDetailPresenter: getOrderDetail answers through orderDetail*, and
	 * loadOrderDetail through orderDetail2*. Each screen overrides the pair it asks for.
	 */
	interface OrderDetailView {
		default void orderDetailSuccess(ModuleOrderDetail module) {
		}

		default void orderDetailFailed(ModuleOrderDetail module) {
		}

		default void orderDetail2Success(ModuleOrderDetail module) {
		}

		default void orderDetail2Failed(ModuleOrderDetail module) {
		}
	}
}
