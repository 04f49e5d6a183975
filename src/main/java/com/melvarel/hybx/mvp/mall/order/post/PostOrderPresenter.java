/*
 * Validates and sends the older order forms and loads an order for modifying. One presenter serves
 * two kinds of view. Whichever attachView overload ran decides the path: showMsg and deliver use
 * the first view when it is set and otherwise the second. The check* methods gate submission. The
 * build* methods turn form values into the shop's field names. postOrder sends the map, and
 * deliver rebuilds the answer as ModulePostOrder or ModulePostOrder2. Clause helpers split a
 * comma-separated key into addresses and titles for a web view.
 */
package com.melvarel.hybx.mvp.mall.order.post;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrder;
import com.melvarel.hybx.data.module.ModulePostOrder2;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.mvp.mall.detail.order.OrderDetailPresenter;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older order forms. Orders go to the shop order create (DataRepository.postOrder)
 * with the shop's form names where one matches; an order to modify is read from the shop order
 * detail. Answers are handed over in the older ModulePostOrder / ModulePostOrder2.
 */
public class PostOrderPresenter {
	private PostOrderContract.PostOrderView view;
	private PostOrderContract.PostOrderView2 view2;
	private CompositeSubscription subscriptions;
	/**
	 * Taken eagerly, unlike the view fields, so it is ready before either attachView runs.
	 */
	private DataRepository dataManager = DataRepository.getInstance();

	public void attachView(PostOrderContract.PostOrderView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	public void attachView(PostOrderContract.PostOrderView2 view, CompositeSubscription subscriptions) {
		this.view2 = view;
		this.subscriptions = subscriptions;
	}

	/**
	 * Falls back to the second view whenever the first is null, so one of the two attachView
	 * overloads must have run first.
	 */
	private void showMsg(String msg) {
		if (view != null) {
			view.showMsg(msg);
		} else {
			view2.showMsg(msg);
		}
	}

	/**
	 * Holder name, licence, phone and email must be filled and the terms agreed.
	 */
	public void checkOrder(String name, String license, String phone, String email, boolean agreed) {
		// An empty field wins over a missing agreement, so only one message is shown per attempt.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(license) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {
			showMsg("请填写完整内容");
		} else if (!agreed) {
			showMsg("请阅读并同意保险条款");
		} else {
			view.toPostOrder();
		}
	}

