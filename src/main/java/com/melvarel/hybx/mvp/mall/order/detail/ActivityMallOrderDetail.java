/*
 * Shows one insurance order's details and its follow-up actions. initData reads the order number
 * and a renewal flag from the intent, attaches a new presenter and requests the detail while a
 * loading overlay shows. When the data arrives through loadOrderDetailArrived, it is kept in
 * orderDetail, the text fields and action buttons are filled from it, and the two lists are built.
 * Every click handler reads that stored orderDetail to open another screen, a dialog or a payment
 * call. rangeExpanded is shared between configListView and showAllRange so that rebuilding the
 * coverage list keeps the current expanded or collapsed choice.
 */
package com.melvarel.hybx.mvp.mall.order.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CoverageAdapter;
import com.melvarel.hybx.adapter.InsuredListAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.post.renewal.ActivityRenewel;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ServiceChatLauncher;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.util.List;

public class ActivityMallOrderDetail extends BaseBarActivity implements OrderDetailContract.View2 {

    @BindView(R.id.iv_icon_insurance_company)
    ImageView ivCompany;

    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_insurance_num)
    TextView tvInsuranceNo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.recyclerview_insured_info)
    RecyclerView recyInsuredInfo;

    @BindView(R.id.tv_productState)
    TextView tvStatus;
    @BindView(R.id.tv_time_guide)
    TextView tvGuide;
    @BindView(R.id.tv_start_date)
    TextView tvStartTime;
    @BindView(R.id.tv_end_date)
    TextView tvEndTime;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.iv_show_all_range)
    ImageView ivShowAllDown;
    @BindView(R.id.listView_range)
    ListView rangeListView;
    @BindView(R.id.tv_bought_num)
    TextView tvPurches;
    @BindView(R.id.tv_money_sum)
    TextView tvInsurancedMoney;
    @BindView(R.id.tv_money_discount)
    TextView tvMoneyDiscount;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_money_cost)
    TextView tvActualPayMoney;
    @BindView(R.id.tv_name)
    TextView tvRootName;
    @BindView(R.id.tv_license)
    TextView tvRootLicense;
    @BindView(R.id.view3)
    View lineViewInsuranced;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.bt_claim)
    Button btClaim;//理赔
    @BindView(R.id.bt_buy_again)
    Button btBuyAgain;
    @BindView(R.id.bt_to_pay)
    Button btToPay;
    @BindView(R.id.bt_modify_info)
    Button btModify;
    @BindView(R.id.bt_to_renewel)
    Button btRenewel;
    @BindView(R.id.bt_call)
    Button btCall;

    /**
     * Read once, when the activity object is constructed, and sent with each detail request in
     * initData.
     */
    String userId = UserManager.getInstance().getSid();

    private OrderDetailPresenter presenter;
    /**
     * Null until loadOrderDetailArrived runs. showAllRange and call check for null, but the other
     * click handlers read it directly.
     */
    private ModuleMallOrderDetail.DataBean orderDetail;
    /**
     * Starts false, so the coverage list is first built collapsed. Only showAllRange flips it.
     */
    private boolean rangeExpanded;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mall_order_detail);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("订单详情");
    }

    @Override
    protected void initData() {

        presenter = new OrderDetailPresenter();
        // The presenter must be attached before loadOrderDetail is called. The shared
        // subscriptions object is passed along with the view.
        presenter.attachView(this,subscriptions);

        String orderNumber = getIntent().getStringExtra("orderNumber");
        String renewel = getIntent().getStringExtra("renewel");

        // Only "1" shows the renew button and only "0" hides it. A missing or other value leaves
        // the visibility set in the layout.
        if("1".equals(renewel)){
            btRenewel.setVisibility(View.VISIBLE);
        }else if("0".equals(renewel)){
            btRenewel.setVisibility(View.GONE);
        }

        presenter.loadOrderDetail(userId, orderNumber);
        // The overlay is hidden again only through disloading.
        showTransparentLoading();
    }

    /**
     * Called after showOrderDetail, once orderDetail is set. It adds the spacing decoration and
     * builds both lists from that data.
     */
    public void configListView() {
        recyInsuredInfo.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyInsuredInfo.addItemDecoration(new SpaceItemDecoration(10));
        List<ModuleMallOrderDetail.DataBean.InsuredListBean> insuredList = orderDetail.getInsuredList();
        // A null or empty insured list leaves the RecyclerView without an adapter, so nothing is
        // drawn there.
        if (insuredList != null && insuredList.size() > 0) {
            InsuredListAdapter listAdapter = new InsuredListAdapter(this, insuredList);
            recyInsuredInfo.setAdapter(listAdapter);
        }

        // A new adapter is given the current rangeExpanded flag, and the ListView is then resized
        // to fit the rows it produces.
        CoverageAdapter adapter = new CoverageAdapter(this, orderDetail.getCoverageList(), rangeExpanded);
        rangeListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adjustListViewHeight(rangeListView);

    }

    /**
     * Sets the ListView's height to the total height of all its rows, so the list itself has
     * nothing left to scroll. For example, 3 rows measuring 40px each with a 2px divider give 120
     * + 2 × 2 = 124px. With no adapter the height is left unchanged.
     */
    private static void adjustListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, size = listAdapter.getCount(); i < size; i++) {
                // Each row view is built fresh, with no recycled view, only so it can be measured.
                View listItem = listAdapter.getView(i, null, listView);
                // Passing 0 for both sizes is an UNSPECIFIED measure spec, so each row reports its
                // natural height.
                listItem.measure(0, 0);
                totalHeight = totalHeight + listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers only sit between rows, so there are count − 1 of them. Math.max keeps an
            // empty adapter at 0 instead of subtracting one divider height.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * 业务逻辑实现方法
     */

    @Override
    public void loadOrderDetailArrived(ModuleMallOrderDetail moduleMallOrderDetail) {

        // Stored first, because showOrderDetail and configListView both read this field.
        this.orderDetail = moduleMallOrderDetail.getData();

        showOrderDetail();

        configListView();
    }

    @Override
    public void disloading() {
        hideTransparentLoading();
    }

    @Override
    public void gotoSunUrl(ModulePostOrderV2 result) {
        // Opens the payUrl from a post-order result in the X5 web view, with an empty second
        // argument.
        Navigator.openX5WebView(result.getData().getPayUrl(),"");
    }

    @Override
    public void showDialog(String message) {
        // Shows an alert with only a cancel button, which just dismisses it.
        showAlertDialog(message,"取消","", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        },null);
    }


    private void showOrderDetail() {
        ImageLoader2.loadImage(this, orderDetail.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivCompany);

        tvProductName.setText(orderDetail.getProductName());
        String policyNumber = orderDetail.getPolicyNumber();
        // A null or empty policy number hides the row instead of showing the label with nothing
        // after it.
        if (policyNumber != null && !TextUtils.isEmpty(policyNumber)) {
            tvInsuranceNo.setText("保 单  号：" + orderDetail.getPolicyNumber());
        } else {
            tvInsuranceNo.setVisibility(View.GONE);
        }
        tvOrderNo.setText("订单编号：" + orderDetail.getOrderNumber());

        tvCreatTime.setText("创建时间：" + orderDetail.getCreatedTime());
        tvStartTime.setText("起保时间：" + orderDetail.getBeginTime());

        // Either of these two end-time strings is shown as a fixed lifetime label. Any other value
        // is shown as it is.
        if("00000000235959".equals(orderDetail.getEndTime())||"0000-00-00 23:59:59".equals(orderDetail.getEndTime())){
            tvEndTime.setText( "终保时间：终生");
        }else{
            tvEndTime.setText( "终保时间：" + orderDetail.getEndTime());
        }

        String validityCity = orderDetail.getValidityCity();
        if(validityCity != null&&!TextUtils.isEmpty(validityCity)){
            tvCity.setText("投保城市："+validityCity);
        }else{
            tvCity.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty returns true for null as well as "", so both hide the plan row.
        if(!TextUtils.isEmpty(orderDetail.getPlanName())){
            tvPlan.setText("保障计划：" + orderDetail.getPlanName());
        }else{
            tvPlan.setVisibility(View.GONE);
        }
        // The show-all arrow appears only when there are more than 5 coverage items. A null list
        // leaves it in its layout state.
        if (orderDetail.getCoverageList() != null) {
            if (orderDetail.getCoverageList().size() <= 5) {
                ivShowAllDown.setVisibility(View.GONE);
            } else if (orderDetail.getCoverageList().size() > 5) {
                ivShowAllDown.setVisibility(View.VISIBLE);
            }
        }

        tvRootName.setText("姓        名：" + orderDetail.getRealName());
        tvRootLicense.setText("身份证号：" + orderDetail.getCardNumber());
        // For product ids 1000 and 1001 only, the separator line in the insured section is hidden.
        if(orderDetail.getProductId()==1001||orderDetail.getProductId()==1000){
            lineViewInsuranced.setVisibility(View.GONE);
        }
        tvPurches.setText("份        数：" + orderDetail.getPurchases());
        tvInsurancedMoney.setText("保        费：" + orderDetail.getTotalMoney() + " 元");

        tvMoneyDiscount.setText("优惠金额：" + orderDetail.getDisMoney() + " 元");
        // A payable amount that is null, "" or "0.00" falls back to the total premium. For
        // example, total "100.00" and payable "0.00" show 100.00 as the amount due.
        if(orderDetail.getPayableMoney()==null||"".equals(orderDetail.getPayableMoney())||"0.00".equals(orderDetail.getPayableMoney())){
            tvMoneyPay.setText("应付金额：" + orderDetail.getTotalMoney() + " 元");
        }else {
            tvMoneyPay.setText("应付金额：" + orderDetail.getPayableMoney() + " 元");

        }
        tvActualPayMoney.setText("实付金额：" + orderDetail.getActualPayment() + " 元");

        String paymentType = orderDetail.getPaymentType();
        if(paymentType != null&&!TextUtils.isEmpty(paymentType)){
            tvPayWay.setText("支付方式：" + orderDetail.getPaymentType());
        }else{
            tvPayWay.setVisibility(View.GONE);
        }

        String statusSon = orderDetail.getStatusSon();
        tvStatus.setText(statusSon);
        // The status text picks the colour and hides the buttons that don't apply. Buttons not
        // named in a case keep their layout visibility. An unmatched status changes nothing beyond
        // the text, and only the pending-payment case shows the time guide.
        switch (statusSon) {
            case "待生效":
                tvStatus.setTextColor(getResources().getColor(R.color.gray));
                btClaim.setVisibility(View.GONE);
                btToPay.setVisibility(View.GONE);
                btModify.setVisibility(View.GONE);
                break;
            case "待支付":
                tvStatus.setTextColor(getResources().getColor(R.color.orange_text_order));
                tvGuide.setVisibility(View.VISIBLE);
                btClaim.setVisibility(View.GONE);
                btCall.setVisibility(View.GONE);
                btBuyAgain.setVisibility(View.GONE);
                btModify.setVisibility(View.GONE);
                break;
            case "生效中":
                tvStatus.setTextColor(getResources().getColor(R.color.green_text_order));
                btToPay.setVisibility(View.GONE);
                btModify.setVisibility(View.GONE);
                break;
            case "审核中":
                tvStatus.setTextColor(getResources().getColor(R.color.gray));
                btClaim.setVisibility(View.GONE);
                btToPay.setVisibility(View.GONE);
                btModify.setVisibility(View.GONE);
                break;
            case "未通过":
                tvStatus.setTextColor(getResources().getColor(R.color.gray));
                btClaim.setVisibility(View.GONE);
                btBuyAgain.setVisibility(View.GONE);
                btToPay.setVisibility(View.GONE);
                break;
            case "已过期":
                tvStatus.setTextColor(getResources().getColor(R.color.gray));
                btClaim.setVisibility(View.GONE);
                btCall.setVisibility(View.GONE);
                btToPay.setVisibility(View.GONE);
                btModify.setVisibility(View.GONE);
                break;
        }

    }

    ///////////////////////////    事件响应方法   //////////////////////////
    @OnClick(R.id.iv_show_all_range)
    public void showAllRange() {
        // Clicks made before the detail has loaded are ignored.
        if (orderDetail != null) {
            // Each branch swaps the arrow icon and then inverts rangeExpanded, so every click
            // toggles the state once.
            if (rangeExpanded) {
                ivShowAllDown.setImageResource(R.drawable.icon_grey_down);
                rangeExpanded = rangeExpanded ? false : true;
            } else if (!rangeExpanded) {
                ivShowAllDown.setImageResource(R.drawable.icon_grey_up);
                rangeExpanded = rangeExpanded ? false : true;
            }
            // The list is rebuilt with a new adapter instead of updating the old one, and then
            // resized. The new expanded flag may change the number of rows.
            CoverageAdapter adapter = new CoverageAdapter(this, orderDetail.getCoverageList(), rangeExpanded);
            rangeListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adjustListViewHeight(rangeListView);
        }
    }

    @OnClick(R.id.bt_claim)
    public void showDialog() {
        // Confirming starts the customer-service chat, and the negative button only closes the
        // dialog.
        showConfirmDialog("申请理赔", "当您遇到理赔问题时，可联系客服，申请理赔，我们会全方位的为您提供理赔帮助；您也可拨打保险公司电话，申请理赔。",
                "联系客服", "返回", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ServiceChatLauncher.startChat(ActivityMallOrderDetail.this);
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.bt_call)
    public void call() {
        if (orderDetail == null) {
            return;
        }
        String companyPhone = orderDetail.getCompanyPhone();
        // A null phone number means the button does nothing. An empty string still opens the
        // dialog.
        if (companyPhone != null) {
            showConfirmDialog("拨打电话？", companyPhone, "拨打", "取消", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The dial request uses the phone number captured when the dialog was opened.
                    IntentUtils.dial(ActivityMallOrderDetail.this, companyPhone);
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.bt_buy_again)
    public void buyAgain() {
        // An order with an H5 detail URL reopens that page. Otherwise the native product detail
        // screen is opened with the product id as a string.
        if(orderDetail.getDetailH5()!=null&&!orderDetail.getDetailH5().isEmpty()){
            String  detailH5 =orderDetail.getDetailH5();
            Bundle bundle  = new Bundle();
            bundle.putString("detailH5",detailH5);
            Navigator.startActivityWithExtras(this, ActivityH5Goods.class, bundle);
        } else{
            int productId = orderDetail.getProductId();
            Bundle bundle = new Bundle();
            bundle.putString("productId", "" + productId);
            Logger.printFormatted("" + productId);
            // This flag tells the target screen it was opened from an order detail.
            bundle.putBoolean("orderDetail",true);
            Navigator.startActivityWithExtras(this, ActivityInsuranceDetailV2.class, bundle);
        }
    }

    @OnClick(R.id.bt_to_pay)
    public void toPay() {
        // Product 1064 is paid directly through the presenter. Every other product goes through
        // the order confirmation screen with the order number.
        if(orderDetail.getProductId()==1064){
            presenter.payOrder(orderDetail.getOrderNumber());
        }else{
            String orderNumber = orderDetail.getOrderNumber();
            Bundle bundle = new Bundle();
            bundle.putString("orderNumber", orderNumber);
            bundle.putBoolean("orderDetail",true);
            Navigator.startActivityWithExtras(this, ActivityConfirmOrderV2.class, bundle);
        }
    }

    @OnClick(R.id.bt_modify_info)
    public void modifyInfo() {
        // Reopens the order form for the same order number, flagged as coming from an order
        // detail, so the details can be edited.
        String orderNumber = orderDetail.getOrderNumber();
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", orderNumber);
        bundle.putBoolean("orderDetail",true);
        Navigator.startActivityWithExtras(this, ActivityPostOrderV2.class, bundle);
    }

    @OnClick(R.id.bt_to_renewel)
    public void renewel(){
        Bundle bundle = new Bundle();
        // The whole DataBean is passed as a Serializable extra, so the renewal screen gets its own
        // copy of every order field.
        bundle.putSerializable("orderDetail", orderDetail);
        Navigator.startActivityWithExtras(this, ActivityRenewel.class, bundle);
    }
}
