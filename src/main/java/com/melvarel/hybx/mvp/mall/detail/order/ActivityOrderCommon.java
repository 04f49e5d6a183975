/*
 * Shows the detail of one insurance order and offers the actions allowed by its status. initData
 * reads the order from the intent and asks OrderDetailPresenter for it with the user's token.
 * orderDetail2Success stores the returned bean, fills every text view in showOrderInfo and then
 * hides buttons by status code in updateButtonState. The click handlers all act on the stored
 * orderDetail: claim dialog, phone call, rebuy, pay and modify. Opened from a payment result, both
 * the title back icon and the back key open the order list before this screen closes.
 */
package com.melvarel.hybx.mvp.mall.detail.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.mvp.mall.order.ActivityMyOrder;
import com.melvarel.hybx.mvp.mall.order.confirm.ActivityConfirmCommon;
import com.melvarel.hybx.mvp.mall.order.post.ActivityPostCommon;

import java.util.List;

/**
 * 订单详情
 */
public class ActivityOrderCommon extends BaseBarActivity implements OrderDetailContract
        .OrderDetailView {


    // 金额总计
    @BindView(R.id.tv_money_sum)
    TextView tvMoneySum;

    // 保额详情
    @BindView(R.id.tv_money_data)
    TextView tvMoney;

    /**
     * Three more coverage rows, filled only for product id "1001" with the second to fourth
     * liability entries.
     */
    @BindView(R.id.tv_money_data1)
    TextView tvMoney1;
    @BindView(R.id.tv_money_data2)
    TextView tvMoney2;
    @BindView(R.id.tv_money_data3)
    TextView tvMoney3;

    @BindView(R.id.tv_time_guide)
    TextView tvGuide;// 付款时间提示
    @BindView(R.id.tv_productName)
    TextView tvProduct; // 产品名称

    @BindView(R.id.iv_icon_insurance_company)
    ImageView ivCompany; // 保险公司图标

    // 订单状态
    @BindView(R.id.tv_productState)
    TextView tvState;

    //订单信息
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;  //编号
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;  // 支付方式
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;//创建时间

    // 投保信息
    @BindView(R.id.tv_protected_plan_data) // 保障计划
            TextView tvPlan;
    @BindView(R.id.tv_start_date)//起保日期
            TextView tvStart;
    @BindView(R.id.tv_end_date)//终保日期
            TextView tvEnd;
    @BindView(R.id.tv_num)// 份数
            TextView tvNum;
    @BindView(R.id.tv_name) // 投保人 姓名
            TextView tvName;
    @BindView(R.id.tv_license) //证件 身份证号
            TextView tvLicense;
    @BindView(R.id.tv_phone) // 手机号
            TextView tvPhone;
    @BindView(R.id.tv_email) // 邮箱
            TextView tvEmail;
    @BindView(R.id.tv_relationship) // 投保人和被投保人关系
            TextView tvRelationship;
    @BindView(R.id.tv_name2) // 被投保人 姓名
            TextView tvName2;
    @BindView(R.id.tv_license2) //证件 身份证号
            TextView tvLicense2;

    /**
     * 保费单价
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * 购买份数
     */
    @BindView(R.id.tv_bought_num)
    TextView tvBoughtNum;

    /**
     * 实付金额
     */
    @BindView(R.id.tv_money_cost)
    TextView tvCost;

    /**
     * 按钮
     */

    @BindView(R.id.bt_right_1)
    Button btRight1;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.bt_right_2)
            Button btRight2;
    @BindView(R.id.bt_right_3)
            Button btRight3;

    @BindView(R.id.bt_right_4)
            Button btRight4;


    @BindView(R.id.tv_more)
    TextView tvMore;


    /**
     * Set in orderDetail2Success; the click handlers check it for null because they can fire
     * before the load returns.
     */
    private OrderDetailPresenter presenter;
    private ModuleOrderDetail.OrderDetailDtoBean orderDetail;
    private String orderStatus;
    /**
     * Read once from the "payResult" intent extra, with false when the extra is absent.
     */
    private boolean fromPayResult; // 是否从支付界面跳转而来


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_detail2);
    }


    @Override
    protected void initViews() {
        titleTextCenter.setText("订单详情");
        // Like the back key: the icon opens the order list first when fromPayResult is true, then
        // closes this screen.
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromPayResult){
                    Navigator.startActivity(ActivityOrderCommon.this, ActivityMyOrder.class); // 跳转到我的订单页
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new OrderDetailPresenter();
        presenter.attachView(this, subscriptions);

        // Defaults to false, so a caller that does not pass the extra gets a plain finish on back.
        fromPayResult = getIntent().getBooleanExtra("payResult", false);

        // The intent must carry an OrderInfo under this key; without it orderInfo is null and
        // reading pkSid throws a NullPointerException.
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("toActivityOrderDetail2");
        String pkSid = orderInfo.pkSid;
        String token = UserManager.getInstance().getToken();
        // The token comes from UserManager at request time, so the request goes out with whatever
        // token is stored when this screen opens.
        presenter.loadOrderDetail(token, pkSid); //获取订单
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }


    @Override
    public void orderDetail2Success(ModuleOrderDetail module) {
        orderDetail = module.getOrderDetailDto();
        orderStatus = orderDetail.getOrderStatus();
        showOrderInfo(); // 显示订单信息
        updateButtonState(); // 显示按钮
    }

    /**
     * 显示订单信息
     */
    private void showOrderInfo() {
        // 订单状态栏：
        tvGuide.setText("请在" + orderDetail.getExpiredTime() + "之前支付 否则订单会自动失效"); //  付款时限提醒
        tvProduct.setText(orderDetail.getProductName());
        // 保险公司图标
        ImageLoader2.loadImage(this, orderDetail.getCompanyLogo(), R.drawable.icon_avatar_default_72, ivCompany);

        //订单信息
        tvOrderNum.setText("订单编号：" + orderDetail.getOrderNo());  //编号
        tvCreateTime.setText("创建时间：" + orderDetail.getCreateTime());//创建时间

        //根据保险不同显示不同保险信息：
        if ("1001".equals(orderDetail.getProductId())) {
            tvPlan.setVisibility(View.GONE);
            tvMoney.setPadding(0, 0, 0, 0);  // 保额重新设置间距
            tvNum.setText(orderDetail.getCopies() + "");
            tvBoughtNum.setText( orderDetail.getCopies() + ""); // 购买份数
            // This branch reads entries 0 to 3, so the list must hold at least four items; a
            // shorter list throws IndexOutOfBoundsException.
            List<ModuleOrderDetail.OrderDetailDtoBean.InsureLiabilitiesBean> insureLiabilities = orderDetail.getInsureLiabilities();
            // 总保额详情：
            tvMoney.setText("保        额：" + insureLiabilities.get(0).getSimpleDescription()
                    + insureLiabilities.get(0).getInsuredAmount());
            tvMoney1.setText("                    " + insureLiabilities.get(1).getSimpleDescription()
                    + insureLiabilities.get(1).getInsuredAmount());
            tvMoney2.setText("                    " + insureLiabilities.get(2).getSimpleDescription()
                    + insureLiabilities.get(2).getInsuredAmount());
            tvMoney3.setText("                    " + insureLiabilities.get(3).getSimpleDescription()
                    + insureLiabilities.get(3).getInsuredAmount());
        } else if ("1002".equals(orderDetail.getProductId())) {
            tvPlan.setVisibility(View.VISIBLE);
            tvPlan.setText("保障计划：" + orderDetail.getInsurePlanId());

        }
        // These common rows run for every product, and their labelled texts replace the bare copy
        // counts set in the "1001" branch.
        tvStart.setText("起保日期：" + orderDetail.getEffectStartDate());
        tvEnd.setText("终保日期：" + orderDetail.getEffectEndDate());
        tvNum.setText("份        数：" + orderDetail.getCopies());
        tvName.setText("姓        名：" + orderDetail.getPolicyHolderName());
        tvLicense.setText("身份证号：" + orderDetail.getHolderDocNo());
        tvPhone.setText("手        机：" + orderDetail.getHolderPhone());
        tvEmail.setText("电子邮箱：" + orderDetail.getHolderEmail());
        // 投保人和被投保人关系
        switch (orderDetail.getInsuredIdentity()) {
            case "0": // 本人
                tvRelationship.setText("投保关系：本人");
                break;
            case "1": // 配偶
                tvRelationship.setText("投保关系：配偶");
                break;
            case "2": // 子女
                tvRelationship.setText("投保关系：子女");
                break;
            case "3": // 父母
                tvRelationship.setText("投保关系：父母");
                break;
            case "4": // 其他
                tvRelationship.setText("投保关系：其他");
                break;
        }
        tvName2.setText("姓        名：" + orderDetail.getInsuredPersonName());
        tvLicense2.setText("身份证号：" + orderDetail.getInsuredDocNo());
        // Unit price and total both show getPayAmount, while the paid amount comes from
        // getActualPayAmount.
        tvPrice.setText("保费单价：" + orderDetail.getPayAmount());
        tvBoughtNum.setText("购买份数：" + orderDetail.getCopies());
        tvCost.setText("实付金额：" + orderDetail.getActualPayAmount());
        tvMoneySum.setText("金额总计：" + orderDetail.getPayAmount());

        // 支付方式
        String payWay = orderDetail.getPayWay();
        String payFlag = orderDetail.getPayFlag();
        // Only pay way "10000" sets the row text; any other value keeps the layout text.
        if("10000".equals(payWay)){
            tvPayWay.setText("支付方式：微信");
        }

        // Checked after the pay way text, so payFlag "N" hides the row whatever text it holds.
        if("N".equals(payFlag)){
            tvPayWay.setVisibility(View.GONE);
        }
    }

    /**
     * 更新订单状态
     */
    private void updateButtonState() {
        /**
         * 订单状态栏：显示订单状态
         */
        if ("1000".equals(orderStatus) || "1001".equals(orderStatus)) {
            btRight3.setVisibility(View.GONE);

            tvMore.setVisibility(View.GONE);

            btRight4.setVisibility(View.GONE);
        } else if ("2000".equals(orderStatus) || "2001".equals(orderStatus)) {
            tvState.setText("待支付");
            tvState.setTextColor(getResources().getColor(R.color.orange_text_order)); // 字体颜色
            // The only branch that shows the payment-deadline hint whose text showOrderInfo set.
            tvGuide.setVisibility(View.VISIBLE);//付款时限提醒
            btRight.setVisibility(View.GONE);
            btRight1.setVisibility(View.GONE);
            btRight2.setVisibility(View.GONE);

        } else if ("3000".equals(orderStatus) || "3001".equals(orderStatus)) {
            tvState.setText("待生效");
            tvState.setTextColor(getResources().getColor(R.color.gray)); // 字体颜色
            btRight.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
            btRight4.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else if ("3002".equals(orderStatus)) {
            tvState.setText("审核中");
            tvState.setTextColor(getResources().getColor(R.color.gray)); // 字体颜色
            btRight.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
            btRight4.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else if ("3003".equals(orderStatus)) {
            tvState.setText("未通过");
            tvState.setTextColor(getResources().getColor(R.color.gray)); // 字体颜色
            btRight.setVisibility(View.GONE);
            btRight2.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else if ("4000".equals(orderStatus) || "4001".equals(orderStatus)) {
            tvState.setText("已过期");
            tvState.setTextColor(getResources().getColor(R.color.gray)); // 字体颜色
            btRight.setVisibility(View.GONE);
            btRight1.setVisibility(View.GONE);
            btRight3.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void orderDetail2Failed(ModuleOrderDetail module) {
        // The failure path only toasts the module's message; the views stay unfilled and
        // orderDetail stays null.
        showMsg(module.getMessage());
    }

    @OnClick(R.id.tv_more)
    public void showMore() {
    }

    /**
     * 申请理赔弹窗
     */

    @OnClick(R.id.bt_right)
    public void showDialog() {
        // The positive button attempts the group join; the negative button only dismisses the
        // dialog.
        showConfirmDialog(
                "申请理赔",
                "当您遇到理赔问题时"
                        + "，可联系客服，申请理赔，我们会全方位的为您提供理赔帮助；您也可拨打保险公司电话，申请理赔。",
                "联系客服", "返回",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        /**
                         * 加入qq群回调
                         */
                        joinQQGroup("YOUR_QQ_GROUP_KEY");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 实现加入群组实现。
     *
     * @param key 群组的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        // Same intent as ActivityCarInsuranceDetail.openQqGroup: true when startActivity returns,
        // false when it throws, for example when no app handles the scheme. The dialog callback
        // ignores the result.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 申请理赔：拨打保险公司电话
     */

    @OnClick(R.id.bt_right_1)
    public void call() {
        // Guards against a click before the detail has loaded.
        if (orderDetail == null) {
            return;
        }
        final String companyPhone = orderDetail.getCompanyPhone(); // 保险号码
        // A null company phone makes the click do nothing. The number is trimmed once, shown in
        // the dialog and dialled from the same final value.
        if (companyPhone != null) {
            final String phone = companyPhone.trim();
            showConfirmDialog("拨打电话？", phone,
                    "拨打",
                    "取消",
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            // 连接保险公司电话
                            PhoneDialer.dial(ActivityOrderCommon.this, phone);
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        }
    }


    /**
     * 重复购买，跳转到当前保险的详情界面
     */

    @OnClick(R.id.bt_right_2)
    public void reBuy() {

        // Builds the same BindInfo extra under "toActivityGoodsDetail" that the product detail
        // screens read, with only productId set.
        if (orderDetail != null) {
            Bundle bundle = new Bundle();
            BindInfo bindInfo = new BindInfo();
            bindInfo.productId = orderDetail.getProductId();
            bundle.putSerializable("toActivityGoodsDetail", bindInfo);
            Navigator.startActivityWithExtras(this, ActivityInsuranceDetail.class, bundle); // 跳转到保险详情
        }
    }

    /**
     * 去支付
     */

    @OnClick(R.id.bt_right_3)
    public void toPay() {
        if (orderDetail != null) {
            Bundle bundle = new Bundle();
            // The "detailToPay" flag travels with the whole order bean under "orderDetailToPay2",
            // so the confirm screen receives both.
            bundle.putBoolean("detailToPay", true); // 标识
            bundle.putSerializable("orderDetailToPay2", orderDetail);
            Navigator.startActivityWithExtras(this, ActivityConfirmCommon.class, bundle); // 跳转到确认核对订单页面。
        }
    }

    /**
     * 修改投保信息
     */

    @OnClick(R.id.bt_right_4)
    public void toModify() {
        if (orderDetail != null) {
            Bundle bundle = new Bundle();
            // Only pkSid, orderNo and orderStatus are copied into the new OrderInfo; pkSid is
            // turned into a string by appending "".
            OrderInfo orderInfo = new OrderInfo();
            // 三个字段
            orderInfo.pkSid = orderDetail.getPkSid() + ""; // 订单标识
            orderInfo.orderNo = orderDetail.getOrderNo(); // 订单编号
            orderInfo.orderStatus = orderDetail.getOrderStatus(); // 订单状态

            bundle.putSerializable("toActivityPostOrder2", orderInfo);
            // Sent with the order under "toActivityPostOrder2" to open the post screen in modify
            // mode.
            bundle.putBoolean("toModifyDetail", true);
            Navigator.startActivityWithExtras(this, ActivityPostCommon.class, bundle); // 跳转修改订单
        }
    }


    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with fromPayResult true opens the order list first. The key is still
        // passed to super, so the screen closes as usual, the same as the title icon does.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromPayResult) {
            //跳转到我的订单页
            Navigator.startActivity(this, ActivityMyOrder.class);
        }
        return super.onKeyDown(keyCode, event);
    }
}
