/*
 * Loads one shop order by token and order id and hands it to the view converted into the older
 * ModuleOrderDetail. getOrderDetail and loadOrderDetail share one request path and differ only in
 * the flag that picks the orderDetail* or orderDetail2* callback pair, so a screen can tell the
 * two answers apart. attachView must run first, since the request adds to its subscription set and
 * answers through its view. toOrderDetail is static and is also used by PostOrderPresenter to load
 * an order for modifying.
 */
package com.melvarel.hybx.mvp.mall.detail.order;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModuleOrderDetail;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older order detail screens. The order comes from the shop order detail
 * (fetchMallOrderDetail) and is handed over in the older ModuleOrderDetail.
 */
public class OrderDetailPresenter {
	private OrderDetailContract.OrderDetailView view;
	private CompositeSubscription subscriptions;

	public void attachView(OrderDetailContract.OrderDetailView view, CompositeSubscription subscriptions) {
		this.view = view;
		this.subscriptions = subscriptions;
	}

	public void getOrderDetail(String token, String orderId) {
		request(token, orderId, false);
	}

	public void loadOrderDetail(String token, String orderId) {
		request(token, orderId, true);
	}

	/**
	 * The flag is final so the anonymous observer can read it: true routes success and failure to
	 * the orderDetail2* callbacks, false to orderDetail*.
	 */
	private void request(String token, String orderId, final boolean second) {
		subscriptions.add(DataRepository.getInstance().fetchMallOrderDetail(token, orderId)
				.subscribe(new Observer<ModuleMallOrderDetail>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// A transport error gets a fresh module holding only the fixed message;
						// its code is left unset.
						ModuleOrderDetail module = new ModuleOrderDetail();
						module.setMessage("网络异常，请稍后重试");
						failed(module);
					}

					@Override
					public void onNext(ModuleMallOrderDetail response) {
						ModuleOrderDetail module = new ModuleOrderDetail();
						// Success needs both the string code "10000" and a non-null data block;
						// the old bean then gets the int code 10000.
						if ("10000".equals(response.getCode()) && response.getData() != null) {
							module.setCode(10000);
							module.setOrderDetailDto(toOrderDetail(response.getData()));
							if (second) {
								view.orderDetail2Success(module);
							} else {
								view.orderDetailSuccess(module);
							}
						} else {
							// A server refusal carries the server's own message into the failure
							// callback.
							module.setMessage(response.getCodeMsg());
							failed(module);
						}
					}

					// The single place that picks the failure callback, shared by the error and
					// refusal paths.
					private void failed(ModuleOrderDetail module) {
						if (second) {
							view.orderDetail2Failed(module);
						} else {
							view.orderDetailFailed(module);
						}
					}
				}));
	}

	/**
	 * Shop order in the older bean; the status is the shop's status code.
	 */
	public static ModuleOrderDetail.OrderDetailDtoBean toOrderDetail(ModuleMallOrderDetail.DataBean data) {
		ModuleOrderDetail.OrderDetailDtoBean order = new ModuleOrderDetail.OrderDetailDtoBean();
		// pkSid takes the numeric product id as is, while productId takes its string form.
		order.setPkSid(data.getProductId());
		order.setProductId(String.valueOf(data.getProductId()));
		order.setProductName(data.getProductName());
		order.setCompanyLogo(data.getInsuranceCompanyLogo());
		order.setCompanyPhone(data.getCompanyPhone());
		order.setOrderNo(data.getOrderNumber());
		order.setCreateTime(data.getCreatedTime());
		order.setCopies(data.getPurchases());
		order.setEffectStartDate(data.getBeginTime());
		order.setEffectEndDate(data.getEndTime());
		order.setPolicyHolderName(data.getRealName());
		order.setHolderPhone(data.getPhoneNumber());
		order.setHolderDocNo(data.getCardNumber());
		order.setHolderEmail(data.getEmail());
		// Only the first insured person is copied; a null or empty list leaves both insured fields
		// unset.
		if (data.getInsuredList() != null && data.getInsuredList().size() > 0) {
			order.setInsuredPersonName(data.getInsuredList().get(0).getInsuredName());
			order.setInsuredDocNo(data.getInsuredList().get(0).getCardNumber());
		}
		order.setPayAmount(toDouble(data.getTotalMoney()));
		order.setActualPayAmount(toDouble(data.getActualPayment()));
		order.setPayWay(data.getPaymentType());
		order.setInsuredCity(data.getValidityCity());
		order.setInsuredMonth(data.getValidityMonth());
		order.setInsurePlanId(data.getPlanId());
		order.setOrderStatus(data.getStatusSon());
		// The liability list is always set, and it is empty when the coverage list is null.
		List<ModuleOrderDetail.OrderDetailDtoBean.InsureLiabilitiesBean> liabilities = new ArrayList<>();
		if (data.getCoverageList() != null) {
			for (ModuleMallOrderDetail.DataBean.CoverageListBean row : data.getCoverageList()) {
				ModuleOrderDetail.OrderDetailDtoBean.InsureLiabilitiesBean liability = new ModuleOrderDetail.OrderDetailDtoBean.InsureLiabilitiesBean();
				liability.setSimpleDescription(row.getContent());
				liability.setInsuredAmount(row.getCoverage());
				liabilities.add(liability);
			}
		}
		order.setInsureLiabilities(liabilities);
		return order;
	}

	/**
	 * For example "12.50" gives 12.5, while null (a NullPointerException) or "abc" (a
	 * NumberFormatException) falls into the catch and gives 0.
	 */
	private static double toDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
