/*
 * Confirms a payment by reading the order back and answering the view with a ModuleConfirmPay.
 * That bean is built from a JsonObject through Gson, so only properties whose names match the
 * bean's fields reach it. attachView must run before confirmPay, which uses both the view and the
 * subscription set.
 */
package com.melvarel.hybx.mvp.mall.pay;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleConfirmPay;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older pay result screen. The pay state is read back from the shop order detail
 * (fetchMallOrderDetail): an order still waiting for payment ("待支付") is unpaid (payFlag N),
 * any other state is paid (payFlag Y).
 */
public class PayPresenter {
	private PayContract.PayView view;
	private CompositeSubscription subscriptions;

	public void attachView(PayContract.PayView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	/**
	 * riskType is not sent to the server; it is only copied into the result.
	 */
	public void confirmPay(final String riskType, final String orderNumber) {
		subscriptions.add(DataRepository.getInstance().fetchMallOrderDetail(UserManager.getInstance().getToken(), orderNumber)
				.subscribe(new Observer<ModuleMallOrderDetail>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						view.confirmPayFailed(toConfirmPay(null, "网络异常，请稍后重试"));
					}

					@Override
					public void onNext(ModuleMallOrderDetail response) {
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							ModuleMallOrderDetail.DataBean order = response.getData();
							JsonObject result = new JsonObject();
							result.addProperty("orderId", order.getOrderNumber());
							result.addProperty("orderStatus", order.getStatusSon());
							// The amount reported is the actual payment, not the order total.
							result.addProperty("payAmount", order.getActualPayment());
							result.addProperty("payFlag", "待支付".equals(order.getStatusSon()) ? "N" : "Y");
							result.addProperty("riskType", riskType);
							view.confirmPaySuccess(new Gson().fromJson(result, ModuleConfirmPay.class));
						} else {
							// A refusal or missing data yields a failure result with no order id.
							view.confirmPayFailed(toConfirmPay(null, response.getCode()));
						}
					}
				}));
	}

	/**
	 * Builds a failure result. A null order id is added as JSON null, so the bean's field stays
	 * null.
	 */
	private static ModuleConfirmPay toConfirmPay(String orderId, String message) {
		JsonObject result = new JsonObject();
		result.addProperty("orderId", orderId);
		result.addProperty("message", message);
		return new Gson().fromJson(result, ModuleConfirmPay.class);
	}
}
