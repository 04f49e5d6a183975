/*
 * Shows one insurance order's details. initData reads the order from the launching Intent and asks
 * OrderDetailPresenter for the detail, which answers through orderDetailSuccess or
 * orderDetailFailed. On success the bean is kept in orderDetail, bindOrderDetail fills the text
 * rows, and updateOrderState then sets the status label and hides buttons according to
 * orderStatus. The four bottom buttons open a claims dialog, dial the insurer, restart a purchase
 * or go to payment; the last three do nothing until a detail has arrived. The payResult extra
 * makes leaving by the title icon or back key open the order list first.
 */
package com.melvarel.hybx.mvp.mall.detail.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.utils.PhoneDialer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.mvp.mall.detail.yian.weather.ActivityWeatherInsuranceDetail;
import com.melvarel.hybx.mvp.mall.order.ActivityMyOrder;
import com.melvarel.hybx.mvp.mall.order.confirm.ActivityConfirmWeather;

/**
 * Implements the presenter's view contract; ButterKnife binds the fields from
 * activity_order_detail, so each annotated id must exist in that layout.
 */
public class ActivityOrderWeather extends BaseBarActivity implements OrderDetailContract.OrderDetailView {
    private OrderDetailPresenter presenter;
    @BindView(R.id.tv_time_guide)
    TextView tvGuide;                //  请在xxx之前支付，否则支付自动失效
    @BindView(R.id.iv_icon_insurance_company)
    ImageView ivCompany;
    @BindView(R.id.tv_productName)
    TextView tvProduct;
    @BindView(R.id.tv_productState)
    TextView tvState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_protected_plan_data)
    TextView tvPlan;
    @BindView(R.id.tv_money_city_data)
    TextView tvMoney;
    @BindView(R.id.tv_start_date)
    TextView tvStart;
    @BindView(R.id.tv_end_date)
    TextView tvEnd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bought_num)
    TextView tvBoughtNum;
    @BindView(R.id.tv_money_sum)
    TextView tvMoneySum;
    @BindView(R.id.tv_money_cost)
    TextView tvCost;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.bt_right_1)
    Button btRight1;
    @BindView(R.id.bt_right_2)
    Button btRight2;
    @BindView(R.id.bt_right_3)
    Button btRight3;
    /**
     * Null until orderDetailSuccess runs; call, reBuy and toPay return without effect while it is
     * null, for example after orderDetailFailed.
     */
    private ModuleOrderDetail.OrderDetailDtoBean orderDetail;

    /**
     * Read once in initData from the launching Intent, defaulting to false.
     */
    private boolean payResult;
    /**
     * Cached from the detail so updateOrderState can compare it against the status codes.
     */
    private String orderStatus;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("订单详情");
        // The left title icon opens the order list first when the screen was started with payResult
        // set, then closes this screen. The back key handling below does the same.
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payResult){
                    Navigator.startActivity(ActivityOrderWeather.this,ActivityMyOrder.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is attached to this view and the base class's subscriptions before any
        // request is made.
        presenter = new OrderDetailPresenter();
        presenter.attachView(this, subscriptions);

        payResult = getIntent().getBooleanExtra("payResult",false);
        // The launcher must supply an OrderInfo under this key, because its orderId is read
        // without a null check.
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("toActivityOrderDetail");
        String orderId = orderInfo.orderId;
        // The token from UserManager is what gets passed as the first argument to getOrderDetail.
        String userId = UserManager.getInstance().getToken();
        presenter.getOrderDetail(userId,orderId);
        // Both orderDetailSuccess and orderDetailFailed hide this loading indicator.
        showLoading();
    }

    /**
     * orderStatus is cached first because updateOrderState reads the field. Binding runs before
     * updateOrderState, so the state step only hides views and recolors the label after all texts
     * are set.
     */
    @Override
    public void orderDetailSuccess(ModuleOrderDetail moduleOrderDetail) {
        hideLoading();
        orderDetail = moduleOrderDetail.getOrderDetailDto();
        orderStatus = orderDetail.getOrderStatus();
        bindOrderDetail();
        updateOrderState();
    }

    /**
     * Statuses outside the four pairs leave the label text and every button at their layout
     * defaults. For example, "2001" gives an orange 待支付, shows tvGuide, hides btRight, btRight1
     * and btRight2, and leaves btRight3 untouched.
     */
    private void updateOrderState(){
        //支付状态orderStatus:
        //"1000", "1001" 都显示: "生效中"
        //"2000", "2001" 都显示: "待支付"
        //"3000", "3001" 都显示: "未生效"
        //"4000", "4001" 都显示: "已过期"

        if("1000".equals(orderStatus) || "1001".equals(orderStatus)){
            tvState.setText("生效中");
            tvState.setTextColor(getResources().getColor(R.color.green_text_order));
            btRight3.setVisibility(View.GONE);
        }else if("2000".equals(orderStatus) || "2001".equals(orderStatus)){
            tvState.setText("待支付");
            tvState.setTextColor(getResources().getColor(R.color.orange_text_order));
            tvGuide.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.GONE);
            btRight1.setVisibility(View.GONE);
            btRight2.setVisibility(View.GONE);
        }else if("3000".equals(orderStatus) || "3001".equals(orderStatus)){
            tvState.setText("未生效");
            tvState.setTextColor(getResources().getColor(R.color.gray));
            btRight.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
        }else if("4000".equals(orderStatus) || "4001".equals(orderStatus)){
            tvState.setText("已过期");
            tvState.setTextColor(getResources().getColor(R.color.gray));
            btRight.setVisibility(View.GONE);
            btRight1.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
        }
    }

    private void bindOrderDetail(){
        // The expiry text is set for every status, but only the pending branch of updateOrderState
        // makes tvGuide visible.
        tvGuide.setText("请在" + orderDetail.getExpiredTime() + "之前支付 否则订单会自动失效");
        tvProduct.setText(orderDetail.getProductName());
        ImageLoader2.loadImage(this, orderDetail.getCompanyLogo(), R.drawable.icon_avatar_default_72, ivCompany);
        tvOrderNum.setText("订单编号：" + orderDetail.getOrderNo());
        tvCreateTime.setText("创建时间：" + orderDetail.getCreateTime());
        // Product "1002" fills the plan, amount, start and end rows. Product "1000" reuses the
        // same four views for city, months and the date range. Any other product id leaves these
        // four rows unset.
        if("1002".equals(orderDetail.getProductId())){
            // Plan ids "3" to "6" map to 方案一 through 方案四, and other ids leave tvPlan unchanged; a
            // null id throws from the string switch.
            switch (orderDetail.getInsurePlanId()) {
                case "3":
                    tvPlan.setText("保障计划：方案一");
                    break;
                case "4":
                    tvPlan.setText("保障计划：方案二");
                    break;
                case "5":
                    tvPlan.setText("保障计划：方案三");
                    break;
                case "6":
                    tvPlan.setText("保障计划：方案四");
                    break;
            }
            tvMoney.setText("保        额：" + orderDetail.getActualPayAmount());
            tvStart.setText("起保日期：" + orderDetail.getEffectStartDate());
            tvEnd.setText("终保日期：" + orderDetail.getEffectEndDate());
        }else if("1000".equals(orderDetail.getProductId())){
            tvPlan.setText("城        市：" + orderDetail.getInsuredCity());
            tvMoney.setText("保障期限：" + orderDetail.getInsuredMonth());
            tvStart.setText("保障日期：" + orderDetail.getEffectStartDate());
            // Only spaces precede the end date, so this row carries no label of its own.
            tvEnd.setText("                    " + orderDetail.getEffectEndDate());
        }

        tvNum.setText("份        数：" + orderDetail.getCopies());
        tvName.setText("姓        名：" + orderDetail.getPolicyHolderName());
        tvLicense.setText("身份证号：" + orderDetail.getHolderDocNo());
        tvPhone.setText("手        机：" + orderDetail.getHolderPhone());
        tvEmail.setText("电子邮箱：" + orderDetail.getHolderEmail());
        tvPrice.setText("保费单价：" + orderDetail.getPayAmount());
        tvBoughtNum.setText("购买份数：" + orderDetail.getCopies());
        // tvCost reads getActualPayAmount while tvMoneySum below reads getPayAmount, so the two
        // rows come from different values.
        tvCost.setText("实付金额：" + orderDetail.getActualPayAmount());
        Log.e("实付金额：" , orderDetail.getActualPayAmount() + "");
        tvMoneySum.setText("金额总计：" + orderDetail.getPayAmount());
        // Pay way "20000" shows Alipay and "10000" shows WeChat; any other code leaves tvPayWay's
        // text unset.
        if("20000".equals(orderDetail.getPayWay())){
            tvPayWay.setText("支付方式：支付宝");
        }else if("10000".equals(orderDetail.getPayWay())){
            tvPayWay.setText("支付方式：微信");
        }
        // A pay flag of "N" hides the pay way row whatever text it holds.
        if("N".equals(orderDetail.getPayFlag())){
            tvPayWay.setVisibility(View.GONE);
        }
    }

    /**
     * orderDetail keeps its previous value, so a failure on the first load leaves every action
     * button except btRight inert.
     */
    @Override
    public void orderDetailFailed(ModuleOrderDetail moduleOrderDetail) {
        hideLoading();
        showMsg(moduleOrderDetail.getMessage());
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Needs no loaded detail. The positive button starts the QQ group request, and its boolean
     * result is not checked, so a failed launch shows nothing; the negative button only dismisses.
     */
    @OnClick(R.id.bt_right)
    public void showDialog(){
        showConfirmDialog("申请理赔","当您遇到理赔问题时，可联系客服，" +
                 "申请理赔，我们会全方位的为您提供理赔帮助；您也可拨打保险公司电话，申请理赔。","联系客服","返回",
                 new MaterialDialog.SingleButtonCallback() {
                     @Override
                     public void onClick(MaterialDialog dialog, DialogAction which) {
                         joinQQGroup("YOUR_QQ_GROUP_KEY");
                     }
                 },
                 new MaterialDialog.SingleButtonCallback() {
                     @Override
                     public void onClick(MaterialDialog dialog, DialogAction which) {
                         dialog.dismiss();
                     }
                 });
    }

    /****************
     *
     * 发起添加群流程，调用后即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key is appended to the end of the URI as given, without any encoding of its own.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles the URI scheme; catching it turns
        // that case into a false return instead of a crash.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Trims the insurer's phone and asks for confirmation before dialing; an empty or all-space
     * number shows no dialog at all.
     */
    @OnClick(R.id.bt_right_1)
    public void call(){
        if(orderDetail == null) {
            return;
        }
        final String phone = orderDetail.getCompanyPhone().trim();
        if(!TextUtils.isEmpty(phone)) {
            showConfirmDialog("拨打电话？", phone,
                    "拨打", "取消",
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // phone is declared final so this anonymous callback can capture it.
                            PhoneDialer.dial(ActivityOrderWeather.this, phone);
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Only the product id is passed on, wrapped in a new BindInfo. Product "1000" opens the
     * weather insurance detail and every other id opens the general insurance detail; for example,
     * an order for product "1002" opens ActivityInsuranceDetail.
     */
    @OnClick(R.id.bt_right_2)
    public void reBuy(){
        if(orderDetail != null) {
            Bundle bundle = new Bundle();
            BindInfo bindInfo = new BindInfo();
            bindInfo.productId = orderDetail.getProductId();
            bundle.putSerializable("toActivityGoodsDetail", bindInfo);

            if("1000".equals(orderDetail.getProductId())){
                Navigator.startActivityWithExtras(this, ActivityWeatherInsuranceDetail.class, bundle);
            }else{
                Navigator.startActivityWithExtras(this, ActivityInsuranceDetail.class, bundle);
            }
        }
    }

    /**
     * Hands the whole detail bean to the confirm screen with detailToPay set to true;
     * putSerializable requires the bean to be Serializable.
     */
    @OnClick(R.id.bt_right_3)
    public void toPay(){
        //跳转支付页面
        if(orderDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("detailToPay", true);
            bundle.putSerializable("OrderDetailToPay", orderDetail);
            Navigator.startActivityWithExtras(this, ActivityConfirmWeather.class, bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a payment the order list is opened first; super still runs, so back also performs
        // its default handling afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payResult) {
                Navigator.startActivity(this, ActivityMyOrder.class);
            }
        }
        // The result of super is returned unchanged, so keys other than back keep their default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
