/*
 * Shows an insurance product's plan and pricing screen. It reads the product passed in the intent,
 * shows its logo, name and first plan's price, and lists the plans in a three-column grid. The
 * price shown and sent onward comes from three pieces of shared state: the plan index (set by
 * event type 155), the age band chosen in the picker (which loads the with- and
 * without-social-security rate arrays), and the social-security toggle. Until an age is picked,
 * the age text still equals the R.string.age placeholder, the rate arrays are null, and the
 * toggles and confirm only show a toast. Confirming packs the selection into order params and
 * opens the health notice screen.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.safee;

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
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModelLoveTreatmentPrice;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleSafeE;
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

public class ActivitySafeE extends BaseBarActivity {
    /**
     * Logo
     */
    @BindView(R.id.iv_safee_logo)
    ImageView ivLogo;
    /**
     * 商品名称
     */
    @BindView(R.id.tv_safee_name)
    TextView tvCompanyName;
    /**
     * 价格
     */
    @BindView(R.id.bt_safee_money)
    Button btMoney;
    /**
     * 套餐
     */
    @BindView(R.id.recy_safee_plan)
    RecyclerView recyPlan;
    /**
     * 选择年龄
     */
    @BindView(R.id.bt_select_age)
    TextView btSelectAge;
    /**
     * 有社保
     */
    @BindView(R.id.bt_have_socialsecurity)
    Button btHaveSocialSecurity;
    /**
     * 没有社保
     */
    @BindView(R.id.bt_no_socialsecurity)
    Button btNoSocialSecurity;
    /**
     * 套餐
     */
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList;
    /**
     * 当前商品
     */
    private ModuleProductDetailV2.DataBean product;
    /**
     * 当前默认属于有社保
     */
    private boolean hasSocialSecurity = true;

    private OptionsPickerView pickerView;
    /**
     * 对应年龄段有社保时候的价格
     */
    private String[] haveRates;
    /**
     * 对应年龄段没有社保等情况的价格
     */
    private String[] noRates;

    /**
     * 投保年龄范围
     */
    private int minAge, maxAge;
    /**
     * 选择的保费
     */
    private String selectedPrice;
    /**
     * 选择的当前的套餐Id
     */
    private String planId;
    /**
     * 选择的当前套餐位置
     */
    private int selectedPlanIndex = 0;
    /**
     * 有社保的价格
     */
    private String haveSocialSecurityPrice;
    /**
     * 没有社保的价格
     */
    private String noSocialSecurityPrice;

    /**
     * 当前使用的价格表
     */
    private String[] currentRates;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_safe_e);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // The product arrives under the key "toActivityFractureDialog"; when it is absent, nothing
        // is shown and planList stays null.
        product = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivityFractureDialog");
        //基本信息配置
        if (product != null) {
            showProductInfo();
            initPlanList();
        }
    }

    private void showProductInfo() {
        //相关数据配置
        planList = product.getPlanList();
        // The starting price is the first plan's base InsureMoney, used until an age band is
        // picked; get(0) needs a non-empty plan list.
        selectedPrice = product.getPlanList().get(0).getInsureMoney();

        // planId and selectedPlanIndex (0) both start on the first plan; event 155 keeps them
        // pointing at the same plan afterwards.
        planId = planList.get(0).getPlanId();

        ImageLoader2.loadImage(this, product.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivLogo);
        tvCompanyName.setText(product.getProductName());
        btMoney.setText(selectedPrice + "元");
    }

    private void initPlanList() {
        //配置套餐列表
        PlanAdapter planAdapter = new PlanAdapter(this, planList);
        recyPlan.setLayoutManager(new GridLayoutManager(this, 3));
        recyPlan.addItemDecoration(new GridSpaceDecoration(20, 8));
        recyPlan.setAdapter(planAdapter);
    }

    /**
     * Both the close icon and the background view dismiss the screen; the exit has no enter
     * animation and fades out.
     */
    @OnClick({R.id.iv_safee_cancel, R.id.view_safee})
    public void cancel() {
        super.finish();
        // 自定义 activity 进出动画
        overridePendingTransition(0, R.anim.alpha_out);
    }

    /**
     * 有社保
     */
    @OnClick(R.id.bt_have_socialsecurity)
    public void haveSocialSecurity() {
        // Age text equal to the placeholder means no age band is chosen yet, so haveRates and
        // noRates are still null; the toast repeats the placeholder as a prompt.
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
            showToast(getResources().getString(R.string.age));
        } else {
            // Tapping the option that is already selected does nothing; only a switch from "no" to
            // "yes" restyles the buttons and reprices.
            if (!hasSocialSecurity) {
                //1.点击之前属于没有社保
                btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
                btNoSocialSecurity.setTextColor(this.getResources().getColor(R.color.black_33));
                //2.点击之后变为有社保
                btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
                btHaveSocialSecurity.setTextColor(this.getResources().getColor(R.color.blue_3e));

                hasSocialSecurity = !hasSocialSecurity;

                // Both prices are re-read for the current age band and plan so getLoveParams can
                // send each of them.
                haveSocialSecurityPrice = haveRates[selectedPlanIndex];
                noSocialSecurityPrice = noRates[selectedPlanIndex];
                selectedPrice = haveSocialSecurityPrice;
                btMoney.setText(selectedPrice + "元");
            }
        }
    }

    /**
     * 没有社保
     */
    @OnClick(R.id.bt_no_socialsecurity)
    public void noSocialSecurity() {
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
            showToast(getResources().getString(R.string.age));
        } else {
            // Mirror of haveSocialSecurity: only a switch from "yes" to "no" changes anything, and
            // the price comes from noRates instead.
            if (hasSocialSecurity) {
                //1.点击之后变为没有社保
                btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
                btNoSocialSecurity.setTextColor(this.getResources().getColor(R.color.blue_3e));
                //2.取消有社保的选中状态
                btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
                btHaveSocialSecurity.setTextColor(this.getResources().getColor(R.color.black_33));
                hasSocialSecurity = !hasSocialSecurity;
                haveSocialSecurityPrice = haveRates[selectedPlanIndex];
                noSocialSecurityPrice = noRates[selectedPlanIndex];
                selectedPrice = noSocialSecurityPrice;
                btMoney.setText(selectedPrice + "元");
            }
        }
    }

    /**
     * 选择年龄
     */
    @OnClick(R.id.rl_select_age)
    public void selectAge() {
        String[] labels = ModuleSafeE.safeAge;
        showAgePicker(labels);
    }

    private void showAgePicker(String[] labels) {
        List<String> select = new ArrayList<>();
        //去掉最后四个年龄段
        for (int i = 0; i < labels.length - 4; i++) {
            select.add(labels[i]);
        }
        //条件选择器
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                //对应年龄段有社保、没有社保的价格
                haveRates = ModuleSafeE.getHaveRate(option1);
                noRates = ModuleSafeE.getNoRate(option1);

                haveSocialSecurityPrice = haveRates[selectedPlanIndex];
                noSocialSecurityPrice = noRates[selectedPlanIndex];

                //改变年龄范围
                minAge = ModuleSafeE.safeMin[option1];
                maxAge = ModuleSafeE.safeMax[option1];

                //选择时候判断有无社保
                if (hasSocialSecurity) {
                    currentRates = haveRates;
                } else {
                    currentRates = noRates;
                }
                // The displayed label comes from ModelLoveTreatmentPrice.oldAges, not the picker
                // labels; once it differs from the placeholder, the toggles, confirm and event 155
                // switch to rate-based pricing.
                btSelectAge.setText(ModelLoveTreatmentPrice.oldAges[option1]);
                //改变价格
                selectedPrice = currentRates[selectedPlanIndex];
                btMoney.setText(selectedPrice + "元");
            }
        }).build();

        // Only one picker column is used; the second and third are null.
        pickerView.setPicker(select, null, null);
        pickerView.show();
    }

    /**
     * 确认
     */
    @OnClick(R.id.bt_safee_sure)
    public void makeSure() {
        // Confirm is blocked until an age is chosen, so minAge, maxAge and both prices are set
        // when the params are built.
        if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
            showToast(getResources().getString(R.string.age));
        } else {
            //保存选择参数
            getLoveParams();
        }
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            // Type 155 carries the selected plan index as an Integer payload; other event types
            // are ignored.
            case 155:
                selectedPlanIndex = (int) event.payload;
                planId = planList.get(selectedPlanIndex).getPlanId();
                // Before an age is picked, the price falls back to the plan's base InsureMoney;
                // afterwards it is read at the new index from the chosen band's rates for the
                // current toggle.
                if (getResources().getString(R.string.age).equals(btSelectAge.getText().toString())) {
                    selectedPrice = planList.get(selectedPlanIndex).getInsureMoney();
                } else {
                    haveSocialSecurityPrice = haveRates[selectedPlanIndex];
                    noSocialSecurityPrice = noRates[selectedPlanIndex];
                    if (hasSocialSecurity) {
                        selectedPrice = haveSocialSecurityPrice;
                    } else {
                        selectedPrice = noSocialSecurityPrice;
                    }
                }
                btMoney.setText(selectedPrice + "元");
                break;
        }
    }

    /**
     * 跳转下个页面
     */
    public void getLoveParams() {
        //传递到健康告知页面
        BeanCommitOrderParams sendToOrder = new BeanCommitOrderParams();
        Bundle extras = new Bundle();
        // price and totalMoney both get the single selected premium, since only one policy is
        // bought.
        sendToOrder.price = selectedPrice;
        sendToOrder.totalMoney = selectedPrice;
        sendToOrder.productId = product.getProductId() + "";
        sendToOrder.planId = planId + "";
        sendToOrder.productNumber = product.getProductNumber();
        //必要信息
        sendToOrder.minAge = minAge;
        sendToOrder.maxAge = maxAge;
        sendToOrder.relation = new int[]{1, 2, 3, 4};
        sendToOrder.flag = 2;
        sendToOrder.job = true;
        sendToOrder.purchases = "1";
        //健康告知链接
        sendToOrder.healthNotice = product.getHealthNotice();
        //起保日期
        sendToOrder.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        sendToOrder.rangeYear = 1;
        sendToOrder.clauseUrl = product.getClauseUrl();
        sendToOrder.insuranceNotice = product.getInsuranceNotice();

        // isSheBao is fixed to false while selectSheBao carries the user's toggle; both candidate
        // prices go along so the next screen has each.
        sendToOrder.isSheBao = false;
        sendToOrder.selectSheBao = hasSocialSecurity;
        sendToOrder.haveSocialSecurityPrice = haveSocialSecurityPrice;
        sendToOrder.noSocialSecurityPrice = noSocialSecurityPrice;

        extras.putSerializable("toActivityHealthNotice", sendToOrder);
        Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, extras);
    }
}
