/*
 * Shows one insurance product's details. initData creates the presenter, reads the product id from
 * the launch intent, attaches this view, shows the loader and requests the product. The contract's
 * view callbacks then fill the screen: configSchemaView and configPlanView build the two lists,
 * setSchameView fills them, onProductDetailArrived writes the texts and images, and setDiffView
 * changes widgets by category. The lists `plans` and `liabilities` are shared with their adapters,
 * so they are changed in place and then notified. The selected plan's id, key, name and premium
 * are set by setDefaultValue and replaced by selectPlan when an event message arrives.
 */
package com.melvarel.hybx.mvp.mall.detail;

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
import com.melvarel.hybx.adapter.InsurePlanAdapter;
import com.melvarel.hybx.adapter.GoodsDetailAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.info.BindInfo;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.base.MvpView;
import com.melvarel.hybx.hybx_lib.widget.span.ClickableTextBuilder;
import com.melvarel.hybx.hybx_lib.widget.span.OnLinkClickListener;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * 保险产品详情页
 */
public class ActivityInsuranceDetail extends BaseBarActivity implements MvpView, ProductDetailContract.DetailView,
        com.melvarel.hybx.hybx_lib.listener.OnItemClickListener {

    /**
     * schemaAdapter shows the plans in a horizontal row, and planAdapter shows the liabilities of
     * the selected plan.
     */
    private InsurePlanAdapter schemaAdapter;
    private GoodsDetailAdapter planAdapter;
    private String planId;

    /**
     * This same list object is handed to schemaAdapter, so it must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> plans = new ArrayList<>();

    //套餐的保障内容
    private ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> liabilities = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    public void initTitle() {
        titleTextCenter.setText("产品详情");
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    @Override
    protected void initData() {

        // The presenter has to exist before parseIntent and attachView use it, and it is attached
        // before loadProductDetail so that the result can reach this view.
        presenter = new ProductDetailPresenter();

        BindInfo info= presenter.parseIntent(getIntent());

        presenter.attachView(this, subscriptions);

        // The loader is hidden again in onProductDetailArrived or by showLoading(false).
        super.showLoading();

        presenter.loadProductDetail(info.productId);
    }

    @Override
    public void configSchemaView() {
        // This must run before setSchameView, which calls notifyDataSetChanged on schemaAdapter.
        schemaAdapter = new InsurePlanAdapter(plans);

        recyclerViewSchema.setAdapter(schemaAdapter);

        recyclerViewSchema.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        recyclerViewSchema.addItemDecoration(new SpaceItemDecoration(5));
    }

    @Override
    public void configPlanView() {
        planAdapter = new GoodsDetailAdapter(this, R.layout.item_goods_detail, liabilities);

        recyclerView.setAdapter(planAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Taps on a liability row come back to onItemClick with that row's position.
        planAdapter.setItemClickListener(this);
    }

    private BottomSheetDialog bottomSheetDialog;

    @Override
    public void onItemClick(View v, int position) {
        // A new sheet is built on every tap, and the field holds the latest one so the cancel icon
        // dismisses the sheet that is showing.
        bottomSheetDialog = new BottomSheetDialog(this);

        View inflated = LayoutInflater.from(this).inflate(R.layout.dialog_mall_detail_schema, null);

        bottomSheetDialog.setContentView(inflated);

        TextView title = (TextView) inflated.findViewById(R.id.tv_title);
        TextView price = (TextView) inflated.findViewById(R.id.tv_price);
        TextView des = (TextView) inflated.findViewById(R.id.tv_des);

        inflated.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The position indexes `liabilities`, the same list planAdapter displays, so the row and
        // the data match.
        ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean bean = liabilities.get(position);

        title.setText(bean.getSimpleDescription());
        price.setText("保额：" + bean.getInsuredAmount());
        des.setText(bean.getDetailDescription());

        bottomSheetDialog.show();
    }

    @BindView(R.id.tv_items)
    TextView tvItems;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView_schame)
    RecyclerView recyclerViewSchema;
    @BindView(R.id.iv_picture)
    ImageView ivPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.rl_product_intro)
    RelativeLayout rlProductIntro;
    @BindView(R.id.iv_image_des)
    ImageView ivImageDes;

    private ProductDetailPresenter presenter;

    @Override
    public void setSchameView(ArrayList planList) {
        ArrayList<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> list = planList;
        if (list != null) {
            int size = list.size();
            // The plan row is shown only when there are at least two plans; with one plan it is
            // GONE.
            recyclerViewSchema.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

            // addAll appends without clearing, so each call adds to whatever the lists already
            // hold.
            plans.addAll(list);
            schemaAdapter.notifyDataSetChanged();

            // The liability list starts with the first plan's liabilities, which matches the
            // premium shown in onProductDetailArrived.
            liabilities.addAll(list.get(0).getInsureLiabilities());
            planAdapter.notifyDataSetChanged();
        }
    }

    private ModuleMallProductDetail.ProductDetailBean productDetail;

    @Override
    public void onProductDetailArrived(ModuleMallProductDetail.ProductDetailBean product) {
        super.hideLoading();

        productDetail = product;

        tvProductName.setText(product.getProductName());
        // The first plan's premium is shown on both the label and the button. A double
        // concatenates with its decimal, so 99 is shown as "99.0元".
        planPremium = product.getInsurePlans().get(0).getPlanPremium();

        tvMoney.setText(planPremium + "元");
        btMoney.setText(planPremium + "元");

        // dimens holds the width and height, in that order, that are passed to the sized load of
        // the detail image below.
        int dimens[] = presenter.getImageSize(product, this);

        ImageLoader2.loadImage(this, product.getLogoImage(), R.drawable.pic_holder_1_1, icon);

        ImageLoader2.loadImageCenterCrop(this, product.getProductImage(), R.drawable.pic_holder_16_9, ivPic);

        ImageLoader2.loadImageSized(product.getProductDetailImage(), dimens[0], dimens[1], R.drawable.pic_holder_16_9, ivImageDes);

        // Names and URLs are both parsed from the same terms string, and showClauseDialog pairs
        // them by index.
        final String description = product.getProductTerms();

        final ArrayList<String> names = presenter.getTermNames(description);

        final ArrayList<String> urls = presenter.getTermUrls(description);

        String content = "承保年龄：" + product.getInsuredAge() + "  保障期限：" + product.getInsurancePeriod();
        tvBaseInfo.setText(content);

        // Only the 《保险条款》 span is clickable, and it opens the clause list. The setColor calls tint
        // the listed segments, and apply() writes the result to tvItems.
        ClickableTextBuilder builder = ClickableTextBuilder.create(tvItems, "更多详情，请阅读《保险条款》");

        builder.addClickable(new OnLinkClickListener() {
            @Override
            public void onClick(View view, String content) {

                showClauseDialog(names, urls);

            }
        }, false, new String[]{"《保险条款》"}).setColor(R.color.primaryGrey, new String[]{"更多详情，请阅读", "和"}).setColor(R.color.blue,
                new String[]{"《投保须知》", "《保险条款》"}).apply();

    }

    @BindView(R.id.iv_icon)
    ImageView icon;

    private boolean introHidden;

    @Override
    public void setDiffView(int classifyId) {

        // Category 1000 shows the rate button and requests the rate, which arrives in
        // onWeatherRateArrived. Categories 1003, 1004 and 1005 hide the intro block. Any other id
        // leaves the layout unchanged.
        switch (classifyId) {
            case 1000:
                btRate.setVisibility(View.VISIBLE);
                presenter.loadWeatherRate();
                break;
            case 1003:
                introHidden = true;
                rlProductIntro.setVisibility(View.GONE);
                break;
            case 1004:
            case 1005:
                introHidden = true;
                rlProductIntro.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setDefaultValue(ModuleMallProductDetail.ProductDetailBean.InsurePlansBean bean) {

        // The plan id is read from the plan's first liability, as selectPlan also does.
        planId = bean.getInsureLiabilities().get(0).getInsurePlanId();

        planPkSid = bean.getPkSid();

        planPremium = bean.getPlanPremium();

        planName= bean.getPlanName();

    }

    private void showClauseDialog(final ArrayList<String> names, final ArrayList<String> urls) {
        // An empty name list gives only a toast. The chosen position is used directly as an index
        // into `urls`, so the two lists are assumed to line up.
        if (names.size() > 0) {
            showListChoiceDialog("请选择条款", names, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (urls.size() > 0) {
                        String url = urls.get(position);
                        presenter.openPdf(ActivityInsuranceDetail.this, url);
                    } else {
                        showToast("未获取到内容，请稍后重试");
                    }
                }
            });
        } else {
            showToast("未获取到内容，请稍后重试");
        }
    }

    @BindView(R.id.bt_rate)
    Button btRate;

    private ModuleInsuranceWeatherRate weatherRate;

    @Override
    public void onWeatherRateArrived(ModuleInsuranceWeatherRate rate) {
        this.weatherRate = rate;
    }

    private int planPkSid;
    private String planName;
    /**
     * The selected plan's state is written by onProductDetailArrived, setDefaultValue and
     * selectPlan.
     */
    private double planPremium;

    @OnClick(R.id.bt_buy)
    public void buy() {
        // The buy button only shows a toast.
        showToast("未开放购买，敬请期待");
    }

    @BindView(R.id.bt_money)
    Button btMoney;

    @Override
    protected void onEventReceived(EventMessage msg) {
        // Type 128 closes the screen. Type 129 must carry an Integer payload, which is unboxed as
        // the index of the plan to select.
        switch (msg.type) {
            case 128:
                finish();
                break;
            case 129:
                selectPlan((Integer) msg.payload);
                break;
        }
    }

    private void selectPlan(int positon) {
        // The index is taken from productDetail, so onProductDetailArrived must already have run.
        ModuleMallProductDetail.ProductDetailBean.InsurePlansBean bean = productDetail.getInsurePlans().get(positon);

        planId = bean.getInsureLiabilities().get(0).getInsurePlanId();
        planPkSid = bean.getPkSid();
        planName= bean.getPlanName();

        // Clearing and refilling in place keeps planAdapter's reference valid. For example, a plan
        // with 3 liabilities leaves exactly 3 rows.
        liabilities.clear();
        liabilities.addAll(bean.getInsureLiabilities());
        planAdapter.notifyDataSetChanged();

        tvMoney.setText(bean.getPlanPremium() + "元");
        btMoney.setText(bean.getPlanPremium() + "元");

        planPremium = bean.getPlanPremium();
    }

    @OnClick(R.id.bt_rate)
    public void weatherRateTable() {
        // The rate button is made visible only in setDiffView for category 1000, and the PDF path
        // comes from the stored product.
        presenter.openPdf(this, productDetail.getWeatherRatePdf());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Maps the contract's boolean onto the base class's separate show and hide calls.
        if (isLoading) {
            super.showLoading();
        } else {
            super.hideLoading();
        }
    }
}