	public void checkAccountOrder(String startDate, String endDate, String email, String phone, String license, String name, boolean agreed) {
		// The dates are checked first, so a missing period is reported before any personal field.
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
			showMsg("请选择保障期限");
		} else {
			checkOrder(name, license, phone, email, agreed);
		}
	}

	public void checkInput(String startDate, String endDate, String holderName, String licenseNo, String holderPhone,
						   String holderEmail, String relationship, String insuredName, String insuredLicenseNo,
						   boolean agreed, String relationCode) {
		// All nine text fields must be non-empty before the agreement is checked; a null counts as
		// empty for TextUtils.isEmpty.
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(holderName)
				|| TextUtils.isEmpty(licenseNo) || TextUtils.isEmpty(holderPhone) || TextUtils.isEmpty(holderEmail)
				|| TextUtils.isEmpty(relationship) || TextUtils.isEmpty(insuredName) || TextUtils.isEmpty(insuredLicenseNo)) {
			view2.showMsg("请填写完整内容");
		} else if (!agreed) {
			view2.showMsg("请阅读并同意保险条款");
		} else {
			view2.toPostOrder2();
		}
	}

	public ArrayMap<String, String> buildParams(String pkSid, String orderNo, String riskType, String payAmount, String userId,
												String holderName, String licenseNo, String holderDocType, String holderPhone,
												String insuredName, String insuredLicenseNo, String insuredDocType,
												String startDate, String endDate, String holderEmail, String relationCode,
												String productId, String copies) {
		// Values go in unchanged, including nulls, so the shop receives whatever the form held.
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("pkSid", pkSid);
		params.put("orderNumber", orderNo);
		params.put("riskType", riskType);
		params.put("totalMoney", payAmount);
		params.put("userId", userId);
		params.put("realName", holderName);
		params.put("cardNumber", licenseNo);
		params.put("cardType", holderDocType);
		params.put("phoneNumber", holderPhone);
		params.put("insuredName", insuredName);
		params.put("insuredCardNumber", insuredLicenseNo);
		params.put("insuredCardType", insuredDocType);
		params.put("beginDate", startDate);
		params.put("endDate", endDate);
		params.put("email", holderEmail);
		params.put("relation", relationCode);
		params.put("productId", productId);
		params.put("purchases", copies);
		return params;
	}

	public ArrayMap<String, String> buildAccountParams(String riskType, String startDate, String endDate, String planId,
													   String email, String phone, String license, String name, String copies) {
		// The account form sends only these nine fields; it carries no user id and no product id.
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("riskType", riskType);
		params.put("beginDate", startDate);
		params.put("endDate", endDate);
		params.put("planId", planId);
		params.put("email", email);
		params.put("phoneNumber", phone);
		params.put("cardNumber", license);
		params.put("realName", name);
		params.put("purchases", copies);
		return params;
	}

	public ArrayMap<String, String> buildWeatherParams(String userId, String productId, String copies, String email, String phone,
													   String cityName, String riskName, String startMonth, String license,
													   String docType, String name, String insuredAmount) {
		// The weather form's insured amount is sent under totalMoney, and the chosen month under
		// validityMonth.
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("userId", userId);
		params.put("productId", productId);
		params.put("purchases", copies);
		params.put("email", email);
		params.put("phoneNumber", phone);
		params.put("validityCity", cityName);
		params.put("riskName", riskName);
		params.put("validityMonth", startMonth);
		params.put("cardNumber", license);
		params.put("cardType", docType);
		params.put("realName", name);
		params.put("totalMoney", insuredAmount);
		return params;
	}

	public void postOrder(ArrayMap<String, String> params) {
		// The token is read from UserManager at call time, not passed in.
		subscriptions.add(dataManager.postOrder(UserManager.getInstance().getToken(), params)
				.subscribe(new Observer<ModulePostOrderV2>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// A transport error reaches deliver with no data, so it takes the same
						// failure path as a refusal.
						deliver(null, "网络异常，请稍后重试");
					}

					@Override
					public void onNext(ModulePostOrderV2 response) {
						// Success needs the code "10000" and a data block. Both branches pass the
						// server's message, and only success passes the order data.
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							deliver(response.getData(), response.getCodeMsg());
						} else {
							deliver(null, response.getCodeMsg());
						}
					}
				}));
	}

	/**
	 * A null data value marks failure. On success the code is set to 10000 and the order fields
	 * are copied.
	 */
	private void deliver(ModulePostOrderV2.DataBean data, String message) {
		if (view != null) {
			ModulePostOrder module = new ModulePostOrder();
			module.setMessage(message);
			if (data != null) {
				module.setCode(10000);
				ModulePostOrder.OrderDtoBean order = new ModulePostOrder.OrderDtoBean();
				order.setOrderNo(data.getOrderNumber());
				order.setProductName(data.getProductName());
				order.setCompanyLogo(data.getInsuranceCompanyLogo());
				order.setPayAmount(toDouble(data.getTotalMoney()));
				module.setOrderDto(order);
				view.postOrderSuccess(module);
			} else {
				// Only the first view is told to stop loading before the failure callback; the
				// second view just gets the failure.
				view.disLoading();
				view.postOrderFailed(module);
			}
		} else {
			ModulePostOrder2 module = new ModulePostOrder2();
			module.setMessage(message);
			if (data != null) {
				module.setCode(10000);
				ModulePostOrder2.OrderDtoBean order = new ModulePostOrder2.OrderDtoBean();
				order.setOrderNo(data.getOrderNumber());
				// The second view's bean also gets the product number as its insure product code.
				order.setInsureProductCode(data.getProductNumber());
				order.setProductName(data.getProductName());
				order.setCompanyLogo(data.getInsuranceCompanyLogo());
				order.setPayAmount(toDouble(data.getTotalMoney()));
				module.setOrderDto(order);
				view2.postOrderSuccess(module);
			} else {
				view2.postOrderFailed(module);
			}
		}
	}

	/**
	 * Loads the order to modify from the shop order detail.
	 */
	public void getOrderDetail(String token, String orderNo) {
		// Orders are converted by OrderDetailPresenter.toOrderDetail, so this form and the detail
		// screens see the same fields; every answer goes to the second view.
		subscriptions.add(dataManager.fetchMallOrderDetail(token, orderNo)
				.subscribe(new Observer<ModuleMallOrderDetail>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						ModuleOrderDetail module = new ModuleOrderDetail();
						module.setMessage("网络异常，请稍后重试");
						view2.orderDetailFailed(module);
					}

					@Override
					public void onNext(ModuleMallOrderDetail response) {
						ModuleOrderDetail module = new ModuleOrderDetail();
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							module.setCode(10000);
							module.setOrderDetailDto(OrderDetailPresenter.toOrderDetail(response.getData()));
							view2.orderDetailSuccess(module);
						} else {
							module.setMessage(response.getCodeMsg());
							view2.orderDetailFailed(module);
						}
					}
				}));
	}

	/**
	 * The clause key holds the clause addresses separated by commas; each is its own id.
	 */
	public ArrayList<String> getClauseIds(String clauseKey) {
		ArrayList<String> ids = new ArrayList<>();
		// For example "a, ,b" gives ["a", "b"], and an empty key gives an empty list because blank
		// pieces are dropped after trimming.
		for (String id : clauseKey.split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	public ArrayList<String> getClauseTitles(String clauseKey) {
		ArrayList<String> titles = new ArrayList<>();
		// A single clause gets the plain title, while three clauses get titles numbered 1 to 3, so
		// titles line up with getClauseIds by index.
		int count = getClauseIds(clauseKey).size();
		for (int i = 0; i < count; i++) {
			titles.add(count == 1 ? "保险条款" : "保险条款" + (i + 1));
		}
		return titles;
	}

	public void openClause(Activity activity, String id) {
		// The id is used as the address to open, and the page title is always the fixed clause
		// title.
		Navigator.openWebViewWithTitle(activity, id, "保险条款");
	}

	/**
	 * A null or non-numeric amount becomes 0 instead of failing the whole answer.
	 */
	private static double toDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
