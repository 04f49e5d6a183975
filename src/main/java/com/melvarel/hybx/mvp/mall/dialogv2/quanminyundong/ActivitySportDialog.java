/*
 * Dialog-styled screen for choosing sport categories and a coverage period, with the total price
 * shown as the choices change. initView builds the two groups of option chips. sportList holds one
 * always-selected base entry followed by one entry per clickable sport chip. The sport chips
 * toggle entries in sportList, while the period chips set selectedTimeIndex. Each change
 * recomputes the price through calculatePrice, which also stores priceText for the order.
 * Confirming builds a BeanCommitOrderParams from the intent's product, the selected sports, the
 * period and priceText, then opens the health-notice screen.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModelPrice;
import com.melvarel.hybx.data.module.ModelSport;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitySportDialog extends BaseBarActivity implements SportDialogContract.SportView{

    private SportDialogPresenter presenter;
    @BindView(R.id.view_blank)
    View viewBlank;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_age_sport)
    TextView tvAgeSport;
    @BindView(R.id.rl_taibao_age)
    LinearLayout rlTaibaoAge;
    @BindView(R.id.fbl_plan_sport)
    FlexboxLayout fblPlanSport;
    @BindView(R.id.tv_protected_plan)
    TextView tvProtectedPlan;
    @BindView(R.id.fbl_time_sport)
    FlexboxLayout fblTimeSport;
    @BindView(R.id.tv_search_job_info)
    TextView tvSearchJobInfo;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    /**
     * The activity itself, kept as a Context for inflating chips, loading images and navigation.
     */
    private Context context = this;
    private ModuleProductDetailV2.DataBean product;

    private String[] sportNames;
    /**
     * Index 0 is the base entry and index i+1 matches sportNames[i]; the last sport name has no
     * entry because it is only a label.
     */
    private List<ModelSport> sportList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sport_dialog);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Chips and the first price are built before the product is read, since they depend only
        // on resources and ModelPrice.
        initView();
        presenter = new SportDialogPresenter();
        presenter.attachView(this, subscriptions);
        // If the extra is missing, the name and logo stay unset and confirming later does nothing,
        // because toHealthNotice returns early.
        product = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivitySportDialog");
        if (product != null) {
            tvName.setText(product.getProductName());
            ImageLoader2.loadImage(context,product.getInsuranceCompanyLogo(),R.drawable.pic_holder_1_1,ivLogo);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade-out, matching the close buttons below.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @OnClick({R.id.view_blank, R.id.iv_cancel, R.id.tv_search_job_info, R.id.bt_make_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_blank:
            case R.id.iv_cancel:
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                break;
            case R.id.tv_search_job_info:
                Navigator.openX5WebView(UrlConfig.tbjbItemsUrl,"太保安联拒保职业列表");
                break;
            case R.id.bt_make_sure:
                // Only entries after index 0 count; the base entry is always flagged, so it cannot
                // satisfy this check on its own.
                if (!hasSelectedSport()) {
                    showToast("请至少选择一类运动");
                    return;
                }
                toHealthNotice();
                break;
        }
    }

    /**
     * 组装订单参数并跳转到健康告知页面
     */
    private void toHealthNotice() {
        // Without a product there is nothing to order, so the click is silently ignored.
        if (product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        BeanCommitOrderParams params = new BeanCommitOrderParams();
        params.flag = 1;
        params.purchases = "1";
        // priceText is whatever calculatePrice stored last, so it reflects the current selection,
        // formatted to two decimals and without the unit suffix.
        params.price = priceText;
        params.totalMoney = priceText;
        params.productId = product.getProductId() + "";
        // Only the first plan's id is used, and planId stays unset when the product has no plans.
        if (product.getPlanList() != null && product.getPlanList().size() > 0) {
            params.planId = product.getPlanList().get(0).getPlanId();
        }
        params.productNumber = product.getProductNumber();
        params.healthNotice = product.getHealthNotice();
        params.minAge = 18;
        params.maxAge = 55;
        params.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        // The last period option means one year, and every other index maps into ModelPrice.DAYS;
        // for example, with four options, index 3 sets rangeYear = 1 and index 1 sets rangeDay =
        // DAYS[1].
        if (selectedTimeIndex != timeOptions.length - 1) {
            params.rangeDay = ModelPrice.DAYS[selectedTimeIndex];
        } else {
            params.rangeYear = 1;
        }
        params.addition = buildAddition();
        params.relation = new int[]{1, 2, 3, 4, 5};
        params.clauseUrl = product.getClauseUrl();
        params.insuranceNotice = product.getInsuranceNotice();
        bundle.putSerializable("toActivityHealthNotice", params);
        Navigator.startActivityWithExtras(context, ActivityHealthNotice.class, bundle);
    }

    /**
     * 获取发送的addition
     */
    private String buildAddition() {
        String addition = "";
        for (int i = 0; i < sportList.size(); i++) {
            if (i != 0 && sportList.get(i).isFlag()) {
                // The key array is offset by one because sportList index 0 is the base entry; for
                // example, if entries 2 and 4 are selected, the result is key[1] followed directly
                // by key[3], with no separator.
                addition += getResources().getStringArray(R.array.array_sport_key)[i - 1];
            }
        }
        return addition;
    }

    /**
     * 是否至少选择了一类运动
     */
    private boolean hasSelectedSport() {
        boolean selected = false;
        for (int i = 0; i < sportList.size(); i++) {
            if (i != 0 && sportList.get(i).isFlag()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    private String[] timeOptions;
    /**
     * Starts at 0 to match the first period chip, which initView highlights on creation.
     */
    private int selectedTimeIndex = 0;
    public void initView() {
        sportNames = getResources().getStringArray(R.array.array_sport_project);
        ModelSport baseSport = new ModelSport();
        // The base entry is flagged from the start and never toggled, so its price is always in
        // the total.
        baseSport.setFlag(true);
        // The base uses price table 0, and the chip for sportNames[i] uses table i+1, keeping each
        // table aligned with its sportList index.
        baseSport.setPrice(new ModelPrice().getTaiBaoAnLianSport(0));
        sportList.add(baseSport);
        for (int i = 0; i < sportNames.length; i ++) {
            TextView tv = new TextView(context);
            tv.setText(sportNames[i]);
            tv.setBackgroundResource(R.drawable.shape_bg_grey_button);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.black_33));
            tv.setSingleLine(true);
            // The last sport name is rendered as a plain, non-clickable label and gets no
            // ModelSport, so it never affects the price or the addition.
            if (sportNames.length - 1 == i) {
                tv.setBackground(null);
                tv.setClickable(false);
                tv.setTextColor(getResources().getColor(R.color.black));
            } else {
                final ModelSport planSport = new ModelSport();
                planSport.setPlan(sportNames[i]);
                planSport.setPrice(new ModelPrice().getTaiBaoAnLianSport(i+1));
                sportList.add(planSport);
                tv.setTag(false);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The colour is chosen from the flag before it is flipped below, so an
                        // unselected chip turns blue and a selected one turns grey.
                        if (!planSport.isFlag()) {
                            view.setBackgroundResource(R.drawable.shape_bg_blue_button);
                            ((TextView)view).setTextColor(getResources().getColor(R.color.blue_3e));
                        } else {
                            view.setBackgroundResource(R.drawable.shape_bg_grey_button);
                            ((TextView)view).setTextColor(getResources().getColor(R.color.black_33));
                        }
                        planSport.setFlag(!planSport.isFlag());
                        tvMoney.setText(calculatePrice() + "");
                    }
                });
            }

            fblPlanSport.addView(tv);
            // The layout params are read only after addView, because adding the view is what gives
            // it FlexboxLayout.LayoutParams to cast.
            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
            lp.setMargins(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 5), 0, 0);
            lp.height = DensityUtils.dp2px(context, 30);
            lp.width = DensityUtils.dp2px(context, 80);
            // Labels longer than three characters switch from the fixed 80dp width to wrap-content
            // with side padding so the text fits.
            if (tv.getText().length() > 3) {
                lp.width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                tv.setPadding(DensityUtils.dp2px(context, 5),0,DensityUtils.dp2px(context,5),0);
            }
            tv.setLayoutParams(lp);
        }
        timeOptions = getResources().getStringArray(R.array.array_time);
        for (int i = 0; i < timeOptions.length; i ++) {
            TextView tv = new TextView(context);
            tv.setText(timeOptions[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_bg_grey_button);
            tv.setTextColor(getResources().getColor(R.color.black_33));
            tv.setSingleLine(true);
            tv.setPadding(DensityUtils.dp2px(context, 2), 0, DensityUtils.dp2px(context, 2), 0);
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.shape_bg_blue_button);
                tv.setTextColor(getResources().getColor(R.color.blue_3e));
            } else {
                tv.setBackgroundResource(R.drawable.shape_bg_grey_button);
                tv.setTextColor(getResources().getColor(R.color.black_33));
            }
            fblTimeSport.addView(tv);
            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
            lp.setMargins(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 5), 0, 0);
            lp.height = DensityUtils.dp2px(context, 30);
            lp.width = DensityUtils.dp2px(context, 80);
            tv.setLayoutParams(lp);
            // The tag carries the option index, and the click handler reads it back into
            // selectedTimeIndex.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every period chip is reset to grey before the clicked one is highlighted,
                    // which keeps exactly one period visibly selected.
                    for (int i = 0; i < fblTimeSport.getChildCount(); i++) {
                        fblTimeSport.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_grey_button);
                        ((TextView)fblTimeSport.getChildAt(i)).setTextColor(getResources().getColor(R.color.black_33));
                    }
                    view.setBackgroundResource(R.drawable.shape_bg_blue_button);
                    ((TextView)view).setTextColor(getResources().getColor(R.color.blue_3e));
                    selectedTimeIndex = (Integer) view.getTag();
                    tvMoney.setText(calculatePrice() + "");
                }
            });
        }
        // The initial total covers only the base entry at period index 0.
        tvMoney.setText(calculatePrice()+"");
    }

    /**
     * Written by each calculatePrice call and read by toHealthNotice as both price and totalMoney.
     */
    private String priceText = "";
    /**
     * 合计所选项目在当前保障时间下的价格
     */
    private String calculatePrice() {
        double price = 0;
        for (int i = 0; i < sportList.size(); i ++) {
            if (sportList.get(i).isFlag()) {
                // Each selected entry's price array is indexed by the period, so every array must
                // have at least as many slots as timeOptions.
                price = price + sportList.get(i).getPrice()[selectedTimeIndex];
            }
        }
        // The summed value is divided by 100 and formatted with two decimals, so a sum of 12345
        // becomes "123.45"; the returned display text adds a unit suffix that priceText lacks.
        priceText = new DecimalFormat("#0.00").format(price / 100);
        return priceText + "元";
    }

}
