/*
 * Shows a confirmation screen for an insurance order and lets the user pay for it through a
 * bottom-sheet dialog. initData attaches an OrderPresenter, then loadOrderData copies the order
 * fields from the launching intent into instance fields, and fillOrderInfo renders them. The
 * intent carries either an order-detail bean or a freshly posted order. Tapping pay builds a new
 * dialog whose cancel, option and confirm buttons share one listener class. Choosing Alipay asks
 * the presenter for a pay request, and its success callback stores the URL that confirm later
 * opens in a web view.
 */
package com.melvarel.hybx.mvp.mall.order.confirm;

import android.support.design.widget.BottomSheetDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrder;
import com.melvarel.hybx.data.module.ModuleToPay;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;

public class ActivityConfirmWeather extends BaseBarActivity implements PayContract.PayView {

    @BindView(R.id.tv_productName)
    TextView tvRiskName;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_company)
    ImageView ivIcon;
    @BindView(R.id.tv_price_data)
    TextView tvPrice;
    @BindView(R.id.tv_count_data)
    TextView tvCount;
    @BindView(R.id.tv_sum_data)
    TextView tvSum;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_num)
    RelativeLayout rlCopies;

    /**
     * Amounts are doubles shown by string concatenation, so 12.5 prints as "12.5元" and 12 prints
     * as "12.0元".
     */
    private double payAmount;
    private double premium;
    private String companyLogo;
    private String productName;
    private String copies;
    private String insuredCity;
    private String insuredMonth;
    private String insuredName;
    private String effectStartDate;
    private String effectEndDate;
    private String orderNo;
    private String orderCode;
    private String orderExt;
    private String payOrderNo;
    private String riskType;
    /**
     * Set only by topaySuccess, and cleared each time Alipay is newly selected so that confirm
     * never opens a URL from an earlier request.
     */
    private String payUrl;


    private BottomSheetDialog payDialog;
    private Button alipayButton;
    private Button weChatButton;
    private Button confirmButton;
    /**
     * Both flags are reset whenever the dialog is rebuilt, and selecting one option clears the
     * other, so at most one is true.
     */
    private boolean alipayChecked;
    private boolean weChatChecked;
    private OrderPresenter presenter;
    /**
     * Chooses which intent extra loadOrderData reads; it is set there and not changed afterwards.
     */
    private boolean fromDetail;
    private String productId;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_makesure_order);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("确认订单");
        // Toolbar back and the hardware back key both broadcast code 128 before finishing. Any screen
        // handling 128 like onEventReceived here closes as well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventMessage msg = new EventMessage(128);
                postEvent(msg);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //初始化P
        presenter = new OrderPresenter();
        // The presenter must be attached before any Alipay tap, because that tap calls requestPay
        // on it.
        presenter.attach(this, subscriptions);

        //初始化数据
        loadOrderData();
        if (productId != null) {
            fillOrderInfo();
        } else {
            // With no product id the screen closes without rendering anything.
            finish();
        }
    }

    private void fillOrderInfo() {
        // Account-risk orders and product "1002" hide the city, date, price and copies rows.
        // riskType is only assigned on the posted-order path, so detail-path orders match here
        // only by id.
        if ((riskType != null && "ACCOUNT_RISK".equals(riskType)) || productId.equals("1002")) {
            tvCity.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
            rlCopies.setVisibility(View.GONE);
        } else {
            tvCity.setText("城        市：" + insuredCity);
            tvDate.setText("保障日期：" + insuredMonth);
            tvPrice.setText(premium + "" + "元");
            tvCount.setText(copies);
        }

        tvRiskName.setText(productName);
        ImageLoader2.loadImage(this, companyLogo, 0, ivIcon);
        tvName.setText("姓        名：" + insuredName);
        tvStart.setText("保障期限：" + "自" + effectStartDate + "起");
        tvEnd.setText("                    " + "至" + effectEndDate + "止");
        tvSum.setText(payAmount + "" + "元");
        btMoney.setText(payAmount + "" + "元");
    }

    private void loadOrderData() {
        // A true "detailToPay" flag means the extras hold an order-detail bean; the default false
        // reads a posted order instead.
        fromDetail = getIntent().getBooleanExtra("detailToPay", false);
        if (fromDetail) {
            ModuleOrderDetail.OrderDetailDtoBean dto = (ModuleOrderDetail.OrderDetailDtoBean) getIntent().getSerializableExtra("OrderDetailToPay");
            productId = dto.getProductId();
            productName = dto.getProductName();
            companyLogo = dto.getCompanyLogo();
            insuredName = dto.getInsuredPersonName();
            insuredCity = dto.getInsuredCity();
            insuredMonth = dto.getInsuredMonth();
            effectStartDate = dto.getEffectStartDate();
            effectEndDate = dto.getEffectEndDate();
            // On this path premium comes from getPayAmount, so the price and the total show the
            // same number.
            premium = dto.getPayAmount();
            copies = dto.getCopies();

            payAmount = dto.getPayAmount();
            orderNo = dto.getOrderNo();
            orderCode = dto.getYiAnOrderCode();
            orderExt = dto.getYiAnOrderExt();
        } else {
            ModulePostOrder post = (ModulePostOrder) getIntent().getSerializableExtra("toActivityConfirm");
            productId = post.getInsureProductId();
            ModulePostOrder.OrderDtoBean dto = post.getOrderDto();
            orderNo = dto.getOrderNo();
            orderCode = dto.getOrderCode();
            orderExt = dto.getOrderExt();

            productName = dto.getProductName();
            companyLogo = dto.getCompanyLogo();
            insuredName = dto.getInsuredName();
            effectStartDate = dto.getEffectStartTime();
            effectEndDate = dto.getEffectEndTime();
            payAmount = dto.getPayAmount();

            // The only place riskType is assigned; on the detail path it stays null.
            riskType = dto.getRiskType();
            insuredCity = dto.getInsuredCity();
            insuredMonth = dto.getInsuredMouth();
            premium = dto.getPremium();
            copies = dto.getCopies();
        }
    }

    @OnClick(R.id.bt_pay)
    public void payDetail() {
        createPayDialog();
        payDialog.show();
    }

    /**
     * A new dialog is built on every tap, so the fields below always point at the buttons of the
     * dialog currently shown.
     */
    private void createPayDialog() {
        payDialog = new BottomSheetDialog(this);
        alipayChecked = false;
        weChatChecked = false;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_detail, null);
        payDialog.setContentView(dialogView);
        ImageView dissImg = (ImageView) dialogView.findViewById(R.id.iv_cancel);

        // Listener instances hold no state of their own; they dispatch by view id and change the
        // activity's fields.
        dissImg.setOnClickListener(new PayOptionClickListener());
        TextView payMoney = (TextView) dialogView.findViewById(R.id.tv_payNum_data);
        payMoney.setText(payAmount + "" + "元");

        alipayButton = (Button) dialogView.findViewById(R.id.bt_blue_alipay);
        alipayButton.setOnClickListener(new PayOptionClickListener());

        // No listener is attached to this button and its row is hidden below, so only Alipay can
        // be chosen. The button is still restyled when Alipay is selected.
        weChatButton = (Button) dialogView.findViewById(R.id.bt_blue_weChat_pay);

        RelativeLayout weChatPay= (RelativeLayout) dialogView.findViewById(R.id.rl_weChat_pay);
        weChatPay.setVisibility(View.GONE);

        confirmButton = (Button) dialogView.findViewById(R.id.button3);
        confirmButton.setOnClickListener(new PayOptionClickListener());
    }

    @Override
    public void topaySuccess(ModuleToPay data) {
        payOrderNo = data.getOrderNo();
        payUrl = data.getPayUrl();

        // Setting a listener makes a view clickable again in Android, so this also undoes the
        // setClickable(false) done when confirm was pressed with nothing chosen.
        confirmButton.setOnClickListener(new PayOptionClickListener());

    }

    @Override
    public void topayFailed(ModuleToPay data) {
        showMsg(data.getMessage());
    }

    /**
     * 接受BUS中出入的参数
     */
    @Override
    protected void onEventReceived(EventMessage msg) {
        // Only type 128 is handled; any other event type is ignored.
        switch (msg.type) {
            case 128:
                finish();
                break;
        }
    }

    /**
     * 实体按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only back, which always leaves the screen; other keys are passed on.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        final EventMessage msg = new EventMessage(128);
        postEvent(msg);
        finish();
        return true;
    }

    /**
     * 显示提示
     */
    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }

    @Override
    public void disLoading() {
        hideLoading();
    }

    /**
     * 支付补充界面
     */
    class PayOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel:
                    payDialog.dismiss();
                    break;
                case R.id.bt_blue_alipay:
                    // Tapping an already checked Alipay button only unselects it and sends no
                    // request.
                    if (alipayChecked) {
                        alipayChecked = !alipayChecked;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        alipayChecked = !alipayChecked;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        // Cleared before the request, so confirm does nothing until topaySuccess
                        // supplies a fresh URL.
                        payUrl = null;
                        // The string id is parsed as an int here. "1002" picks "ACCOUNT_RISK",
                        // matching the string check in fillOrderInfo; any other id sends
                        // "WEATHER_RISK".
                        if (1002 == Integer.parseInt(productId)) {
                            presenter.requestPay(orderNo, orderCode, orderExt, "20000", "ACCOUNT_RISK");
                        } else {
                            presenter.requestPay(orderNo, orderCode, orderExt, "20000", "WEATHER_RISK");
                        }
                        weChatChecked = false;
                        weChatButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;

                case R.id.bt_blue_weChat_pay:
                    if (weChatChecked){
                        weChatChecked = !weChatChecked;
                        weChatButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    } else {
                        weChatChecked = !weChatChecked;
                        weChatButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
                        alipayChecked = false;
                        alipayButton.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
                    }
                    break;
                case R.id.button3:
                    // Non-short-circuit & gives the same result as && on these booleans. With only
                    // Alipay checked and a URL present, the pay page opens; without a URL nothing
                    // happens.
                    if (alipayChecked & !weChatChecked) {
                        if (payUrl != null) {
                            Navigator.openX5WebViewWithFlag(payUrl, "支付宝", true);
                        }
                    } else if (!alipayChecked & weChatChecked) {
                        // WeChat pay is hidden in this dialog, nothing to do
                    } else if (!alipayChecked & !weChatChecked) {
                        // Confirm stays unclickable until topaySuccess sets a listener on it
                        // again, or a new dialog is built.
                        confirmButton.setClickable(false);
                        showMsg("请选择支付方式");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
