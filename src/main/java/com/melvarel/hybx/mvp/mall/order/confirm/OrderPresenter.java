package com.melvarel.hybx.mvp.mall.order.confirm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleToPay;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older confirm screen: asks the shop for the pay page of the order
 * (fetchPostOrderByAddress) and hands it over in the older ModuleToPay.
 */
public class OrderPresenter {
	private PayContract.PayView view;
	private CompositeSubscription subscriptions;

	public void attach(PayContract.PayView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	/**
	 * Only the order number reaches the shop; the pay way and risk type pick nothing there.
	 */
	public void requestPay(String orderNo, String orderCode, String orderExt, String payWay, String riskType) {
		subscriptions.add(DataRepository.getInstance().fetchPostOrderByAddress(orderNo)
				.subscribe(new Observer<ModulePostOrderV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						view.disLoading();
						view.showMsg("网络异常，请稍后重试");
					}

					@Override
					public void onNext(ModulePostOrderV2 response) {
						JsonObject toPay = new JsonObject();
						toPay.addProperty("message", response.getCodeMsg());
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							toPay.addProperty("orderNo", response.getData().getOrderNumber());
							toPay.addProperty("payUrl", response.getData().getPayUrl());
							view.topaySuccess(new Gson().fromJson(toPay, ModuleToPay.class));
						} else {
							view.topayFailed(new Gson().fromJson(toPay, ModuleToPay.class));
						}
					}
				}));
	}
}
