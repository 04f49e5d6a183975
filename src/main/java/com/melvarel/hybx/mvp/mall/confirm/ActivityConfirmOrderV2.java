/*
 * Shows an insurance order for confirmation, applies a coupon and starts payment through WeChat,
 * Alipay or a web view. The order comes either as a serialized bean in the launching intent or,
 * when the screen reopens an existing order, from presenter.postOrderToPay, whose reply arrives in
 * orderToPayConfirmArrived. Both paths set orderData, payType and paymentType, then paint through
 * showOrderInfo and showMoneyInfo. The pay button builds a bottom sheet, and its channel choice
 * combined with payUrl, paymentType and payType decides which presenter request or screen follows.
 * Results come back through the presenter callbacks, the Alipay handler, onActivityResult for
 * coupons and onEventReceived, which open the success or failure screen and then finish.
 */
package com.melvarel.hybx.mvp.mall.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleWeChatSign;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mall.discount.select.ActivityDiscountSelect;
import com.melvarel.hybx.mvp.mall.pay.ActivityWebviewV2;
import com.melvarel.hybx.mvp.mall.payresultv3.payfail.ActivityPayFail;
import com.melvarel.hybx.mvp.mall.payresultv3.paysuccess.ActivityPaySuccess;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ActivityConfirmOrderV2 extends BaseBarActivity implements ConfirmOrderContract.ConfirmOrderView {
    @BindView(R.id.ll_to_discount)
    LinearLayout llToDiscount;

    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_num)
    RelativeLayout rlCopies;
    @BindView(R.id.ll_detail_address)
    LinearLayout llAddress;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.tv_productName)
    TextView tvRiskName;
    @BindView(R.id.tv_sum_data)
    TextView tvSum;

    //    城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    //    保障日期
    @BindView(R.id.tv_date)
    TextView tvDate;
    //    价格
    @BindView(R.id.tv_price_data)
    TextView tvPrice;
    //    份数
    @BindView(R.id.tv_count_data)
    TextView tvCount;
    @BindView(R.id.tv_detail_address)
    TextView tvAddress;

    //  公司logo
    @BindView(R.id.iv_company)
    ImageView ivIcon;
    //    底部金额 显示
    @BindView(R.id.bt_money)
    Button btMoney;

    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_insurance_total_money)
    TextView tvInsuranceTotalMoney;
    @BindView(R.id.tv_insurance_discount_money)
    TextView tvInsuranceDiscountMoney;
    @BindView(R.id.tv_insurance_payable_money)
    TextView tvInsurancePayableMoney;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.tv_discount_arrow)
    TextView tvDiscountArrow;

    /**
     * Read once when the activity object is constructed, and every presenter request in this class
     * sends this same value.
     */
    String userToken = UserManager.getInstance().getSid();
    private ConfirmOrderPresenter presenter;
    /**
     * The order being shown and paid. It is set in initData or orderToPayConfirmArrived, and
     * almost every other method reads it without a null check, so it must be set before they run.
     */
    private ModulePostOrderV2.DataBean orderData;
    private Context context = this;
    /**
     * Channel code taken from the order. In createPayDialog, 1 shows only WeChat, 2 shows only
     * Alipay and 3 shows both with nothing preselected. beforePayArrived also branches on it.
     */
    private int payType;
    /**
     * Order mode. With 1, coupons are refused and the pay button calls presenter.createOrder. With
     * 2, it requests a WeChat or Alipay signature.
     */
    private int paymentType = 0;

    private BottomSheetDialog payDialog;
    private Button aliPayButton, weChatPayButton, confirmButton;
    /**
     * Selection state of the pay sheet. The click listener never leaves both true, and the confirm
     * button needs one of them.
     */
    private boolean aliPaySelected, weChatPaySelected;
    /**
     * When any of fromOrderList, fromOrderDetail or fromFlag is set, an existing order is reopened
     * by number. It is then fetched again on every resume, and its coupon row is locked.
     */
    private boolean fromOrderList;
    private boolean fromFlag;
    /**
     * Created on the main thread without an explicit Looper, so handleMessage runs there.
     * payWithAlipay posts what-code 895 with the Alipay result map from its worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 895:
                    String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both branches open a result screen and then finish, so this page does
                        // not stay under it. "2" is the label given to the success screen, and the
                        // event path below passes "1".
                        toToPaySuccess("2");
                        finish();
                    } else {
                        toPayFail();
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Index of the applied coupon. It is sent as "position" to ActivityDiscountSelect and replaced
     * by the "position" that screen returns, or by -1 if none is returned.
     */
    private int selectedDiscountPosition = 0;
    private boolean fromOrderDetail;
    /**
     * Id of the applied coupon, sent with the WeChat and Alipay sign requests. It stays empty
     * until calculateBestDiscount or a coupon selection sets it.
     */
    private String selectedDurId = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_makesure_order);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("确认订单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ConfirmOrderPresenter();
        presenter.attachView(this, subscriptions);

        // A reopened order needs only its "orderNumber" extra. Otherwise the full bean must be
        // present under toActivityConfirm2, because its type codes are read right away.
        fromOrderList = getIntent().getBooleanExtra("orderList", false);
        fromOrderDetail = getIntent().getBooleanExtra("orderDetail", false);
        fromFlag = getIntent().getBooleanExtra("flag", false);

        if (fromOrderList || fromOrderDetail || fromFlag) {
            String orderNumber = getIntent().getStringExtra("orderNumber");
            presenter.postOrderToPay(userToken, orderNumber);
        } else {

            orderData = (ModulePostOrderV2.DataBean) getIntent().getSerializableExtra("toActivityConfirm2");
            payType = orderData.getPayType();
            paymentType = orderData.getPaymentType();
            showOrderInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For reopened orders the reply repaints the whole screen through
        // orderToPayConfirmArrived. For a passed-in bean, only payType is read again.
        if (fromOrderList || fromOrderDetail || fromFlag) {
            String orderNumber = getIntent().getStringExtra("orderNumber");
            presenter.postOrderToPay(userToken, orderNumber);
        } else {
            payType = orderData.getPayType();
        }
    }

    @Override
    public void orderToPayConfirmArrived(ModulePostOrderV2 module) {
        // Replaces the order with the server copy and resets both type codes before painting,
        // because showMoneyInfo and the pay sheet read them.
        orderData = module.getData();
        paymentType = orderData.getPaymentType();
        payType = orderData.getPayType();
        showOrderInfo();
    }

    @Override
    public void getWeChatSignArrived(ModuleWeChatSign module) {
        showMsg("正在跳转微信支付...");
        // Reply to the paymentType 2 WeChat request. Its fields match payWithWeChat's parameters
        // one to one.
        ModuleWeChatSign.DataBean data = module.getData();
        payWithWeChat(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());
    }

    @Override
    public void getAPayArrived(ModuleWeChatSign module) {
        // The Alipay sign reply carries the complete order string in its sign field, and payV2
        // receives it unchanged.
        final String orderInfo = module.getData().getSign();
        payWithAlipay(orderInfo);
    }

    private void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityConfirmOrderV2.this);
                // payV2 returns only when the Alipay flow ends. Its map, which includes the
                // resultStatus key that the handler reads, is passed on as msg.obj.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 895;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 显示订单信息
     */
    private void showOrderInfo() {
        // Callers must set orderData and both type codes first. This method fills the header, then
        // the product rows and then the money rows.
        tvRiskName.setText(orderData.getProductName());
        tvName.setText("被保险人：" + orderData.getInsuredName());
        ImageLoader2.loadImage(this, orderData.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivIcon);
        tvStart.setText("起保时间：" + orderData.getBeginTime());
        // Either of these two fixed end-time strings is shown as the lifelong label instead of a
        // date.
        if ("00000000235959".equals(orderData.getEndTime()) || "0000-00-00 23:59:59".equals(orderData.getEndTime())) {
            tvEnd.setText("终保时间：" + "终生");
        } else {
            tvEnd.setText("终保时间：" + orderData.getEndTime());
        }
        // The total is shown as the raw server string with the yuan suffix and no reformatting.
        tvSum.setText(orderData.getTotalMoney() + "元");

        applyProductLayout(orderData.getProductNumber());
        showMoneyInfo();
    }

    /**
     * 金额 相关
     */
    private void showMoneyInfo() {
        tvInsuranceTotalMoney.setText("保　　费：￥" + orderData.getTotalMoney());
        // Reopened orders show the server's own payable and discount amounts and lock the coupon
        // row. A new order picks its coupon locally.
        if (fromOrderList || fromOrderDetail || fromFlag) {
            tvDiscountNum.setVisibility(View.GONE);
            llToDiscount.setClickable(false);
            tvDiscountArrow.setVisibility(View.GONE);

            tvInsurancePayableMoney.setText("应付金额：￥" + orderData.getPayableMoney());
            tvInsuranceDiscountMoney.setText("优惠金额：-￥" + orderData.getDisMoney());

            tvDiscountMoney.setText("-￥" + formatMoney(orderData.getDisMoney()));
            // If the server sends no payable amount, the pay button falls back to the total.
            if (orderData.getPayableMoney() == null || "".equals(orderData.getPayableMoney())) {
                btMoney.setText(orderData.getTotalMoney() + "元");
            } else {
                btMoney.setText(orderData.getPayableMoney() + "元");
            }

        } else {
            List<BeanDiscount.DataBean.DiscountListBean> discountList = orderData.getDiscountList();
            tvDiscountNum.setVisibility(View.VISIBLE);
            tvDiscountArrow.setVisibility(View.VISIBLE);
            llToDiscount.setClickable(true);
            // With coupons, the largest discount is applied up front. For example, a total of 200
            // with a rate-8.5 coupon and a fixed 25 coupon gives a discount of 30.00 and a payable
            // amount of 170.00 on the button.
            if (discountList != null && discountList.size() > 0) {
                //优惠券张数
                tvDiscountNum.setText(discountList.size() + "张可用");
                tvDiscountNum.setBackgroundResource(R.drawable.shape_rec_corner_red);

                // paymentType 1 refuses coupons, so none is taken off
                String disMoney = paymentType == 1 ? "0" : calculateBestDiscount(orderData.getTotalMoney(), discountList);
                // Because of the ternary above, calculateBestDiscount runs only when paymentType
                // is not 1. Only then does it set selectedDiscountPosition and selectedDurId.
                tvDiscountMoney.setText("-￥" + formatMoney(disMoney));
                tvInsuranceDiscountMoney.setText("优惠金额：-￥" + disMoney);
                tvInsurancePayableMoney.setText("应付金额：￥" + calculatePayable(orderData.getTotalMoney(), disMoney));
                btMoney.setText(calculatePayable(orderData.getTotalMoney(), disMoney) + "元");
                llToDiscount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (paymentType == 1) {
                            showMsg("该险种不能使用优惠券");
                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra("toDiscountSelect", orderData);
                            intent1.putExtra("position", selectedDiscountPosition);
                            intent1.setClass(context, ActivityDiscountSelect.class);
                            // onActivityResult matches request code 43 to apply the coupon
                            // returned from the selection screen.
                            startActivityForResult(intent1, 43);
                        }
                    }
                });
            } else {
                //初始金额显示成本金额
                btMoney.setText(orderData.getTotalMoney() + "元");
                // With no coupons, the button shows the plain total and both breakdown rows are
                // hidden.
                tvInsuranceDiscountMoney.setVisibility(View.GONE);
                tvInsurancePayableMoney.setVisibility(View.GONE);

                //优惠券张数
                tvDiscountNum.setText("没有可用优惠券");
                tvDiscountNum.setBackground(null);
                llToDiscount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMsg("没有可用优惠券");
                    }
                });
            }
        }
    }

    /**
     * 获取优惠力度最大的优惠金额，并记录该优惠券的位置和ID
     */
    private String calculateBestDiscount(String totalMoney, List<BeanDiscount.DataBean.DiscountListBean> discountList) {
        // Starts with the first coupon's id and "0" as the best amount, which assumes a non-empty
        // list. Only a strictly larger amount replaces the best, so the earlier coupon wins a tie.
        // If nothing exceeds zero, the first id is kept.
        String discountStr = "";
        String disMoney = "0";
        selectedDurId = discountList.get(0).getDurId();
        for (int i = 0; i < discountList.size(); i++) {
            double discountRate;
            switch (discountList.get(i).getDiscountType()) {
                case 1:
                    // Type 1 is a rate out of ten, and the discount is the share not paid. For
                    // example, rate 8.5 on 200 gives (10 - 8.5) * 200 / 10 = 30.0.
                    discountRate = (10.0 - Double.parseDouble(discountList.get(i).getDiscountRate())) * Double.parseDouble(totalMoney) / 10.0;
                    discountStr = discountRate + "";
                    break;
                case 2:
                    // Types 2 and 3 carry a ready amount as a string, and any other type counts as
                    // zero.
                    discountStr = discountList.get(i).getDiscountMoney();
                    break;
                case 3:
                    discountStr = discountList.get(i).getDiscountCash();
                    break;
                default:
                    discountStr = "0";
                    break;
            }

            // Every candidate is parsed as a double, so a non-numeric amount or rate throws
            // NumberFormatException here or above.
            Double aDouble = Double.parseDouble(discountStr);
            Double aDouble2 = Double.parseDouble(disMoney);
            if (aDouble > aDouble2) {
                double a = Double.parseDouble(discountStr);
                // The winning amount is rounded to two decimals with DecimalFormat's default
                // half-even rounding, and later comparisons parse that rounded string.
                DecimalFormat df = new DecimalFormat("#0.00");
                disMoney = df.format(a);
                selectedDiscountPosition = i;
                selectedDurId = discountList.get(i).getDurId();
            }
        }
        return disMoney;
    }

    private void applyProductLayout(String productNumber) {
        // PN1001 shows city, period, price and copies. PN1022 and PN1023 show only an address row,
        // which is hidden when empty. Any other number hides all those rows. A null number throws,
        // because a String switch calls hashCode.
        switch (productNumber) {
            case "PN1001":
                tvCity.setText("城        市：" + orderData.getValidityCity());
                tvDate.setText("保障日期：" + orderData.getValidityMonth());

                tvPrice.setText(orderData.getPrice());
                tvCount.setText(orderData.getPurchases());
                break;
            case "PN1022":
            case "PN1023":
                if (orderData.getAddress() == null || TextUtils.isEmpty(orderData.getAddress())) {
                    llAddress.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(orderData.getAddress());
                }

                tvCity.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                rlCopies.setVisibility(View.GONE);
                break;
            default:
                tvCity.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                rlCopies.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.button3)
    public void showPayWayDialog() {
        // This call builds a fresh pay dialog on every click, so the selection buttons reflect the
        // current payType.
        createPayDialog();
        payDialog.show();
    }

    private void createPayDialog() {
        // Each call replaces payDialog and the button fields, so the listeners always act on the
        // sheet currently showing.
        payDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_detail, null);
        payDialog.setContentView(view);
        TextView tvTestNum = (TextView) view.findViewById(R.id.tv_payNum_data);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        aliPayButton = (Button) view.findViewById(R.id.bt_blue_alipay);
        RelativeLayout rlAliPay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        weChatPayButton = (Button) view.findViewById(R.id.bt_blue_weChat_pay);
        RelativeLayout rlWeChatPay = (RelativeLayout) view.findViewById(R.id.rl_weChat_pay);
        // For any value other than 1, 2 or 3, both rows stay visible and the selection flags keep
        // their previous values.
        switch (payType) {
            case 1:
                rlAliPay.setVisibility(View.GONE);
                weChatPayButton.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                weChatPaySelected = true;
                aliPaySelected = false;
                break;
            case 2:
                rlWeChatPay.setVisibility(View.GONE);
                aliPayButton.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                weChatPaySelected = false;
                aliPaySelected = true;
                break;
            case 3:
                weChatPaySelected = false;
                aliPaySelected = false;
                break;
        }
        confirmButton = (Button) view.findViewById(R.id.button3);
        confirmButton.setOnClickListener(new PayDialogClickListener());
        ivCancel.setOnClickListener(new PayDialogClickListener());
        aliPayButton.setOnClickListener(new PayDialogClickListener());
        weChatPayButton.setOnClickListener(new PayDialogClickListener());
        // The sheet's amount is copied from the pay button text, so it includes any coupon already
        // applied.
        tvTestNum.setText(btMoney.getText().toString().trim());
    }

    //  点击事件
    class PayDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each view gets its own instance, and the clicked view's id selects the action.
            switch (v.getId()) {


                case R.id.iv_cancel:
                    payDialog.dismiss();
                    break;

                case R.id.bt_blue_alipay:
                    // Tapping toggles the channel, and selecting one channel clears the other.
                    aliPaySelected = !aliPaySelected;
                    if (aliPaySelected) {
                        weChatPaySelected = false;
                        aliPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        weChatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        aliPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;

                case R.id.bt_blue_weChat_pay:
                    weChatPaySelected = !weChatPaySelected;
                    if (weChatPaySelected) {
                        aliPaySelected = false;
                        weChatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        //点击微信支付时，设置微信支付按钮为选中状态
                        aliPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        weChatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;

                case R.id.button3:
                    if ((!aliPaySelected) && (!weChatPaySelected)) {
                        showMsg("请选择支付方式");
                    } else {
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        // A non-empty payUrl sends either channel to the web view, whatever
                        // paymentType is. Without it, paymentType chooses the request, and any
                        // value other than 1 or 2 only closes the sheet.
                        String payUrl = orderData.getPayUrl();
                        if (payUrl == null || payUrl.isEmpty()) {
                            if (paymentType == 1) {
                                // With paymentType 1, the Alipay selection or the WeChat-only
                                // payType 1 issues a request. Its reply is handled in beforePayArrived.
                                if (aliPaySelected || (weChatPaySelected && payType == 1)) {
                                    presenter.createOrder(userToken, orderData.getOrderNumber(), orderData.getProductNumber(), payType);
                                    showLoading();
                                }
                            } else if (paymentType == 2) {
                                // Both checks run, but at most one flag is true, so only one sign
                                // request is sent. Its reply arrives in getWeChatSignArrived or
                                // getAPayArrived.
                                if (weChatPaySelected) {
                                    presenter.getWeChatSign(userToken, orderData.getOrderNumber(), selectedDurId);
                                    showLoading();
                                }

                                if (aliPaySelected) {
                                    presenter.getAPaySign(userToken, orderData.getOrderNumber(), selectedDurId);
                                    showLoading();
                                }
                            }

                        } else {
                            // Uses the same extras as the Alipay case of beforePayArrived, plus
                            // payUrl. aliPay is true even when WeChat was picked.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("aliPay", true);
                            bundle.putString("orderNumber", orderData.getOrderNumber());
                            bundle.putString("productNumber", orderData.getProductNumber());
                            bundle.putString("payUrl", orderData.getPayUrl());
                            bundle.putString("productName", orderData.getProductName() + "");
                            bundle.putString("orderPrice", orderData.getPayableMoney() + "");
                            Navigator.startActivityWithExtras(ActivityConfirmOrderV2.this, ActivityWebviewV2.class, bundle);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void beforePayArrived(ModuleConfirmOrderV2 module) {
        // Reply to presenter.createOrder. Payment type 1 passes the returned WeChat fields to
        // payWithWeChat. Type 2 hands the whole reply to ActivityWebviewV2 under
        // webViewAliPayToResult.
        hideLoading();
        ModuleConfirmOrderV2.DataBean payData = module.getData();
        switch (payType) {
            case 1:
                showMsg("正在跳转微信支付...");
                payWithWeChat(payData.getAppid(), payData.getPartnerid(), payData.getPrepayid(), payData.getNoncestr(), payData.getTimestamp(), payData.getSign());
                break;
            case 2:
                showMsg("正在跳转支付宝...");
                Bundle bundle = new Bundle();
                bundle.putBoolean("aliPay", true);
                bundle.putString("orderNumber", orderData.getOrderNumber());
                bundle.putString("productNumber", orderData.getProductNumber());
                bundle.putString("productName", orderData.getProductName() + "");
                bundle.putString("orderPrice", orderData.getPayableMoney() + "");
                bundle.putSerializable("webViewAliPayToResult", payData);
                Navigator.startActivityWithExtras(this, ActivityWebviewV2.class, bundle);
                break;
        }
    }

    private void payWithWeChat(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        // If WeChat is missing, no payment starts, so the loading indicator is cleared here.
        if (!api.isWXAppInstalled()) {
            showMsg("未安装微信客户端或未登录微信");
            disLoading();
        } else {
            // 将该app注册到微信
            api.registerApp(appId);
            // 调起微信支付
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            // packageValue is the fixed string "Sign=WXPay". Every other field is passed through
            // unchanged from the server reply.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            api.sendReq(req);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including when a payment app or the web view opens, clears the loading
        // indicator.
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置优惠券
        if (resultCode == RESULT_OK && requestCode == 43) {
            data.getBooleanExtra("isSelect", false);
            int discountType = data.getIntExtra("discountType", 2);
            selectedDiscountPosition = data.getIntExtra("position", -1);
            selectedDurId = data.getStringExtra("durId");
            String payableMoney1 = "";
            switch (discountType) {
                case 1:
                    String[] discountStr1 = splitDiscountAmounts(orderData.getTotalMoney(), data.getStringExtra("discountRate"));
                    String disMoney = discountStr1[0];
                    payableMoney1 = discountStr1[1];
                    tvDiscountMoney.setText("-￥" + disMoney);
                    tvInsuranceDiscountMoney.setText("优惠金额：-￥" + disMoney);
                    break;
                case 2:
                    payableMoney1 = calculatePayable(orderData.getTotalMoney(), data.getStringExtra("discountMoney"));
                    tvDiscountMoney.setText("-￥" + data.getStringExtra("discountMoney"));
                    tvInsuranceDiscountMoney.setText("优惠金额：-￥" + data.getStringExtra("discountMoney"));
                    break;
                case 3:
                    payableMoney1 = calculatePayable(orderData.getTotalMoney(), data.getStringExtra("discountCash"));
                    tvDiscountMoney.setText("-￥" + data.getStringExtra("discountCash"));
                    tvInsuranceDiscountMoney.setText("优惠金额：-￥" + data.getStringExtra("discountCash"));
                    break;
            }
            btMoney.setText(payableMoney1 + "元");
            tvInsurancePayableMoney.setText("应付金额：￥" + payableMoney1);
        }
    }

    @Override
    public void disLoading() {
        // Contract method. payWithWeChat also calls it when WeChat is missing.
        hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // Event 128 only closes the screen. Event 132 opens the success screen with label "1", and
        // 1321 opens the failure screen, each before finishing.
        switch (event.type) {
            case 128:
                finish();
                break;

            case 132:
                toToPaySuccess("1");
                finish();
                break;

            case 1321:
                toPayFail();
                finish();
                break;

        }
    }

    /**
     * 跳转 支付 成功 页面
     * payType 支付方式
     */
    private void toToPaySuccess(String payType) {
        Bundle bundle = new Bundle();
        // The parameter hides the payType field and is only a label. Appending "" turns a null
        // product name or payable amount into the text "null" instead of throwing.
        bundle.putString("payType", payType + "");
        bundle.putString("productName", orderData.getProductName() + "");
        bundle.putString("orderPrice", orderData.getPayableMoney() + "");
        bundle.putString("orderNumber", orderData.getOrderNumber());
        Navigator.startActivityWithExtras(this, ActivityPaySuccess.class, bundle);
    }

    /**
     * 跳转 支付 失败 页面
     */
    private void toPayFail() {
        Bundle bundle = new Bundle();
        // The failure screen receives only the order number.
        bundle.putString("orderNumber", orderData.getOrderNumber());

        Navigator.startActivityWithExtras(this, ActivityPayFail.class, bundle);
    }

    private String[] splitDiscountAmounts(String totalMoney, String discountRateString) {
        // Returns {discount, payable}, both formatted to two decimals from a rate out of ten. For
        // example, 200 at rate 7 gives "60.00" and "140.00".
        String[] discountStr = new String[2];
        double amount = Double.parseDouble(totalMoney);
        double rate = Double.parseDouble(discountRateString);

        DecimalFormat df = new DecimalFormat("#0.00");

        double discountMoney = (10.0 - rate) * amount / 10.0;
        discountStr[0] = df.format(discountMoney);

        double payableMoney = amount * rate / 10.0;
        discountStr[1] = df.format(payableMoney);

        return discountStr;
    }

    private String calculatePayable(String totalMoney, String discountMoney) {
        // Both amounts are rounded to whole cents before subtracting. For example, 200.00 - 30.00
        // gives 20000 - 3000 = 17000 cents, shown as "170.00".
        int money1 = (int) Math.round(Double.parseDouble(totalMoney) * 100);
        int money2 = (int) Math.round(Double.parseDouble(discountMoney) * 100);

        double payableMoney = ((double) (money1 - money2)) / 100;
        DecimalFormat df = new DecimalFormat("#0.00");
        String formattedString = df.format(payableMoney);
        return formattedString;
    }

    private String formatMoney(String money) {
        // For example, "5" becomes "5.00". A null string makes parseDouble throw
        // NullPointerException, and a non-numeric one makes it throw NumberFormatException.
        double amount = Double.parseDouble(money);

        DecimalFormat df = new DecimalFormat("#0.00");
        String formattedString = df.format(amount);
        return formattedString;
    }
}
