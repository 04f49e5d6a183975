/*
 * Shows an insurance product's details and lets the user pick a plan and start a purchase.
 * initData builds a WeatherInsurancePresenter, reads the product id from the launching intent's
 * BindInfo, attaches the presenter, and requests both the weather rate table and the product
 * detail. The results come back through the Callback methods, which fill the views and the plan
 * fields premium, planName, insurePlanId and planPkSid. buy later reads those fields to open
 * ActivityDialogWeather or ActivityPreviewDialog, and showPlan replaces them when an event selects
 * another plan. configPlanView must create the adapter before setSchameView or showPlan refresh
 * it.
 */
package com.melvarel.hybx.mvp.mall.detail.yian.weather;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.GoodsDetailAdapter;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.base.MvpView;
import com.melvarel.hybx.hybx_lib.widget.text.ClickableTextBuilder;
import com.melvarel.hybx.hybx_lib.widget.text.OnLinkClickListener;
import com.melvarel.hybx.mvp.mall.dialog.ActivityPreviewDialog;
import com.melvarel.hybx.mvp.mall.dialog.weather.ActivityDialogWeather;

import java.util.ArrayList;
import java.util.List;

public class ActivityWeatherInsuranceDetail extends BaseBarActivity implements MvpView, WeatherInsuranceContract.Callback,
        com.melvarel.hybx.hybx_lib.listener.OnItemClickListener {

    private WeatherInsurancePresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;//产品名称

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.bt_money)
    Button btMoney;

    @BindView(R.id.iv_icon)
    ImageView icon;//icon

    @BindView(R.id.iv_short_instro)
    ImageView ivImageDes;//图片描述

    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;//基本信息

    @BindView(R.id.tv_items)
    TextView tvItems;//显示条款

    @BindView(R.id.iv_market)
    ImageView ivMarket;//产品市场

    @BindView(R.id.iv_issues)
    ImageView ivIssues;//产品问题

    @BindView(R.id.iv_arrow_expand)
    ImageView ivShowMore;//加载更多问题小箭头

    @BindView(R.id.rl_issues_4)
    RelativeLayout rlIssues4;

    @BindView(R.id.rl_issues_5)
    RelativeLayout rlIssues5;

    @BindView(R.id.iv_picture)
    ImageView ivPic;

    /**
     * Backing list shared with the adapter. onItemClick indexes it by the clicked position, and
     * setSchameView and showPlan change it before calling adapter.refresh.
     */
    private ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> liabilityList = new ArrayList<>();
    private GoodsDetailAdapter adapter;
    private BottomSheetDialog bottomSheet;
    private ModuleMallProductDetail.ProductDetailBean productDetail;
    /**
     * First set from the first plan in onProductDetailArrived, then overwritten by setDefaultValue
     * and showPlan. buy sends it as the price.
     */
    private double premium;//方案说的保费
    private String planName;//方案名
    private String insurePlanId;//方案id
    /**
     * Stays null until onWeatherRateArrived, and buy puts whatever it holds into the weather
     * dialog's extras.
     */
    private ModuleInsuranceWeatherRate weatherRate;//天气产品费率表
    private boolean issuesExpanded;//常见问题是否全部展示
    private int planPkSid;//方案id

    private boolean buyClosed;//是否封盘


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_rain_insurance_detail);
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    @Override
    public void initTitle() {
        titleTextCenter.setText("产品详情");
    }

    @Override
    protected void initData() {
        presenter = new WeatherInsurancePresenter();
        BindInfo bindInfo = presenter.getBindInfo(getIntent());//获取bindInfo

        //初始化数据
        presenter.attach(this, subscriptions);
        // The loading indicator shown here is hidden only in onProductDetailArrived; the rate
        // response does not hide it.
        showLoading();
        presenter.requestWeatherRate();
        presenter.requestProductDetail(bindInfo.productId);

    }

    @Override
    public void configPlanView() {

        // The adapter wraps liabilityList itself, so later changes to that list appear after
        // refresh without a new adapter.
        adapter = new GoodsDetailAdapter(this, R.layout.item_goods_detail, liabilityList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemClickListener(this);

    }

    @Override
    public void onItemClick(View view, final int position) {

        //显示dialog
        bottomSheet = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mall_detail_schema, null);
        bottomSheet.setContentView(dialogView);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvPrice = (TextView) dialogView.findViewById(R.id.tv_price);
        TextView tvDes = (TextView) dialogView.findViewById(R.id.tv_des);
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });

        // position comes from the adapter whose data is liabilityList, so it indexes this same
        // list.
        ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean liabilitiesBean = liabilityList.get(position);

        tvTitle.setText(liabilitiesBean.getSimpleDescription());
        tvPrice.setText("保额：" + liabilitiesBean.getInsuredAmount());
        tvDes.setText(liabilitiesBean.getDetailDescription());

        bottomSheet.show();

    }

    @Override
    public void onWeatherRateArrived(ModuleInsuranceWeatherRate weatherRate) {
        this.weatherRate = weatherRate;
    }

    @Override
    public void onProductDetailArrived(final ModuleMallProductDetail.ProductDetailBean productDetail) {
        hideLoading();
        this.productDetail = productDetail;

        //标题
        tvProductName.setText(productDetail.getProductName());

        //保费
        premium = productDetail.getInsurePlans().get(0).getPlanPremium();
        // The premium comes from the first plan, and get(0) throws if the plan list is empty. The
        // double is joined as it is, so a premium of 30 shows as "30.0元" on both the label and the
        // button.
        tvMoney.setText(premium + "元");
        btMoney.setText(premium + "元");

        //icon
        ImageLoader2.loadImage(this, productDetail.getLogoImage(), R.drawable.pic_holder_1_1, icon);

        //顶上图片
        ImageLoader2.loadImageCenterCrop(this, productDetail.getProductImage(), R.drawable.pic_holder_16_9, ivPic);

        //产品描述
        int[] imageSizes = presenter.computeImageSize(productDetail.getProductDetailImageWidth(), productDetail.getProductDetailImageHigh(), this);
        // computeImageSize yields an array whose elements 0 and 1 are passed as the two size
        // arguments. The same variable is reused for the market and questions images.
        ImageLoader2.loadImageSized(productDetail.getProductDetailImage(), imageSizes[0], imageSizes[1], R.drawable.pic_holder_16_9, ivImageDes);

        //产品市场
        imageSizes = presenter.computeImageSize(productDetail.getProductComparisionWith(), productDetail.getProductComparisionHigh(), this);
        ImageLoader2.loadImageSized(productDetail.getProductComparision(), imageSizes[0], imageSizes[1], R.drawable.pic_holder_16_9, ivMarket);

        //产品常见问题
        imageSizes = presenter.computeImageSize(productDetail.getUsualQuestionWidth(), productDetail.getUsualQuestionHigh(), this);
        ImageLoader2.loadImageSized(productDetail.getUsualQuestion(), imageSizes[0], imageSizes[1], R.drawable.pic_holder_16_9, ivIssues);

        String terms = productDetail.getProductTerms();//商品条款
        // The same terms string is passed to both presenter calls.
        presenter.loadGuide(terms);
        presenter.loadTerms(terms);

        //基本信息
        StringBuilder sb = new StringBuilder();
        sb.append("承保年龄：").append(productDetail.getInsuredAge())
                .append("  ")
                .append("保障期限：").append(productDetail.getInsurancePeriod());

        // For example, age "18-60" and period "1天" give "承保年龄：18-60  保障期限：1天", with two spaces
        // between the parts.
        tvBaseInfo.setText(sb);

        //显示条款点击事件
        ClickableTextBuilder.with(tvItems, "更多详情，请阅读《保险条款》").addClickable(
                new OnLinkClickListener() {
                    @Override
                    public void onLinkClick(View view, String content) {
                        // The link always opens UrlConfig.rainInsuranceTermsUrl, whatever the product's
                        // terms string holds.
                        Navigator.openWebViewWithTitle(ActivityWeatherInsuranceDetail.this, UrlConfig.rainInsuranceTermsUrl, "保险条款");
                    }
                }, false, new String[]{"《保险条款》"}).setColor(
                R.color.primaryGrey, new String[]{"更多详情，请阅读", "和"}).setColor(
                R.color.blue, new String[]{"《投保须知》", "《保险条款》"}).build();

    }

    //设置默认方案
    @Override
    public void setDefaultValue(ModuleMallProductDetail.ProductDetailBean.InsurePlansBean defaultPlan) {
        List<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> liabilities = defaultPlan.getInsureLiabilities();
        // The plan id is taken from the first liability, not from the plan, so a default plan with
        // no liabilities throws here. planPkSid comes from the plan's own pkSid.
        insurePlanId = liabilities.get(0).getInsurePlanId();
        planPkSid = defaultPlan.getPkSid();
        premium = defaultPlan.getPlanPremium();
        planName = defaultPlan.getPlanName();
    }

    //显示第一个方案的保障责任
    @Override
    public void setSchameView(ArrayList planList) {
        ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> insurePlans = planList;
        if (insurePlans != null) {
            insurePlans.size();

            List<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> liabilities =
                    insurePlans.get(0).getInsureLiabilities();
            // Only the first plan's liabilities are shown, appended to whatever liabilityList
            // already holds. The adapter must already exist from configPlanView.
            liabilityList.addAll(liabilities);
            adapter.refresh();
        }
    }

    //购买相关事件区
    @OnClick(R.id.bt_buy)
    public void buy() {
        // A user who is not logged in goes to the login screen. For a logged-in user, the flow
        // splits on the product's pkSid.
        if (UserManager.getInstance().isLoggedIn()) {
            // pkSid 1000 opens the weather dialog, which gets the rate table and planPkSid. Any
            // other product gets an OrderInfo built from the plan fields, including insurePlanId.
            if (productDetail.getPkSid() == 1000) {
                //如果是天气产品
                Bundle toDialog = new Bundle();
                toDialog.putSerializable("toActivityGoodsDetail", weatherRate);
                toDialog.putString("insureProductCode", productDetail.getPkSid() + "");
                toDialog.putString("insurePlanId", planPkSid + "");
                toDialog.putString("title", productDetail.getProductName());
                toDialog.putString("logo", productDetail.getLogoImage());
                toDialog.putDouble("price", premium);
                Navigator.startActivityWithExtras(this, ActivityDialogWeather.class, toDialog);
                // Called right after the start, so the next screen enters with alpha_in and this
                // one gets no exit animation.
                overridePendingTransition(R.anim.alpha_in, 0);
            } else {
                if (buyClosed) {
                    showToast("未开放购买，敬请期待");
                } else {
                    //不是天气产品
                    OrderInfo orderInfo = new OrderInfo();
                    // A pkSid of 1002 becomes "1002", and a premium of 30.0 becomes the price
                    // "30.0" below.
                    orderInfo.productCode = "" + productDetail.getPkSid();
                    orderInfo.productName = productDetail.getProductName();
                    orderInfo.logo = productDetail.getLogoImage();
                    orderInfo.planName = planName;
                    orderInfo.insurancePeriod = productDetail.getInsurancePeriod();
                    orderInfo.insuredAge = productDetail.getInsuredAge();
                    orderInfo.price = premium + "";
                    orderInfo.type = "暂无type字段内容";
                    orderInfo.insurePlanId = insurePlanId;
                    orderInfo.productTerms = productDetail.getProductTerms();

                    Bundle toDialog = new Bundle();
                    toDialog.putSerializable("toActivityPreviewDialog", orderInfo);
                    Navigator.startActivityWithExtras(this, ActivityPreviewDialog.class, toDialog);
                    overridePendingTransition(R.anim.alpha_in, 0);
                }
            }
        } else {
            if (!UserManager.getInstance().isLoggedIn())
                Navigator.openLogin(this);
        }
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        // Type 128 closes this screen, and type 129 carries a plan index in payload and switches
        // to that plan. Other types are ignored.
        switch (msg.type){
            case 128:
                finish();
                break;
            case 129:
                showPlan((int) msg.payload);
                break;
        }
    }

    private void showPlan(int position) {
        // position indexes getInsurePlans(), so 0 is the first plan, the one shown at load.
        ModuleMallProductDetail.ProductDetailBean.InsurePlansBean plansBean = productDetail.getInsurePlans().get(position);
        insurePlanId = plansBean.getInsureLiabilities().get(0).getInsurePlanId();
        planPkSid = plansBean.getPkSid();
        planName = plansBean.getPlanName();
        //显示方案内容
        liabilityList.clear();
        // The list is cleared before adding, so only the selected plan's liabilities remain,
        // unlike setSchameView, which appends.
        liabilityList.addAll(plansBean.getInsureLiabilities());
        adapter.refresh();

        //刷新总价格
        tvMoney.setText(plansBean.getPlanPremium() + "元");
        btMoney.setText(plansBean.getPlanPremium() + "元");
        // The label and button show the new premium the same way as on load, and the field is
        // updated so a later buy sends this plan's price.
        premium = plansBean.getPlanPremium();

    }

    //费率表页面
    @OnClick(R.id.bt_rate)
    public void weatherRateTable() {
        // Opens the rate PDF URL from the product detail, so productDetail must already have
        // arrived.
        Navigator.openWebViewWithTitle(this, productDetail.getWeatherRatePdf(), "费率表");
    }


    //点击查看更多问题
    @OnClick(R.id.iv_arrow_expand)
    public void showMoreIssues() {
        // issuesExpanded flips on each click. When false, rows 4 and 5 become visible with the up
        // arrow; when true, they are set to GONE with the down arrow.
        if (!issuesExpanded)//没有展开
        {
            ivShowMore.setImageResource(R.drawable.icon_grey_up);
            rlIssues4.setVisibility(View.VISIBLE);
            rlIssues5.setVisibility(View.VISIBLE);
            issuesExpanded = !issuesExpanded;
        } else if (issuesExpanded)//展开了
        {
            ivShowMore.setImageResource(R.drawable.icon_grey_down);
            rlIssues4.setVisibility(View.GONE);
            rlIssues5.setVisibility(View.GONE);
            issuesExpanded = !issuesExpanded;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Maps the presenter's boolean loading signal onto the base class's separate show and hide
        // methods.
        if (isLoading)
            super.showLoading();
        else
            super.hideLoading();
    }

}
