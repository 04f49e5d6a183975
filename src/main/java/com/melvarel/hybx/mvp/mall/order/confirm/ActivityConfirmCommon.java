/*
 * Confirms one insurance order before payment: it reads the order from one of three intent extras,
 * shows its summary, and offers a bottom-sheet dialog whose pay button asks DataRepository for a
 * WeChat payment signature and hands it to the WeChat SDK as a PayReq. initViews runs
 * readIntentData before fillViews and createPayDialog, since both read the fields it sets. The
 * outcome comes back as events: type 132 opens the pay result page with the order number and
 * product code, and type 128 just closes the screen. The dialog's Alipay and WeChat buttons share
 * a pair of checked flags of which at most one is true.
 */
package com.melvarel.hybx.mvp.mall.order.confirm;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.ConfirmDataCommon;
import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.data.module.ModuleOrderList;
import com.melvarel.hybx.data.module.ModulePostOrder2;
import com.melvarel.hybx.data.module.ModuleWeChatSign;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mall.pay.ActivityPayResult;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

public class ActivityConfirmCommon extends BaseBarActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.tv_sum_data)
    TextView tvSumData;
    @BindView(R.id.line3)
    View line3;
    /**
     * Together with payFromDetail, read from intent extras to decide which extra readIntentData
     * parses.
     */
    private boolean payFromList;
    private boolean payFromDetail;
    private String productCode;
    private String orderNo;
    /**
     * Set only on the new-order path, where the intent carries a ModulePostOrder2 rather than an
     * existing order.
     */
    private ModulePostOrder2.OrderDtoBean orderDto;
    private BottomSheetDialog payDetailDialog;
    /**
     * Toggled by the dialog's option buttons; selecting one always clears the other, so at most
     * one is true.
     */
    private boolean alipayChecked;
    private boolean wechatChecked;
    private Button payButton;
    /**
     * Text form of the order amount, shown in tvSumData, btMoney and the dialog's amount line.
     */
    private String payAmount;
    private Button alipayButton;
    private Button wechatPayButton;
    private boolean modifyList;
    private boolean modifyDetail;
    private String productName;
    private String insuredName;
    private String effectStartDate;
    private String effectEndDate;
    private String companyLogo;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_makesure_order);
    }

    @Override
    protected void initData() {
        titleTextCenter.setText("确认订单");
    }

    @Override
    protected void initViews() {
        tvCity.setVisibility(View.GONE);
        rlPrice.setVisibility(View.GONE);
        rlNum.setVisibility(View.GONE);
        tvDate.setVisibility(View.GONE);

        // Must come first: fillViews and createPayDialog read the fields set here, and with no
        // matching extra they stay null, so the concatenated texts show "null".
        readIntentData();
        fillViews();
        // payDetail builds a new dialog on each bt_pay click, so the button fields always refer to
        // the most recently inflated dialog.
        createPayDialog();
    }

    private void fillViews() {
        tvProductName.setText(productName);
        tvName.setText("被  保  人：" + insuredName);
        tvStart.setText("保障期限：自" + effectStartDate + "起");
        tvEnd.setText("                    至" + effectEndDate + "止");
        ImageLoader2.loadImage(this, companyLogo, R.drawable.icon_avatar_default_72, ivCompany);
        tvSumData.setText("￥" + payAmount);
        btMoney.setText(payAmount + "元");
    }

    private void readIntentData() {
        payFromDetail = getIntent().getBooleanExtra("detailToPay", false);// 跳到付款页面的来源
        payFromList = getIntent().getBooleanExtra("listToPay", false);
        modifyList = getIntent().getBooleanExtra("modifyList", false);
        modifyDetail = getIntent().getBooleanExtra("modifyDetail", false);
        // Source precedence: detail beats list, and list beats a fresh order; for example, with
        // both detailToPay and listToPay true, only orderDetailToPay2 is read.
        if (payFromDetail) {
            ModuleOrderDetail.OrderDetailDtoBean detailOrder = (ModuleOrderDetail.OrderDetailDtoBean) getIntent().getSerializableExtra("orderDetailToPay2");
            if (detailOrder != null) {
                detailOrder.getProductId();
                productCode = detailOrder.getProductId();
                productName = detailOrder.getProductName();
                companyLogo = detailOrder.getCompanyLogo();
                insuredName = detailOrder.getInsuredPersonName();
                // Concatenating with an empty string turns the amount into its string form, which
                // is then shown unchanged in three views.
                payAmount = "" + detailOrder.getPayAmount();
                effectStartDate = detailOrder.getEffectStartDate();
                effectEndDate = detailOrder.getEffectEndDate();
                orderNo = detailOrder.getOrderNo();
            }
        } else if (payFromList) {
            // List orders supply the logo through getLogoImage, where the other two sources use
            // getCompanyLogo.
            ModuleOrderList.DataBean listOrder = (ModuleOrderList.DataBean) getIntent().getSerializableExtra("orderListToPay");
            if (listOrder != null) {
                productCode = listOrder.getProductId();
                productName = listOrder.getProductName();
                companyLogo = listOrder.getLogoImage();
                insuredName = listOrder.getInsuredPersonName();
                payAmount = "" + listOrder.getPayAmount();
                effectStartDate = listOrder.getEffectStartDate();
                effectEndDate = listOrder.getEffectEndDate();
                orderNo = listOrder.getOrderNo();
            }
        } else {
            ModulePostOrder2 orderInfo2 = (ModulePostOrder2) getIntent().getSerializableExtra("toActivityConfirm2");
            if (orderInfo2 != null) {
                orderDto = orderInfo2.getOrderDto();
                productCode = orderDto.getInsureProductCode();
                payAmount = "" + orderDto.getPayAmount();
                productName = orderDto.getProductName();
                insuredName = orderDto.getInsuredName();
                effectStartDate = orderDto.getEffectStartTime();
                effectEndDate = orderDto.getEffectEndTime();
                companyLogo = orderDto.getCompanyLogo();
                orderNo = orderDto.getOrderNo();
            }
        }
    }

    /**
     * Runs for bt_pay through the generated binding; it recreates the dialog before showing it so
     * the amount line reflects the current payAmount.
     */
    @OnClick(R.id.bt_pay)
    public void payDetail() {
        createPayDialog();
        payDetailDialog.show();
    }

    private void createPayDialog() {
        payDetailDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_detail, null);
        payDetailDialog.setContentView(dialogView);
        ImageView cancelIcon = (ImageView) dialogView.findViewById(R.id.iv_cancel);// 叉叉，关闭支付弹窗
        alipayButton = (Button) dialogView.findViewById(R.id.bt_blue_alipay);// 支付宝选项
        RelativeLayout alipayLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_alipay);// 支付宝选项
        // The Alipay row is hidden, leaving WeChat as the only visible option; the pay button also
        // ignores both flags and always takes the WeChat path.
        alipayLayout.setVisibility(View.GONE);
        wechatPayButton = (Button) dialogView.findViewById(R.id.bt_blue_weChat_pay);// 微信支付选项
        payButton = (Button) dialogView.findViewById(R.id.button3);// 支付按钮
        // All four views get their own PayOptionClickListener, but each instance dispatches only
        // on the clicked view's id, so sharing one would behave the same.
        payButton.setOnClickListener(new PayOptionClickListener());
        cancelIcon.setOnClickListener(new PayOptionClickListener());
        alipayButton.setOnClickListener(new PayOptionClickListener());
        wechatPayButton.setOnClickListener(new PayOptionClickListener());
        TextView tvPayNum = (TextView) dialogView.findViewById(R.id.tv_payNum_data);// 支付金额
        tvPayNum.setText(payAmount);
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            // Event type 128 closes the screen without opening any other page.
            case 128:
                finish();
                break;
            case 132:
                // open the payment result page for this order
                Bundle bundle = new Bundle();
                // The order number travels twice: as a plain "orderNo" string and inside the
                // ConfirmDataCommon together with the product code.
                bundle.putBoolean("common", true);
                bundle.putString("orderNo", orderNo);// 订单编号
                ConfirmDataCommon confirmDataCommon = new ConfirmDataCommon();
                confirmDataCommon.orderNo = orderNo;
                confirmDataCommon.productCode = productCode;
                bundle.putSerializable("toActivityPayResult", confirmDataCommon);
                Navigator.startActivityWithExtras(this, ActivityPayResult.class, bundle);
                // Finishing after the result page starts drops this confirm screen from the back
                // stack.
                finish();
                break;
        }
    }

    /**
     * Inner, non-static class so it can read and change the activity's dialog, buttons and checked
     * flags directly.
     */
    class PayOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel:// 关闭支付弹窗
                    payDetailDialog.dismiss();
                    break;
                case R.id.bt_blue_alipay:
                    // Tapping a checked option unchecks it; tapping an unchecked one checks it and
                    // clears WeChat. Example: both false, tap Alipay gives alipay true; tap WeChat
                    // then gives wechat true and alipay false.
                    if (alipayChecked) {
                        alipayChecked = !alipayChecked;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        alipayChecked = !alipayChecked;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        wechatChecked = false;
                        wechatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;
                case R.id.bt_blue_weChat_pay:
                    // Mirror of the Alipay case with the roles swapped.
                    if (wechatChecked) {
                        wechatChecked = !wechatChecked;
                        wechatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        wechatChecked = !wechatChecked;
                        wechatPayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        alipayChecked = false;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;
                case R.id.button3:// 点击支付
                    // Starts the payment request with a fresh map; requestWechatPay fills it with
                    // the order number, pay way and token.
                    Map<String, String> params = new HashMap<>();
                    requestWechatPay(params);
                    break;
            }
        }

        public void requestWechatPay(Map<String, String> params) {
            // The loading indicator is hidden in onError and at the start of launchWeChatPay;
            // onCompleted leaves it alone.
            showLoading();
            params.put("orderNo", orderNo);
            params.put("payWay", "10000");
            params.put("userId", UserManager.getInstance().getToken());
            // The signature is requested with the user token and order number; the subscription is
            // added to subscriptions so the activity keeps a handle on it.
            Subscription subscription = DataRepository.getInstance().fetchWeChatSign(UserManager.getInstance().getToken(), orderNo, "")
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            // The Observer is raw, so items arrive as Object and are cast; an item
                            // of another type throws ClassCastException here.
                            launchWeChatPay((ModuleWeChatSign) o);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showToast("支付请求失败，请重试");
                        }

                        public void launchWeChatPay(ModuleWeChatSign sign) {
                            hideLoading();
                            showToast("正在跳转支付...");
                            ModuleWeChatSign.DataBean data = sign.getData();
                            // The app id comes from the signature response, and the API is
                            // registered with it before any request is sent.
                            IWXAPI api = WXAPIFactory.createWXAPI(ActivityConfirmCommon.this, data.getAppid(), false);
                            api.registerApp(data.getAppid());
                            PayReq request = new PayReq();
                            request.appId = data.getAppid();
                            request.partnerId = data.getPartnerid();
                            request.prepayId = data.getPrepayid();
                            // The WeChat SDK expects this fixed package value for app payments;
                            // the other fields are copied unchanged from the server's signed data.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = data.getNoncestr();
                            request.timeStamp = data.getTimestamp();
                            request.sign = data.getSign();
                            // sendReq only hands the request to WeChat; no pay result is handled
                            // in this method.
                            api.sendReq(request);
                        }
                    });
            subscriptions.add(subscription);
        }
    }
}
