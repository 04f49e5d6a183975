/*
 * Shows a plan-picker dialog for a medical insurance product passed in the intent as "detailData".
 * The user picks an age band, one of the product's plans in a three-column grid, and whether they
 * have social insurance. Each choice recomputes the displayed premium from the
 * BeanTaiPingMedicalPrice table. The selected age index, the plan index and the social-insurance
 * flag are the shared state that the price lookups read. On confirm, the choices and product
 * details are packed into a BeanCommitOrderParams and handed to the health-notice screen; the
 * background or the cancel icon closes the dialog with a fade-out.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.bean.price.BeanTaiPingMedicalPrice;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.customView.GridSpaceDecoration;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityTaiPingMedicalDialog extends BaseActivity {
    private Context context = this;
    @BindView(R.id.iv_product_logo)
    ImageView ivProductLogo;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.recy_plan)
    RecyclerView rvPlan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_have_social_security)
    TextView tvHaveSocialSecurity;
    @BindView(R.id.tv_no_social_security)
    TextView tvNoSocialSecurity;
    private ModuleProductDetailV2.DataBean product;
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList = new ArrayList<>();

    /**
     * Index into BeanTaiPingMedicalPrice.YEARS_OLD and into each price array; it starts at 2, so a
     * price is shown before any age is picked.
     */
    private int selectedAge = 2;
    /**
     * Index into planList and also the plan index passed to getPlanPrice, so a plan's position in
     * the grid selects its price row.
     */
    private int selectedPlan = 0;
    /**
     * Formatted premium of the current selection; it is rewritten as a side effect of getPriceText
     * and sent as both price and total on confirm.
     */
    private String insureMoney;

    private boolean socialSecurityChosen = true;

    private OptionsPickerView pickerView;
    private String planId;
    private AdapterTaiPingMedical adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_tai_ping_medical);
    }

    @Override
    protected void initData() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        // With no product in the intent the method stops before binding anything, so none of the
        // views below is filled in.
        product = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("detailData");
        if (product == null)
            return;

        bindProduct();
        setupAgePicker();
        setupPlanList();
    }

    private void bindProduct() {
        planList = product.getPlanList();
        // This first value is replaced straight away by getPriceText below, which derives the
        // money from the price table rather than from the plan.
        insureMoney = product.getPlanList().get(0).getInsureMoney();
        planId = planList.get(selectedPlan).getPlanId();

        ImageLoader2.loadImage(this, product.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivProductLogo);
        tvProductName.setText(product.getProductName());
        tvMoney.setText(getPriceText());
    }

    private void setupAgePicker() {
        // The picker takes a list, so the YEARS_OLD labels are copied into one in order; picker
        // position n then maps back to YEARS_OLD[n].
        List list = new ArrayList<>();
        for (int i = 0; i < BeanTaiPingMedicalPrice.YEARS_OLD.length; i++) {
            list.add(BeanTaiPingMedicalPrice.YEARS_OLD[i]);
        }
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker's first-column index is used directly as selectedAge, which works
                // because the list was built in YEARS_OLD order.
                selectedAge = options1;
                tvSelectAge.setText(BeanTaiPingMedicalPrice.YEARS_OLD[selectedAge]);
                tvMoney.setText(getPriceText());
            }
        }).build();
        pickerView.setPicker(list, null, null);
    }

    private void setupPlanList() {
        // Marks the default plan before the adapter is created, so the grid first draws with one
        // item highlighted.
        planList.get(selectedPlan).setSelect(true);
        adapter = new AdapterTaiPingMedical(context, planList);
        rvPlan.setLayoutManager(new GridLayoutManager(this, 3));
        // 添加分割线
        rvPlan.addItemDecoration(new GridSpaceDecoration(20, 8));
        rvPlan.setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new AdapterTaiPingMedical.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedPlan = position;
                    // All flags are cleared before the tapped one is set, so exactly one plan
                    // stays selected; notifyDataSetChanged then redraws every item with its new
                    // flag.
                    for (int i = 0; i < planList.size(); i++) {
                        planList.get(i).setSelect(false);
                    }
                    planList.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                    tvMoney.setText(getPriceText());
                    // planId must follow selectedPlan here, because postParams reads this field
                    // rather than the list.
                    planId = planList.get(selectedPlan).getPlanId();
                }
            });
        }
    }

    @OnClick({R.id.rl_select_age, R.id.bt_make_sure, R.id.iv_cancel, R.id.view_background, R.id.tv_have_social_security, R.id.tv_no_social_security})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_age:
                pickerView.show();
                break;
            case R.id.bt_make_sure://确定
                // Confirm is refused while the age label still reads the same text as
                // R.string.age, and that same string is shown as the toast.
                if (getResources().getString(R.string.age).equals(tvSelectAge.getText().toString())) {
                    showToast(getResources().getString(R.string.age));
                    return;
                }
                postParams();
                break;
            case R.id.iv_cancel:
            // Both the cancel icon and a tap on the background close the dialog; a zero enter
            // animation plus alpha_out gives only a fade-out.
            case R.id.view_background:
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                break;
            case R.id.tv_have_social_security:
                // Only the flag and the two button styles change here; the price is recalculated
                // because getPlanPrice takes the flag.
                socialSecurityChosen = true;
                tvHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
                tvHaveSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
                tvNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
                tvNoSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
                tvMoney.setText(getPriceText());
                break;
            case R.id.tv_no_social_security:
                socialSecurityChosen = false;
                tvNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
                tvNoSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
                tvHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
                tvHaveSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
                tvMoney.setText(getPriceText());
                break;
        }
    }

    /**
     * 提交投保参数并跳转到健康告知页
     */
    public void postParams() {
        int[] relation = new int[]{1, 2, 3, 10, 11};//保障关系
        BeanCommitOrderParams beanCommitOrderParams = new BeanCommitOrderParams();

        Bundle bundle = new Bundle();
        beanCommitOrderParams.price = insureMoney;
        beanCommitOrderParams.totalMoney = insureMoney;
        beanCommitOrderParams.productId = product.getProductId() + "";
        beanCommitOrderParams.planId = planId + "";
        beanCommitOrderParams.productNumber = product.getProductNumber();

        // Age bounds come from the selected band; the first band, index 0, also sets a minimum of
        // 28 days.
        beanCommitOrderParams.minAge = BeanTaiPingMedicalPrice.getMinAge(selectedAge);
        if (selectedAge == 0)
            beanCommitOrderParams.minAgeDay = 28;
        beanCommitOrderParams.maxAge = BeanTaiPingMedicalPrice.getMaxAge(selectedAge);
        beanCommitOrderParams.relation = relation;

        beanCommitOrderParams.flag = 2;
        beanCommitOrderParams.purchases = "1";

        beanCommitOrderParams.healthNotice = product.getHealthNotice();
        // Passes 0 years and 1 day to DateUtils.addYearsAndDays from the current date, with a
        // one-year range set next.
        beanCommitOrderParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        beanCommitOrderParams.rangeYear = 1;
        beanCommitOrderParams.clauseUrl = product.getClauseUrl();
        beanCommitOrderParams.insuranceNotice = product.getInsuranceNotice();
        // isSheBao is fixed to false while selectSheBao carries the user's choice, and the
        // premiums for both answers are sent alongside it.
        beanCommitOrderParams.isSheBao = false;
        beanCommitOrderParams.selectSheBao = socialSecurityChosen;
        beanCommitOrderParams.haveSocialSecurityPrice = getHaveSocialSecurityPrice();
        beanCommitOrderParams.noSocialSecurityPrice = getNoSocialSecurityPrice();

        // The whole parameter object travels as one Serializable extra under this key.
        bundle.putSerializable("toActivityHealthNotice", beanCommitOrderParams);
        Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, bundle);
    }

    private String getPriceText() {
        // Looks up the price array for the current plan and social-insurance choice, then reads
        // the entry at the age index. For example, an entry of 1280 formats with "#0.00" to
        // "1280.00", which is stored in insureMoney and shown as "1280.00元".
        int[] planPrice = BeanTaiPingMedicalPrice.getPlanPrice(selectedPlan, socialSecurityChosen);
        double price = planPrice[selectedAge];
        insureMoney = new DecimalFormat("#0.00").format(price);
        return insureMoney + "元";
    }

    /**
     * Same lookup with the flag forced to true, ignoring the current choice; the next method
     * forces false.
     */
    private String getHaveSocialSecurityPrice() {
        int[] planPrice = BeanTaiPingMedicalPrice.getPlanPrice(selectedPlan, true);
        double price = planPrice[selectedAge];
        return new DecimalFormat("#0.00").format(price);
    }

    private String getNoSocialSecurityPrice() {
        int[] planPrice = BeanTaiPingMedicalPrice.getPlanPrice(selectedPlan, false);
        double price = planPrice[selectedAge];
        return new DecimalFormat("#0.00").format(price);
    }
}
