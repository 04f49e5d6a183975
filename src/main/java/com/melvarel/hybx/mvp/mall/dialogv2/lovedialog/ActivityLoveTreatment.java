/*
 * Prices one-year cover from the insured person's age band, social-security status and chosen
 * plan, then passes the order to the health-notice screen. initData loads the product from the
 * intent, takes the first plan's id and price and fills the plan grid. The age picker loads two
 * rate rows for the chosen band, one with social security and one without, plus the age bounds.
 * After that, the social-security buttons and plan events (type 155) read the price from the row
 * matching hasSocialSecurity at selectedPlanIndex. While the age label still shows the
 * R.string.age text, the buttons and confirm only repeat that text as a toast.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.lovedialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModelLoveTreatmentPrice;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.customView.GridSpaceDecoration;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.adapter.PlanAdapter;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityLoveTreatment extends BaseBarActivity {

    @BindView(R.id.iv_lovetreat_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_lovetreat_name)
    TextView tvCompanyName;
    @BindView(R.id.bt_have_socialsecurity)
    Button btHaveSocialSecurity;
    @BindView(R.id.bt_no_socialsecurity)
    Button btNoSocialSecurity;
    @BindView(R.id.bt_select_age)
    TextView btSelectAge;
    @BindView(R.id.bt_lovetreat_money)
    Button btMoney;
    @BindView(R.id.recy_lovetreat_plan)
    RecyclerView recyPlan;
    /**
     * The row matching the social-security choice at the time an age is picked; it is set only in
     * the age picker.
     */
    String[] currentPrices;
    /**
     * Defaults to having social security, so the first age pick prices from the with-security row.
     */
    private boolean hasSocialSecurity = true;
    String haveSocialPrice,noSocialPrice;
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList;
    private ModuleProductDetailV2.DataBean productDetail;
    private int selectedPlanIndex = 0;
    private int ageIndex = 0;
    /**
     * Replaced from ModelLoveTreatmentPrice.minAge and maxAge at the picked band's index; makeSure
     * refuses to build an order while the age label shows the R.string.age text.
     */
    private int minAge = 6;
    private int maxAge = 5;
    /**
     * Sent as the bean's minimum age in days; getLoveParams sets it to 30 for the first age band.
     */
    private int minAgeDay = 30;

    private OptionsPickerView agePicker;

    private String price,planId;
    private String[] haveSocialRatePrices,noSocialRatePrices;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_love_treatment);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
         productDetail = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivityFractureDialog");
        if (productDetail != null) {
            // showProductInfo must run first: it sets planList, which initPlanList hands to the
            // adapter.
            showProductInfo();
            initPlanList();
        }
    }

    private void showProductInfo() {
        planList = productDetail.getPlanList();
        price = productDetail.getPlanList().get(0).getInsureMoney();
        planId = planList.get(0).getPlanId();
        ImageLoader2.loadImage(this,productDetail.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1,ivLogo);
        tvCompanyName.setText(productDetail.getProductName());
        btMoney.setText(price+ "元");
    }

    private void initPlanList() {
        PlanAdapter planAdapter = new PlanAdapter(this, planList);
        recyPlan.setLayoutManager(new GridLayoutManager(this,3));
        recyPlan.addItemDecoration(new GridSpaceDecoration(20,8));
        recyPlan.setAdapter(planAdapter);
    }



    @OnClick(R.id.tv_choose_job_type)
    public void jobTypeUrl(){
        // Opens the occupation-class table page at UrlConfig.anlianItemsUrl in an in-app web view.
        Navigator.openX5WebView(UrlConfig.anlianItemsUrl, "安联承保职业类别表");
    }


    @OnClick({R.id.iv_cancel,R.id.view_love})
    public void cancel(){
        super.finish();
        overridePendingTransition(0,R.anim.alpha_out);
    }


    @OnClick({R.id.bt_have_socialsecurity})
    public void haveSocialSecurity(){
        // The rate rows are filled only by the age picker, which also replaces the age label, so
        // while the label equals R.string.age the click only shows that text.
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
            showToast(getResources().getString(R.string.age));
        } else if (!hasSocialSecurity) {
            btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btNoSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
            btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btHaveSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
            hasSocialSecurity = !hasSocialSecurity;
            // Both prices are refreshed for the current plan, so getLoveParams sends values that
            // match it.
            haveSocialPrice = haveSocialRatePrices[selectedPlanIndex];
            noSocialPrice = noSocialRatePrices[selectedPlanIndex];
            price = haveSocialPrice;
            btMoney.setText(price + "元");
        }
    }


    @OnClick(R.id.bt_no_socialsecurity)
    public void noSocialSecurity(){
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
            showToast(getResources().getString(R.string.age));
        } else if (hasSocialSecurity) {
            btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btNoSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
            btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btHaveSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
            hasSocialSecurity = !hasSocialSecurity;
            haveSocialPrice = haveSocialRatePrices[selectedPlanIndex];
            noSocialPrice = noSocialRatePrices[selectedPlanIndex];
            price = noSocialPrice;
            btMoney.setText(price + "元");
        }
    }


    @OnClick(R.id.tv_choose_age)
    public void selectAge(){
        showOldAge(ModelLoveTreatmentPrice.oldAges);
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            case 155:
                selectedPlanIndex = (int) event.payload;
                planId = planList.get(selectedPlanIndex).getPlanId();
                // Without an age band there are no rate rows, so the plan's own insureMoney is
                // shown.
                if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
                    price = planList.get(selectedPlanIndex).getInsureMoney();
                } else {
                    // Both prices are kept current because the order bean carries each of them.
                    haveSocialPrice = haveSocialRatePrices[selectedPlanIndex];
                    noSocialPrice = noSocialRatePrices[selectedPlanIndex];

                    if (hasSocialSecurity) {
                        price = haveSocialPrice;
                    } else {
                        price = noSocialPrice;
                    }
                }
                btMoney.setText(price + "元");
                break;
        }
    }


    public void showOldAge(String[] datas) {
        // Create option list data
        List<String> options1Items = new ArrayList<>();
        // The last four entries of datas are left out of the wheel, so options1 is always a
        // position in datas; for example, a 10-entry array offers entries 0 to 5.
        int optionSize = datas.length - 4;
        for(int i=0; i<optionSize; i++){
            options1Items.add(datas[i]);
        }
        // Build single wheel picker
        agePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                  //获取对应的费率
                haveSocialRatePrices = ModelLoveTreatmentPrice.getOldHaveRatePrice(options1);
                  // The same index options1 is used for the two rate rows and for the minAge and
                  // maxAge arrays.
                  noSocialRatePrices  = ModelLoveTreatmentPrice.getOldNoRatePrice(options1);

                  haveSocialPrice = haveSocialRatePrices[selectedPlanIndex];
                  noSocialPrice = noSocialRatePrices[selectedPlanIndex];
                  minAge = ModelLoveTreatmentPrice.minAge[options1];
                  maxAge = ModelLoveTreatmentPrice.maxAge[options1];

                // currentPrices follows the social-security choice in force when the age is
                // picked; the toggle buttons read the two rows directly.
                if(hasSocialSecurity){
                    currentPrices = haveSocialRatePrices;
                }else{
                    currentPrices = noSocialRatePrices;
                }

                ageIndex = options1;
                // Replacing the label text is what unlocks the social-security buttons and
                // confirm.
                btSelectAge.setText(datas[options1]);
                price = currentPrices[selectedPlanIndex];
                btMoney.setText(price + "元");
            }
        }).build();

        agePicker.setPicker(options1Items,null, null);
        agePicker.show();
    }

    @OnClick(R.id.bt_love_treatment_sure)
    public void makeSure(){
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())){
            showToast(getResources().getString(R.string.age));
        } else {
            getLoveParams();
        }
    }


    public void getLoveParams() {
        // Only the first age band sets minAgeDay; the other bands keep the field's current value.
        if(ageIndex == 0){
            minAgeDay = 30;
        }
        BeanCommitOrderParams bean = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();

        bean.price = price;
        bean.totalMoney = price;
        bean.productId = productDetail.getProductId()+"";
        bean.planId = planId+"";
        bean.productNumber = productDetail.getProductNumber();
        bean.minAge = minAge;
        bean.maxAge = maxAge;
        bean.minAgeDay = minAgeDay;

        // The relation codes, flag and job values are fixed for this product rather than read from
        // the product detail.
        int[] relation = {1, 2, 3, 4};
        bean.relation = relation;
        bean.flag = 2;

        bean.job = true;
        bean.purchases = "1";
        bean.healthNotice = productDetail.getHealthNotice();
        // Coverage is set to start tomorrow, with startDay 60 and a one-year range.
        bean.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        bean.startDay = 60;
        bean.rangeYear = 1;
        bean.clauseUrl = productDetail.getClauseUrl();
        bean.insuranceNotice = productDetail.getInsuranceNotice();
        bean.isSheBao = false;
        // isSheBao is fixed to false, while selectSheBao carries the user's toggle alongside both
        // computed prices.
        bean.selectSheBao = hasSocialSecurity;
        bean.haveSocialSecurityPrice = haveSocialPrice;
        bean.noSocialSecurityPrice = noSocialPrice;

        // The bean is passed under the key "toActivityHealthNotice" to ActivityHealthNotice.
        bundle.putSerializable("toActivityHealthNotice", bean);
        Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, bundle);
    }
}
