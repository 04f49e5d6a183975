/*
 * Shows one insurance product's detail screen and starts its purchase flow. initData reads a
 * product id from the intent and asks the presenter to load the product, and
 * loadGoodsDetailSuccess then fills the header, the clause and notice links, the rate button and
 * the optional image and FAQ sections. The presenter-facing callbacks configSchemaView and
 * configPlanView create the two adapters, which setSchemaView and the plan-switch handler later
 * refresh, so they must run first. planList and detailList back those adapters, and planId,
 * planName and insureMoney hold the current plan, set by setDefaultValue or by an event-driven
 * selectPlan. toBuyInsurance reads the current plan and routes by login state, buy URL and product
 * id to a web page or a product-specific dialog activity.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ProductDetailAdapter;
import com.melvarel.hybx.adapter.ProductPlanAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.widget.span.ClickableSpanListener;
import com.melvarel.hybx.hybx_lib.widget.span.SpannableTextBuilder;
import com.melvarel.hybx.mvp.mall.dialogFracture.ActivityPreviewFracture;
import com.melvarel.hybx.mvp.mall.dialogWeather.ActivityDialogWeatherV2;
import com.melvarel.hybx.mvp.mall.dialogv2.ActivityPreviewDialogV2;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.ActivityLoveDialog;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.ActivityLoveTreatment;
import com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong.ActivitySportDialog;
import com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog.ActivitySunShineDialog;
import com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou.ActivityTaiPingMedicalDialog;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险产品详情
 */
