/*
 * Sends the confirm-order screen's requests through DataRepository and maps each response onto
 * ConfirmOrderContract callbacks. attachView must be called before any request, because it sets
 * the view, the shared CompositeSubscription and the repository. Each request subscribes to a
 * repository stream, treats code "10000" as success, and adds its subscription to the composite so
 * the owner can cancel pending work.
 */
package com.melvarel.hybx.mvp.mall.confirm;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleWeChatSign;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import rx.subscriptions.CompositeSubscription;

public class ConfirmOrderPresenter {
	private ConfirmOrderContract.ConfirmOrderView view;
	private DataRepository dataManager;
	private CompositeSubscription subscriptions;

	public void attachView(ConfirmOrderContract.ConfirmOrderView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
		dataManager = DataRepository.getInstance();
	}

	/**
	 * Asks the repository to confirm the order with the given sid, order and product numbers and
	 * payment type; success goes to beforePayArrived.
	 */
	public void createOrder(String sid, String orderNumber, String productNumber, int payType) {
		Subscription servicesSubscription = dataManager.confirmOrder(sid, orderNumber, productNumber, payType)
						.subscribe(new Observer<ModuleConfirmOrderV2>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								// A stream error only dismisses loading; no message is shown.
								view.disLoading();
							}

							@Override
							public void onNext(ModuleConfirmOrderV2 response) {
								handleOrderPreview(response);
							}

							public void handleOrderPreview(ModuleConfirmOrderV2 result) {
								// A code other than "10000" dismisses loading and displays the
								// server's codeMsg, so the user sees why the preview failed.
								if (result.getCode().equals("10000")) {
									view.beforePayArrived(result);
								} else {
									view.disLoading();
									view.showMsg(result.getCodeMsg());
								}
							}
						});
		subscriptions.add(servicesSubscription);
	}


	public void postOrderToPay(String sid, String orderNumber) {
		Subscription servicesSubscription = dataManager.postOrderAlt(sid, orderNumber)
						.subscribe(new Observer<ModulePostOrderV2>() {
							@Override
							public void onCompleted() {}

							@Override
							public void onError(Throwable e) {
								view.disLoading();
							}

							@Override
							public void onNext(ModulePostOrderV2 hybxResponse) {
								handlePostOrder(hybxResponse);
							}

							public void handlePostOrder(ModulePostOrderV2 hybxResponse) {
								// Code "10000" reaches the view. Other codes dismiss loading and
								// show the server's message.
								if (hybxResponse.getCode().equals("10000")) {
									view.orderToPayConfirmArrived(hybxResponse);
								} else {
									view.disLoading();
									view.showMsg(hybxResponse.getCodeMsg());
								}
							}
						});
		subscriptions.add(servicesSubscription);
	}

	public void getWeChatSign(String sid, String orderNumber, String durId) {
		Subscription servicesSubscription = dataManager.fetchWeChatSign(sid, orderNumber, durId)
						.subscribe(new Observer<ModuleWeChatSign>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {
								// A failed WeChat sign request is logged, and loading is
								// dismissed.
								Logger.printFormatted(e.toString());
								view.disLoading();
							}

							@Override
							public void onNext(ModuleWeChatSign hybxResponse) {
								handleWeChatSign(hybxResponse);
							}

							public void handleWeChatSign(ModuleWeChatSign hybxResponse) {
								// Comparing from the literal side means a null code falls to the
								// else branch instead of throwing; a rejected sign shows the
								// server's message.
								if ("10000".equals(hybxResponse.getCode())) {
									view.getWeChatSignArrived(hybxResponse);
								} else
									view.showMsg(hybxResponse.getCodeMsg());
							}
						});
		subscriptions.add(servicesSubscription);

	}

	public void getAPaySign(String sid, String orderNumber, String durId) {
		// Same request shape as getWeChatSign, but sent through fetchWeChatSignAlt, with success
		// delivered to getAPayArrived.
		Subscription servicesSubscription = dataManager.fetchWeChatSignAlt(sid, orderNumber, durId)
						.subscribe(new Subscriber<ModuleWeChatSign>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {
								view.disLoading();
							}

							@Override
							public void onNext(ModuleWeChatSign hybxResponse) {
								handleAPaySign(hybxResponse);
							}

							public void handleAPaySign(ModuleWeChatSign hybxResponse) {
								if ("10000".equals(hybxResponse.getCode())) {
									view.getAPayArrived(hybxResponse);
								} else
									view.showMsg(hybxResponse.getCodeMsg());
							}
						});
		subscriptions.add(servicesSubscription);
	}
}