public class ActivityInsuranceDetailV2 extends BaseBarActivity implements OnItemClickListener, ProductDetailContract.ProductDetailView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView; // 保险条款和产品详情对应的 列表
    @BindView(R.id.iv_picture) ImageView ivProductPic;      // 产品图片
    @BindView(R.id.tv_product_name) TextView tvProductName; // 产品名称
    @BindView(R.id.tv_base_info) TextView tvBaseInfo;       // 投保年龄 和 保障期限
    @BindView(R.id.tv_items) TextView tvItems;              // 保险条款和投保需知
    @BindView(R.id.recyclerView_schame) RecyclerView recyclerViewSchema;  // 保险计划和保险责任对应的列表
    @BindView(R.id.rl_product_intro) RelativeLayout rlProductIntro;  // 保险策划的容器
    @BindView(R.id.rl_market_root) RelativeLayout rlMarket;          // 市场对比的容器
    @BindView(R.id.rl_issues_root) RelativeLayout rlIssues;         // 常见问题的容器
    @BindView(R.id.icon_company) ImageView iconCompany;      //保险公司icon
    @BindView(R.id.bt_rate) Button btRate;                   // 费率表

    @BindView(R.id.tv_money) TextView tvMoney;                // 保险价格
    @BindView(R.id.bt_money) Button btMoney;                  // 购买价格

    @BindView(R.id.iv_image_des) ImageView ivImageDes;  // 产品简介图片
    @BindView(R.id.iv_market) ImageView ivMarket;       // 市场对比图片
    @BindView(R.id.iv_issues) ImageView ivIssues;       // 常见问题图片
    @BindView(R.id.tv_guarantee) TextView tvGuarantee;  // 保险责任
    @BindView(R.id.tv_usual_question) TextView tvUsualQuestion;  // 常见问题
    @BindView(R.id.iv_arrow)ImageView ivArrow;

    /**
     * Kept so the anonymous share listener in initViews can pass the activity as a Context.
     */
    private Context context = this;
    private ProductDetailPresenter presenter;  // P层
    /**
     * Null until loadGoodsDetailSuccess runs, which is why selectPlan and toBuyInsurance check it
     * before use.
     */
    private ModuleProductDetailV2.DataBean productData;
    private GoodsDetailParams goodsEntry;   // 跳转传入的参数
    private ModuleInsuranceWeatherRate weatherRate;
    /**
     * Written only by selectPlan and stays 0 for the default plan chosen through setDefaultValue.
     */
    private int selectedPlanIndex;  // 当前计划下标

    /**
     * planId, planName and insureMoney describe the current plan; setDefaultValue or selectPlan
     * sets them, and toBuyInsurance copies them into the purchase payload.
     */
    private String planId;    // 当前计划
    private String planName;
    private String insureMoney;  // 保险价格
    private String productId;    // 产品ID

    private ProductDetailAdapter detailAdapter; // 计划详情适配器
    private BottomSheetDialog schemaDialog;      // 点击保障详情时的弹窗
    private ProductPlanAdapter schemaAdapter;   // 保险计划适配器

    /**
     * Both lists are only ever changed in place with addAll or clear, each followed by
     * notifyDataSetChanged on the adapter built from them.
     */
    List<ModuleProductDetailV2.DataBean.PlanListBean> planList = new ArrayList<>();
    List<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean> detailList = new ArrayList<>();

    // 分享所需的数据
    private String productName;
    private String firstImage;
    private String shareLink;
    private String productDesc;
    // 保险条款和投保须知
    private String clauseUrl;
    /**
     * The four lists start empty so the link click handlers can test size before any product data
     * arrives; showProductInfo replaces them with presenter results, names and URLs forming
     * parallel lists of which only index 0 is opened.
     */
    private ArrayList<String> clauseNames = new ArrayList<>();
    private ArrayList<String> clauseUrls = new ArrayList<>();
    private ArrayList<String> noticeNames = new ArrayList<>();
    private ArrayList<String> noticeUrls = new ArrayList<>();

    // 切换计划后刷新详情列表
    private Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 100:
                    List<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean> details =
                            (List<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean>) message.obj;
                    // Appends rather than replaces, relying on selectPlan having cleared
                    // detailList before posting.
                    detailList.addAll(details);
                    detailAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Inflates the layout whose view ids the generated binding class looks up.
     */
    @Override protected void initLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override protected void initViews() {
        setTitleBarVisibility(View.VISIBLE);

        this.titleTextCenter.setText("产品详情");

        // The listener reads shareLink, productName, productDesc and firstImage when clicked, so
        // it sees the values loadGoodsDetailSuccess sets later.
        titleImageLeft3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Navigator.openShareWithImage(context, shareLink, productName, productDesc, firstImage, "goodsDetailShareCount");
            }
        });
    }

    @Override protected void initData() {
        // 初始化 P层
        presenter = new ProductDetailPresenter();
        // Passes the base class's subscriptions, presumably so the presenter can register its
        // requests with them.
        presenter.attachView(this, subscriptions);

        // The loading state stays up until the presenter calls showLoading(false).
        super.showLoading();

        // When launched from an order, the id comes as a plain string extra; otherwise the caller
        // must supply a GoodsDetailParams under "toActivityGoodsDetail".
        if (getIntent().getBooleanExtra("orderDetail", false)) {
            productId = getIntent().getStringExtra("productId");
        } else {
            goodsEntry = (GoodsDetailParams) getIntent().getSerializableExtra("toActivityGoodsDetail");
            productId = goodsEntry.productId;
        }

        // 保险详情接口
        presenter.loadGoodsDetail(productId);
    }

    /**
     * Stores the product, prepares the share data, then builds the rest of the page through
     * showProductInfo.
     */
    @Override public void loadGoodsDetailSuccess(ModuleProductDetailV2.DataBean data) {
        this.productData = data;

        this.productName = data.getProductName();
        this.firstImage = data.getFirstImage();
        String detailUrl = data.getShareUrl();

        // The share icon appears only when the product has a share URL.
        if (detailUrl != null) {
            titleImageLeft3.setImageResource(R.drawable.icon_share_72);
            titleImageLeft3.setVisibility(View.VISIBLE);
        }
        // Logged-in users get detailUrl + "?share_user=" + their token, so a shared link carries
        // the sharer; otherwise the bare URL is shared.
        if (UserManager.getInstance().isLoggedIn()) {
            shareLink = detailUrl + "?share_user=" + UserManager.getInstance().getToken();
        }else{
            shareLink=detailUrl;
        }

        productDesc = data.getProductDesc();
        showProductInfo();
    }

    /**
     * Only stores the rate; nothing else in this class reads weatherRate.
     */
    public void onWeatherRateArrived(ModuleInsuranceWeatherRate rate) {
        this.weatherRate = rate;
    }

    /**
     * 保险责任适配器，两个线性布局对应
     */
    @Override
    public void configSchemaView() {
        //保险责任的适配器
        schemaAdapter = new ProductPlanAdapter(planList);
        // A horizontal row with 5-unit spacing, made visible by setSchemaView only when there is
        // more than one plan.
        recyclerViewSchema.setAdapter(schemaAdapter);
        recyclerViewSchema.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSchema.addItemDecoration(new SpaceItemDecoration(5));
    }

    /**
     * 保险条款适配器，和底部弹出框对应
     */
    @Override
    public void configPlanView() {
        // Item clicks in the detail list come back to this activity's onItemClick.
        detailAdapter = new ProductDetailAdapter(this, R.layout.item_goods_detail, detailList);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter.setItemClickListener(this);
    }

    /**
     * 保险计划策划，就只判断保险计划的个数，并没有呼出保险计划界面
     */
    @Override
    public void setSchemaView(List<ModuleProductDetailV2.DataBean.PlanListBean> planList) {
        // Requires configSchemaView and configPlanView to have run, because it notifies both
        // adapters.
        if (planList == null) return;
        int count = planList.size();
        // Example: with 3 plans the plan row shows and the heading reads "保障计划"; with 1 plan the
        // row is GONE and the heading reads "保障责任".
        recyclerViewSchema.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        tvGuarantee.setText(count > 1 ? "保障计划" : "保障责任");
        //保险计划列表
        this.planList.addAll(planList);
        schemaAdapter.notifyDataSetChanged();

        //保险详情列表，即保险责任和保险条款
        this.detailList.addAll(planList.get(0).getDetailList());
        detailAdapter.notifyDataSetChanged();
    }


    /**
     * 配置标题信息，产品名
     * 以及计划详情的图片
     * 以及常见问题的图片
     * 以及投保需知和保险条款
     */
    private void showProductInfo() {

        ImageLoader2.loadImage(this, productData.getProductPublicityImg(), R.drawable.pic_holder_16_9, ivProductPic);
        tvProductName.setText(productData.getProductName());

        String baseInfoFormat = "承保年龄：%s  保障期限：%s";
        // With ageRange "18-60" and timeLimit "1年" this gives "承保年龄：18-60  保障期限：1年".
        String baseInfo = String.format(baseInfoFormat, productData.getAgeRange(), productData.getTimeLimit());
        tvBaseInfo.setText(baseInfo);
        //保险公司logo
        ImageLoader2.loadImage(this, productData.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, iconCompany);

        //条款
        if (productData.getClauseUrl()!=null&& !TextUtils.isEmpty(productData.getClauseUrl())){
            // Kept in a field because the default purchase branch copies it into the notice
            // payload.
            clauseUrl=productData.getClauseUrl();
            // The presenter derives a name list and a URL list from the same string, read as
            // parallel by the clause link handler.
            clauseNames = presenter.parseNames(clauseUrl);
            clauseUrls = presenter.parseValues(clauseUrl);
        }
        //投保须知
        if (productData.getInsuranceNotice()!=null&& !TextUtils.isEmpty(productData.getInsuranceNotice())){
            // Parsed the same way as the clause string, feeding the notice link handler.
            String notice = productData.getInsuranceNotice();
            noticeNames = presenter.parseNames(notice);
            noticeUrls = presenter.parseValues(notice);
        }

        // 保险条款和投保须知
        SpannableTextBuilder.with(tvItems, "更多详情，请阅读《保险条款》和《投保须知》")
                // 保险条款
                .setClickSpan(new ClickableSpanListener() {
                    @Override
                    public void onClick(View view, String text) {
                        // Opens nothing when either list is empty or its first entry is null;
                        // otherwise opens only the first clause.
                        if (clauseUrls == null || clauseUrls.size() == 0 || clauseNames == null || clauseNames.size() == 0)
                            return;
                        if (clauseNames.get(0) != null && clauseUrls.get(0) != null)
                            Navigator.openX5WebView(clauseUrls.get(0),clauseNames.get(0));
                    }

                }, false, new String[]{"《保险条款》"})
                // 投保须知
                .setClickSpan(new ClickableSpanListener() {
                    @Override public void onClick(View view, String text) {
                        // Same guard as the clause link, applied to the notice lists.
                        if (noticeUrls == null || noticeUrls.size() == 0||noticeNames==null||noticeNames.size()==0) return;
                        if ( noticeUrls.get(0) != null&&noticeNames.get(0)!=null)
                            Navigator.openX5WebView(noticeUrls.get(0),noticeNames.get(0));
                    }
                }, false, new String[]{"《投保须知》"})
                // 普通文本颜色
                .setColor(R.color.primaryGrey, new String[]{"更多详情，请阅读", "和"})
                // 变色字体特殊颜色
                .setColor(R.color.blue, new String[]{"《保险条款》", "《投保须知》"}).build();


        String tarrifUrl = productData.getTarrifUrl();
        // The rate button is made visible only for a non-empty tariff URL; otherwise it keeps its
        // layout-default visibility.
        if (tarrifUrl != null && !TextUtils.isEmpty(tarrifUrl)) {
            btRate.setVisibility(View.VISIBLE);
            btRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the URL from productData at click time and opens it with an empty
                    // title.
                    Navigator.openX5WebView(productData.getTarrifUrl(),"");
                }
            });
        }

        String productAboutImg = productData.getProductAboutImg();                   // 产品简介
        String marketOmparisonImg = productData.getMarketOmparisonImg();             // 市场对比
        // Each of the three sections below is hidden when its value is null or empty; a non-empty
        // FAQ string is rendered as HTML with a color tag handler built from the view's current
        // text colors.
        String faqTexts = productData.getFaqTexts();                                 // 常见问题

        // 1-产品简介
        if (productAboutImg != null && !TextUtils.isEmpty(productAboutImg)) {
            // The presenter turns the stored image width and height into a display size, whose two
            // entries are passed on as width and height.
            int[] size = presenter.computeScaledSize(productData.getProductAboutImg_width(), productData.getProductAboutImg_height(), this);
            ImageLoader2.loadImageSized(productAboutImg, size[0], size[1], R.drawable.pic_holder_16_9, ivImageDes);
        } else {
            // Hides the whole product introduction container when there is no image.
            rlProductIntro.setVisibility(View.GONE);
        }
        // 2-市场对比
        if (marketOmparisonImg != null && !TextUtils.isEmpty(marketOmparisonImg)) {
            int[] size = presenter.computeScaledSize(productData.getMarketOmparisonImg_width(), productData.getMarketOmparisonImg_height(), this);
            ImageLoader2.loadImageSized(marketOmparisonImg, size[0], size[1], R.drawable.pic_holder_16_9, ivMarket);
        } else {
            // Hides the market comparison container when there is no image.
            rlMarket.setVisibility(View.GONE);
        }
        // 3-常见问题
        if (faqTexts != null && !TextUtils.isEmpty(faqTexts)) {
            //富文本
            tvUsualQuestion.setText(Html.fromHtml(faqTexts, null, new HtmlColorTagHandler(this, tvUsualQuestion.getTextColors())));
        } else {
            // Hides the FAQ container when there is no FAQ text.
            rlIssues.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the initial plan without touching selectedPlanIndex or the detail list, which
     * setSchemaView fills.
     */
    @Override
    public void setDefaultValue(ModuleProductDetailV2.DataBean.PlanListBean plan) {
        planId = plan.getPlanId();
        planName = plan.getPlanName();
        insureMoney = plan.getInsureMoney();
        // Both price views show the raw amount plus "元", e.g. "20" becomes "20元".
        tvMoney.setText(insureMoney + "元");
        btMoney.setText(insureMoney + "元");
    }

    /**
     * 切换保险计划
     *
     * @param index 计划下标
     */
    private void selectPlan(int index) {
        // An index outside the plan list throws; nothing happens before the product has loaded.
        if (productData != null && productData.getPlanList() != null) {
            ModuleProductDetailV2.DataBean.PlanListBean plan = productData.getPlanList().get(index);
            planId = plan.getPlanId();
            selectedPlanIndex = index;
            planName = plan.getPlanName();
            insureMoney = plan.getInsureMoney();

            // A plan with no detail list leaves the previous plan's details on screen.
            if (plan.getDetailList() != null) {
                // Clears now and refills through the handler on a later main-thread pass, so the
                // adapter is briefly backed by an empty list.
                detailList.clear();
                Message message = Message.obtain();
                message.what = 100;
                message.obj = plan.getDetailList();
                detailHandler.sendMessage(message);
            }

            tvMoney.setText(insureMoney + "元");
            btMoney.setText(insureMoney + "元");
        }
    }

    /**
     * 保险详情中的点击事件
     *
     * @param view  适配器的view
     * @param index position
     */
    @Override
    public void onItemClick(View view, int index) {
        // Builds a new bottom sheet on every click; the cancel icon dismisses the one just built.
        schemaDialog = new BottomSheetDialog(this);
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_mall_detail_schema, null);
        schemaDialog.setContentView(dialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvPrice = (TextView) dialog.findViewById(R.id.tv_price);
        TextView tvDes = (TextView) dialog.findViewById(R.id.tv_des);
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                schemaDialog.dismiss();
            }
        });

        // The index is a position in detailList, the same list the detail adapter shows.
        ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean listBean = detailList.get(index);

        tvTitle.setText(listBean.getContent());
        // Shows the coverage prefixed with "保额：".
        tvPrice.setText("保额：" + listBean.getCoverage());
        tvDes.setText(listBean.getIntroduce());

        schemaDialog.show();
    }


    @Override
    protected void onEventReceived(EventMessage msg) {
        // Type 128 closes this screen; type 129 switches plan, and its payload must be an Integer
        // because it is cast and unboxed.
        switch (msg.type) {
            case 128:
                finish();
                break;
            case 129:
                selectPlan((int) msg.payload);
                break;
            default:
                break;
        }
    }

    /**
     * 购买
     */
    @OnClick(R.id.bt_buy)
    public void toBuyInsurance() {
        // Ignored until the product has loaded.
        if (productData == null) return;

        // Purchase proceeds only when statusAndroid is 1; any other value shows the "not yet on
        // sale" toast.
        if (productData.getStatusAndroid() == 1) {
            // Returns early when IntentUtils.isRapidDial() reports true.
            if (IntentUtils.isRapidDial()) return;

            // Users who are not logged in are sent to login instead of a purchase flow.
            if (UserManager.getInstance().isLoggedIn()) {
                // A non-empty buy URL takes precedence over every native flow below.
                if (productData.getBuyUrl() != null && !TextUtils.isEmpty(productData.getBuyUrl())) {
                    Navigator.openX5WebView(productData.getBuyUrl(), "投保");
                } else {
                    Bundle bundle = new Bundle();
                    // The numeric product id picks the target activity, and each branch stores its
                    // payload under the extra key that target reads.
                    switch (productData.getProductId()) {
                        // 天气险
                        case 1001:
                            // Builds a HealthNotice from the current plan for the weather flow.
                            HealthNotice healthNotice = new HealthNotice();
                            healthNotice.productId = productData.getProductId() + "";
                            healthNotice.planId = planId + "";
                            healthNotice.productName = productData.getProductName();
                            healthNotice.companyLogo = productData.getInsuranceCompanyLogo();
                            healthNotice.insureMoney = insureMoney;
                            // ActivityDialogWeatherV2 reads the unit price and product code under these names.
                            healthNotice.price = insureMoney;
                            healthNotice.productCode = productData.getProductId() + "";
                            healthNotice.clauseUrl = productData.getClauseUrl();
                            healthNotice.insuranceNotice = productData.getInsuranceNotice();
                            bundle.putSerializable("toDialogWeatherV2", healthNotice);
                            Navigator.startActivityWithExtras(this, ActivityDialogWeatherV2.class, bundle);
                            // Each branch fades the new screen in and gives the current one no
                            // exit animation.
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // 骨折险
                        case 1014:
                        case 1015:
                        case 1016:
                        case 1041:
                        case 1045:
                        case 1046:
                        case 1047:
                        case 1048:
                            bundle.putSerializable("toActivityFractureDialog", productData);
                            Navigator.startActivityWithExtras(this, ActivityPreviewFracture.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // 全民运动
                        case 1044:
                            bundle.putSerializable("toActivitySportDialog", productData);
                            Navigator.startActivityWithExtras(this, ActivitySportDialog.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // Ids 1059 and 1057 reuse the "toActivityFractureDialog" key but open
                        // different activities.
                        case 1059:
                            bundle.putSerializable("toActivityFractureDialog", productData);
                            Navigator.startActivityWithExtras(this, ActivityLoveDialog.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        case 1057:
                            bundle.putSerializable("toActivityFractureDialog", productData);
                            Navigator.startActivityWithExtras(this, ActivityLoveTreatment.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // 阳光险
                        case 1064:
                            bundle.putSerializable("toActivitySunshine", productData);
                            Navigator.startActivityWithExtras(this, ActivitySunShineDialog.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // 太平医保无忧
                        case 1063:
                            bundle.putSerializable("detailData", productData);
                            Navigator.startActivityWithExtras(this, ActivityTaiPingMedicalDialog.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                        // Any id not listed above uses the generic preview, built from the current
                        // plan and the product fields.
                        default:
                            HealthNotice notice = new HealthNotice();
                            notice.productId = productData.getProductId() + "";
                            notice.productName = productData.getProductName();
                            notice.companyLogo = productData.getInsuranceCompanyLogo();
                            notice.planName = planName;
                            notice.timeLimit = productData.getTimeLimit();
                            notice.ageRange = productData.getAgeRange();
                            notice.insureMoney = insureMoney + "";
                            // ActivityPreviewDialogV2 and ActivityPostOrderV2 read the price and the
                            // product type under these names.
                            notice.price = insureMoney + "";
                            notice.productType = productData.getProductId() + "";
                            notice.type = "暂无type字段内容";
                            notice.planId = planId + "";
                            Logger.printFormatted("planId", planId + "");
                            // Uses the field set in showProductInfo, which stays null when the
                            // product has no clause URL.
                            notice.clauseUrl = clauseUrl;
                            notice.productNumber = productData.getProductNumber();
                            notice.insuranceNotice = productData.getInsuranceNotice();
                            notice.healthNotice = productData.getHealthNotice();
                            bundle.putSerializable("toActivityPreviewDialog", notice);
                            Navigator.startActivityWithExtras(this, ActivityPreviewDialogV2.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                            break;
                    }
                }
            } else {
                Navigator.openLogin(this);
            }
        } else {
            showToast("未开放购买，敬请期待");
        }
    }

    /**
     * Short toast shown through the base class.
     */
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Long toast shown through the base class.
     */
    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }


    /**
     * true shows the base loading state; false switches to the content view.
     */
    @Override public void showLoading(boolean active) {
        if (active) super.showLoading();
        else super.showContent();
    }

    /**
     * Hides the base class's transparent loading overlay.
     */
    public void disLoading() {
        hideTransparentLoading();
    }

}
