/*
 * Shows a purchase sheet for one insurance product passed in by intent. The user picks a plan, an
 * age band, a day count or a date range, the displayed premium follows every choice, and the
 * choices go to the matching order screen. initData reads the product, fills the header and plan
 * list, sets the first plan's price and hides the sections that a given product id does not use.
 * Click handlers, the plan-selected event and the two date pickers all write the same fields
 * (money, planIndex, planId, ageGroupIndex, dayCount and the primaryMode/secondaryMode pair) and
 * then rewrite btMoney. toPostOrder reads those fields and, by product id, opens a follow-up
 * screen with either a HealthNotice or a BeanCommitOrderParams.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.DaySelectAdapter;
import com.melvarel.hybx.adapter.PlanAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.customView.GridSpaceDecoration;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityHealthTell;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.post.bscheme.ActivityPostOrderExB;
import com.melvarel.hybx.mvp.mall.post.cscheme.ActivityPostOrderExC;
import com.melvarel.hybx.mvp.mall.post.escheme.ActivityPostOrderExE;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * View side of FractureContract for FracturePresenter and item-click listener of the day grid.
 * Nearly every price rule is chosen by a switch on the product id, so ids that no switch names
 * fall back to the plan's own insureMoney.
 */
public class ActivityPreviewFracture extends BaseBarActivity implements AdapterView.OnItemClickListener, FractureContract.FractureContractView {
    @BindView(R.id.recyclerView_schame)
    RecyclerView recyclerViewSchema;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.btn_once)
    Button btnOnce;
    @BindView(R.id.btn_yearly)
    Button btnYearly;
    @BindView(R.id.btn_20_30)
    Button btn_20_30;
    @BindView(R.id.btn_31_40)
    Button btn_31_40;
    @BindView(R.id.btn_50_60)
    Button btn_50_60;
    @BindView(R.id.btn_60_6)
    Button btn_60_6;
    @BindView(R.id.btn_61_70)
    Button btn_61_70;
    @BindView(R.id.btn_7_17)
    Button btn_7_17;
    @BindView(R.id.btn_81_90)
    Button btn_81_90;
    @BindView(R.id.btn_71_80)
    Button btn_71_80;
    @BindView(R.id.gv_range)
    GridView gvRange;
    @BindView(R.id.iv_logo)
    ImageView ivCompany;
    @BindView(R.id.rl_shiDai_date_range)
    RelativeLayout rlDateRangeShiDai;
    @BindView(R.id.rl_insured_age)
    RelativeLayout rlInsuredAge;
    @BindView(R.id.rl_once_or_yearly)
    RelativeLayout rlOnceOrYearly;
    @BindView(R.id.rl_range_shiDai)
    RelativeLayout rlRangeShiDai;
    @BindView(R.id.rl_protected_plan)
    RelativeLayout rl_protected_plan;
    @BindView(R.id.rl_jobType)
    RelativeLayout rl_jobType;
    @BindView(R.id.rl_age_shiDai)
    RelativeLayout rl_shiDai;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_protected_plan)
    TextView tvPlan;
    @BindView(R.id.tv_name)
    TextView tvProcuctName;
    @BindView(R.id.tv_choose_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_end_shiDai_date)
    TextView tv_end_date;
    @BindView(R.id.tv_age_shiDai)
    TextView tv_shiDai;
    @BindView(R.id.tv_start_shiDai_date)
    TextView tv_start_date;
    @BindView(R.id.ll_old_insurance_age)
    LinearLayout ll_old;
    @BindView(R.id.ll_children_insurance_age)
    LinearLayout ll_children;
    @BindView(R.id.ll_pregnant_insurance_age)
    LinearLayout ll_pregnant;
    /**
     * Every toggle handler sets primaryMode and secondaryMode together, one true and one false, so
     * exactly one holds at any time; primaryMode starts true. What the pair means (younger or
     * older band, plain or doubled price, single trip or yearly) depends on which toggle the
     * product shows.
     */
    private boolean secondaryMode;
    /**
     * Health-notice text copied from the product in loadProductDetailArrived and put into the
     * HealthNotice that toPostOrder builds.
     */
    private String healthNotice;
    /**
     * Start-date picker, rebuilt on every tap of the start row so that its allowed range is
     * counted from the current day.
     */
    private TimePickerView pickerView;
    private DaySelectAdapter rangeAdapter;
    /**
     * Created in configSchemaView over planList; setSchemaView calls notifyDataSetChanged on it,
     * so that method must run after configSchemaView.
     */
    private  PlanAdapter schemaAdapter;
    private String productId;
    /**
     * Price shown on btMoney as a two-decimal string; toPostOrder's helpers submit it as both
     * price and total, so every handler that changes a choice must also rewrite it.
     */
    private String money;
    /**
     * Per-day base price of the current plan, multiplied by dayCount when a date range is chosen.
     * It is set by setDefaultValue's default branch and by onPlanSelected only while primaryMode
     * holds.
     */
    private String insureMoney;
    private String planId;
    private String planName; //计划名称
    /**
     * One of dayOptions as a string; the 1046 and 1047 order helpers parse it with
     * Integer.parseInt. Only setDefaultValue (for those two ids) and the day grid set it.
     */
    private String selectedDays;
    private FracturePresenter presenter;
    private ModuleProductDetailV2.DataBean product;
    /**
     * Backing list shared with schemaAdapter; setSchemaView appends the product's plans to it.
     */
    List<ModuleProductDetailV2.DataBean.PlanListBean> planList = new ArrayList<>();
    /**
     * Inclusive length in days of the chosen date range; 0 means no range, which is its start
     * value and what the once/yearly toggle resets it to.
     */
    private long dayCount;   //计算出总共多少天
    /**
     * Prices for product 1016: premiumsLow for plan index 0 and premiumsHigh for plan index 1,
     * both indexed by age band 0-3. For example plan 1 with the third band gives "1000.00".
     */
    private String[] premiumsLow = {"150.00","300.00","500.00","900.00"};
    private String[] premiumsHigh= {"300.00","600.00","1000.00","1800.00"};
    private boolean primaryMode = true;
    /**
     * Four-way age choice for product 1016; each age handler sets one flag and clears the other
     * three, and the first band starts selected.
     */
    private boolean selected5060 = true;
    private boolean selected6170;
    private boolean selected7180;
    private boolean selected8190;
    /**
     * Age band sent with the order: 0-3 for the four age buttons, 0 or 1 for the two-button
     * toggles.
     */
    private int ageGroupIndex = 0;
    /**
     * Position of the chosen plan in the product's plan list, written by onPlanSelected; it
     * indexes premiumsLow/High, the outTravelPrices tables and yearlyPremiums.
     */
    private int planIndex = 0;
    /**
     * Two decimals and at least one integer digit: 37.5 becomes "37.50" and 0.5 becomes "0.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    /*=================================广场舞与体育运动=================================*/
    private String[] dayOptions = {"3", "5", "7", "15", "30", "90"};
    /**
     * dayOptions, fitnessPrices and squarePrices are parallel arrays: grid position p means
     * dayOptions[p] days at fitnessPrices[p] for 1047 or squarePrices[p] for 1046. Position 2, for
     * example, is 7 days at 20.00 or 15.00.
     */
    private String[] fitnessPrices = {"8.00", "12.00", "20.00", "30.00", "50.00", "100.00"};
    private String[] squarePrices=  {"3.00", "6.00", "15.00", "25.00", "35.00", "70.00"};
    /*=================================出境旅游=========================================*/
    private String[] outTravelPricesA = {"69.00", "98.00", "117.00", "130.00", "148.00", "182.00","205.00"};
    /**
     * outTravelPricesA, B and C hold the prices for the day tiers 1-7, 8-10, 11-14, 15-17, 18-21,
     * 22-24 and 25-28. They belong to plan index 0, 1 and 2 and are read by
     * calculateOutTravelPrice.
     */
    private String[] outTravelPricesB = {"148.00", "210.00", "265.00", "320.00", "356.00", "435.00", "490.00"};
    private String[] outTravelPricesC = {"228.00", "365.00", "430.00", "520.00", "585.00", "710.00", "800.00"};
    /**
     * Yearly price for product 1048 indexed by planIndex; it has three entries, for plan indexes
     * 0-2.
     */
    private String[] yearlyPremiums = {"870.00", "1850.00", "3500.00"};

    @Override
    protected void initLayout() {
        setContentView(R.layout.activityty_preview_fracture);
    }

    @Override
    protected void initViews() {
        // The base title bar is hidden; this layout closes through its own bt_close1042 and
        // iv_close controls.
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new FracturePresenter();
        // The product comes as a Serializable extra under this key; all later setup and every
        // click handler read it.
        product = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivityFractureDialog");
        // With no product, setup stops before the presenter is attached and before any view is
        // filled.
        if (product == null) {
            return;
        } else {
            // The numeric id becomes a string so the switch statements on productId can match ids
            // such as "1016"; toPostOrder switches on the int itself.
            productId = product.getProductId() + "";
            // Attaching comes before setSchemaView, which needs the schemaAdapter that
            // configSchemaView creates.
            presenter.attachView(this, subscriptions);
            loadProductDetailArrived();
            setSchemaView(product.getPlanList());
            // The product must carry at least one plan, because the first plan supplies the
            // starting planId, planName and price.
            setDefaultValue(product.getPlanList().get(0));
            // The day grid is built for every product; the switch below hides it for 1045 and
            // 1048, which use a date range instead.
            rangeAdapter  = new DaySelectAdapter(dayOptions, this);
            gvRange.setAdapter(rangeAdapter);
            gvRange.setOnItemClickListener(this);
            if(!TextUtils.isEmpty(productId)){
                // Each id hides the rows it does not use. 1045 and 1048 show the date-range row in
                // place of the grid and period label, 1048 also shows the once/yearly toggle, and
                // unlisted ids keep the inflated layout.
                switch (productId) {
                    case "1016":
                        ll_children.setVisibility(View.GONE);
                        ll_pregnant.setVisibility(View.GONE);
                        rl_shiDai.setVisibility(View.GONE);
                        rlRangeShiDai.setVisibility(View.GONE);
                        break;
                    case "1045":
                        rlInsuredAge.setVisibility(View.GONE);
                        tvPeriod.setVisibility(View.GONE);
                        rl_jobType.setVisibility(View.GONE);
                        gvRange.setVisibility(View.GONE);
                        rlDateRangeShiDai.setVisibility(View.VISIBLE);
                        break;
                    case  "1041":
                        rlInsuredAge.setVisibility(View.GONE);
                        rl_jobType.setVisibility(View.GONE);
                        rlRangeShiDai.setVisibility(View.GONE);
                        break;
                    case "1014":
                        ll_old.setVisibility(View.GONE);
                        ll_pregnant.setVisibility(View.GONE);
                        rl_jobType.setVisibility(View.GONE);
                        rl_shiDai.setVisibility(View.GONE);
                        rlRangeShiDai.setVisibility(View.GONE);
                        break;
                    case "1015":
                        ll_old.setVisibility(View.GONE);
                        ll_children.setVisibility(View.GONE);
                        rl_shiDai.setVisibility(View.GONE);
                        rlRangeShiDai.setVisibility(View.GONE);
                        break;
                    //出境旅游
                    case "1048":
                        rlInsuredAge.setVisibility(View.GONE);
                        gvRange.setVisibility(View.GONE);
                        rl_jobType.setVisibility(View.GONE);
                        tvPeriod.setVisibility(View.GONE);
                        rlDateRangeShiDai.setVisibility(View.VISIBLE);
                        rlOnceOrYearly.setVisibility(View.VISIBLE);
                        break;
                    //广场舞与健身
                    case "1046":
                    case "1047":
                        rlInsuredAge.setVisibility(View.GONE);
                        rl_jobType.setVisibility(View.GONE);
                        tvPeriod.setVisibility(View.GONE);
                        rl_protected_plan.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    public void loadProductDetailArrived() {
        // Fills the header from the product: logo with a placeholder, name, period label and
        // age-range label, then keeps the health-notice text for submission.
        ImageLoader2.loadImage(this, product.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivCompany);
        tvProcuctName.setText(product.getProductName());
        tvPeriod.setText("保障期限： "+product.getTimeLimit());
        tv_shiDai.setText("承保年龄： "+product.getAgeRange());
        healthNotice = product.getHealthNotice();
    }

    @Override
    public void configSchemaView() {
        // The adapter is attached before the layout manager. 1041 and 1048 get a horizontal list
        // with 15 spacing; every other id, including a null or empty one, gets a two-column grid.
        schemaAdapter = new PlanAdapter(planList,this);
        recyclerViewSchema.setAdapter(schemaAdapter);
        if(productId==null || TextUtils.isEmpty(productId)){
            recyclerViewSchema.setLayoutManager(new GridLayoutManager(this,2));
            recyclerViewSchema.addItemDecoration(new GridSpaceDecoration(20, 8));
        }else{
            switch (productId){
                case "1041":
                case "1048":
                    recyclerViewSchema.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                    recyclerViewSchema.addItemDecoration(new SpaceItemDecoration(15));
                    break;
                default:
                    recyclerViewSchema.setLayoutManager(new GridLayoutManager(this,2));
                    recyclerViewSchema.addItemDecoration(new GridSpaceDecoration(20, 8));
                    break;
            }
        }
    }

    public void setSchemaView(List<ModuleProductDetailV2.DataBean.PlanListBean> planListBeans) {
        // A null list changes nothing. Otherwise the plan row shows only when there is more than
        // one plan to choose from, and the plans are appended to the adapter's list.
        if (planListBeans != null) {
          int planSize = planListBeans.size();
            recyclerViewSchema.setVisibility(planSize>1?View.VISIBLE:View.GONE);
            planList.addAll(planListBeans);
            schemaAdapter.notifyDataSetChanged();
        }
    }

    //设置默认的方案
    public void setDefaultValue(ModuleProductDetailV2.DataBean.PlanListBean schemaVO) {
        // Records the given plan as the current one before the price is chosen.
        planId = schemaVO.getPlanId();
        planName = schemaVO.getPlanName();
        switch (productId) {
            case "1047": //健身
                // For 1047 and 1046 the starting price is the first day option, 3 days at 8.00 or
                // 3.00, and the plan's own price is ignored.
                selectedDays = dayOptions[0];
                money = fitnessPrices[0];
                btMoney.setText(money+"元");
                break;
            case "1046": //广场舞
                selectedDays = dayOptions[0];
                money = squarePrices[0];
                btMoney.setText(money+"元");
                break;
            default:
                // Other products start at the plan's price and keep it in insureMoney as the
                // per-day base for later date-range pricing.
                insureMoney = schemaVO.getInsureMoney();
                money = schemaVO.getInsureMoney();
                btMoney.setText(money+"元");
                break;
        }
    }


    //1016 年龄段选择---------------------------------------
    @OnClick(R.id.btn_50_60)
    public void click5060Age() {
        // Selects age band 0 for product 1016; a click on the band already selected does nothing.
        // The price comes from premiumsLow for plan 0 and premiumsHigh for plan 1, and any other
        // planIndex leaves money as it was. The three other band handlers repeat these steps for
        // bands 1-3.
        ModuleProductDetailV2.DataBean.PlanListBean bean = product.getPlanList().get(planIndex);
        String money = bean.getInsureMoney();
        if (!selected5060) {
            ageGroupIndex = 0;
            if (planIndex == 0) {
                this.money = premiumsLow[0];
            } else if (planIndex == 1) {
                this.money = premiumsHigh[0];
            }
            btMoney.setText(this.money + "元");
            selected5060 = true;
            selected7180 = false;
            selected8190 = false;
            selected6170 = false;
            refreshAgeButtons();
        }
    }

    /**
     * Band 1: plan 0 gives 300.00 and plan 1 gives 600.00.
     */
    @OnClick(R.id.btn_61_70)
    public void click6170Age() {
        if (!selected6170) {
            ageGroupIndex = 1;
            if (planIndex == 0) {
                this.money = premiumsLow[1];
            } else if (planIndex == 1) {
                this.money = premiumsHigh[1];
            }
            btMoney.setText(this.money + "元");
            selected6170 = true;
            selected7180 = false;
            selected8190 = false;
            selected5060 = false;
            refreshAgeButtons();
        }
    }

    /**
     * Band 2: plan 0 gives 500.00 and plan 1 gives 1000.00.
     */
    @OnClick(R.id.btn_71_80)
    public void click7180Age() {
        if (!selected7180) {
            ageGroupIndex = 2;
            if (planIndex == 0) {
                this.money = premiumsLow[2];
            } else if (planIndex == 1) {
                this.money = premiumsHigh[2];
            }
            btMoney.setText(this.money+"元");
            selected7180 = true;
            selected8190 = false;
            selected5060 = false;
            selected6170 = false;
            refreshAgeButtons();
        }
    }

    /**
     * Band 3: plan 0 gives 900.00 and plan 1 gives 1800.00.
     */
    @OnClick(R.id.btn_81_90)
    public void click8190Age() {
        if (!selected8190) {
            ageGroupIndex = 3;
            if (planIndex == 0) {
                this.money = premiumsLow[3];
            } else if (planIndex == 1) {
                this.money = premiumsHigh[3];
            }
            btMoney.setText(this.money+"元");
            selected8190 = true;
            selected5060 = false;
            selected6170 = false;
            selected7180 = false;
            refreshAgeButtons();
        }
    }

    /**
     * Paints the button whose flag is set with the blue background and text and the other three
     * grey. If no flag is set, no button changes.
     */
    private void refreshAgeButtons() {
        if (selected5060) {
            //按钮被选中状态
            btn_50_60.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_50_60.setTextColor(this.getResources().getColor(R.color.blue_3e));
            //未被选中状态
            btn_61_70.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_61_70.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_71_80.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_71_80.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_81_90.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_81_90.setTextColor(this.getResources().getColor(R.color.black_33));
        } else if (selected6170) {
            //未被选中状态
            btn_50_60.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_50_60.setTextColor(this.getResources().getColor(R.color.black_33));
            //按钮被选中状态
            btn_61_70.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_61_70.setTextColor(this.getResources().getColor(R.color.blue_3e));
            //未被选中状态
            btn_71_80.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_71_80.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_81_90.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_81_90.setTextColor(this.getResources().getColor(R.color.black_33));
        } else if (selected7180) {
            //未被选中状态
            btn_50_60.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_50_60.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_61_70.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_61_70.setTextColor(this.getResources().getColor(R.color.black_33));
            //按钮被选中状态
            btn_71_80.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_71_80.setTextColor(this.getResources().getColor(R.color.blue_3e));
            //未被选中状态
            btn_81_90.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_81_90.setTextColor(this.getResources().getColor(R.color.black_33));
        } else if (selected8190) {
            //未被选中状态
            btn_50_60.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_50_60.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_61_70.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_61_70.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_71_80.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_71_80.setTextColor(this.getResources().getColor(R.color.black_33));
            //按钮被选中状态
            btn_81_90.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_81_90.setTextColor(this.getResources().getColor(R.color.blue_3e));
        }
    }

    /**
     * Two-button toggle for product 1014. A click in primary mode highlights btn_7_17 and enters
     * secondary mode; a click in secondary mode reverses that. Secondary mode uses fixed prices
     * chosen by plan id, 190.00 for "1017" and 310.00 for "1022". Primary mode restores the price
     * of plan 0 or plan 1 for those ids. Any other plan id keeps the previous money.
     */
    @OnClick(R.id.btn_60_6)
    public void clickSix() {
        if (primaryMode) {
            //设置点击之后的状态
            btn_60_6.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_60_6.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_7_17.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_7_17.setTextColor(this.getResources().getColor(R.color.blue_3e));
            primaryMode = !primaryMode;
            secondaryMode = true;
            ageGroupIndex = 1;
            if ("1017".equals(planId)) {
                money = "190.00";
            } else if ("1022".equals(planId)) {
                money = "310.00";
            }
            btMoney.setText(money+"元");
        } else if (!primaryMode) {
            //设置点击之后的状态
            btn_60_6.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_60_6.setTextColor(this.getResources().getColor(R.color.blue_3e));
            btn_7_17.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_7_17.setTextColor(this.getResources().getColor(R.color.black_33));
            primaryMode =!primaryMode;
            secondaryMode = false;
            ageGroupIndex =0;
            if ("1017".equals(planId)) {
                money = product.getPlanList().get(0).getInsureMoney();
            } else if ("1022".equals(planId)) {
                money = product.getPlanList().get(1).getInsureMoney();
            }
            btMoney.setText(money+"元");
        }
    }

    @OnClick(R.id.btn_7_17)
    public void clickSeven() {
        // Same toggle keyed on secondaryMode. Because the two flags are always opposite, a click
        // on either button flips the pair and moves the highlight in the same way.
        if (secondaryMode) {
            //设置点击之后的状态
            btn_60_6.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_60_6.setTextColor(this.getResources().getColor(R.color.blue_3e));
            btn_7_17.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_7_17.setTextColor(this.getResources().getColor(R.color.black_33));
            secondaryMode = !secondaryMode;
            primaryMode = true;
            ageGroupIndex = 0;
            if ("1017".equals(planId)) {
                money = product.getPlanList().get(0).getInsureMoney();
            } else if ("1022".equals(planId)) {
                money = product.getPlanList().get(1).getInsureMoney();
            }
            btMoney.setText(money+"元");

        } else if (!secondaryMode) {
            //设置点击之后的状态
            btn_60_6.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_60_6.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_7_17.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_7_17.setTextColor(this.getResources().getColor(R.color.blue_3e));
            if ("1017".equals(planId)) {
                money = "190.00";
            } else if ("1022".equals(planId)) {
                money = "310.00";
            }
            btMoney.setText(money+"元");
            secondaryMode =! secondaryMode;
            primaryMode = false;
            ageGroupIndex = 1;
        }
    }

    //------------------------孕妇年龄段----------------------------------------------
    @OnClick(R.id.btn_20_30)
    public void clickPregnantSmall(){
        // Two-button toggle for product 1015, based on the current plan's insureMoney. Entering
        // secondary mode doubles it through moneyFormat, so "150" becomes "300.00". Returning to
        // primary mode shows the plan price as stored, without reformatting.
        ModuleProductDetailV2.DataBean.PlanListBean bean = product.getPlanList().get(planIndex);
        String money = bean.getInsureMoney();
        if (primaryMode) {
            //设置点击之后的状态
            btn_20_30.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_20_30.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_31_40.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_31_40.setTextColor(this.getResources().getColor(R.color.blue_3e));
            primaryMode = !primaryMode;
            secondaryMode = true;
            ageGroupIndex = 1;
            this.money = "" + moneyFormat.format(Double.parseDouble(money) * 2);
            btMoney.setText(this.money+"元");
        } else if (!primaryMode) {
            //设置点击之后的状态
            btn_20_30.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_20_30.setTextColor(this.getResources().getColor(R.color.blue_3e));
            btn_31_40.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_31_40.setTextColor(this.getResources().getColor(R.color.black_33));
            this.money = money;
            btMoney.setText(money+"元");
            primaryMode =!primaryMode;
            secondaryMode = false;
            ageGroupIndex =0;
        }
    }

    @OnClick(R.id.btn_31_40)
    public void clickPregnantOld(){
        // Mirror of clickPregnantSmall keyed on secondaryMode; each click flips the pair, and the
        // doubled price again applies in secondary mode.
        ModuleProductDetailV2.DataBean.PlanListBean bean = product.getPlanList().get(planIndex);
        String money = bean.getInsureMoney();
        if (secondaryMode) {
            //设置点击之后的状态
            btn_20_30.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_20_30.setTextColor(this.getResources().getColor(R.color.blue_3e));
            btn_31_40.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_31_40.setTextColor(this.getResources().getColor(R.color.black_33));
            secondaryMode = !secondaryMode;
            primaryMode = true;
            ageGroupIndex = 0;
            this.money = money;
            btMoney.setText(this.money+"元");
        } else if (!secondaryMode) {
            //设置点击之后的状态
            btn_20_30.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btn_20_30.setTextColor(this.getResources().getColor(R.color.black_33));
            btn_31_40.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btn_31_40.setTextColor(this.getResources().getColor(R.color.blue_3e));
            this.money = "" + moneyFormat.format(Double.parseDouble(money) * 2);
            btMoney.setText(this.money+"元");
            secondaryMode =! secondaryMode;
            primaryMode = false;
            ageGroupIndex = 1;
        }
    }


//单次或按年
@OnClick(R.id.btn_once)
public void clickOnce() {
    // Once/yearly toggle for product 1048, where primary mode means a single trip. From single
    // trip it switches to yearly: price yearlyPremiums[planIndex], range row hidden, period label
    // shown. From yearly it goes back to single trip: the dates and dayCount are cleared so a
    // range must be picked again, and the price returns to the plan's base price.
    if (primaryMode) {
        primaryMode = !primaryMode;
        secondaryMode = true;
        money = yearlyPremiums[planIndex];
        rlRangeShiDai.setVisibility(View.GONE);
        tvPeriod.setVisibility(View.VISIBLE);
        tvPeriod.setText("保障期限： 1年");
        btnOnce.setBackgroundResource(R.drawable.shape_bg_grey_button);
        btnOnce.setTextColor(this.getResources().getColor(R.color.black_33));
        btnYearly.setBackgroundResource(R.drawable.shape_bg_blue_button);
        btnYearly.setTextColor(this.getResources().getColor(R.color.blue_3e));
        btMoney.setText(money+"元");
    } else if (!primaryMode) {
        tvTotalDay.setText("共**天");
        tv_start_date.setText("");
        tv_end_date.setText("");
        dayCount = 0;
        primaryMode = !primaryMode;
        secondaryMode = false;
        btnOnce.setBackgroundResource(R.drawable.shape_bg_blue_button);
        btnOnce.setTextColor(this.getResources().getColor(R.color.blue_3e));
        btnYearly.setBackgroundResource(R.drawable.shape_bg_grey_button);
        btnYearly.setTextColor(this.getResources().getColor(R.color.black_33));
        rlRangeShiDai.setVisibility(View.VISIBLE);
        rlDateRangeShiDai.setVisibility(View.VISIBLE);
        gvRange.setVisibility(View.GONE);
        tvPeriod.setVisibility(View.GONE);
        money = product.getPlanList().get(planIndex).getInsureMoney();
        btMoney.setText(money+"元");
    }
}

    @OnClick(R.id.btn_yearly)
    public void clickYearly() {
        // Same toggle keyed on secondaryMode with the branches in reverse order; its yearly period
        // label carries an extra note that clickOnce's label lacks.
        if (secondaryMode) {
            secondaryMode = !secondaryMode;
            primaryMode = true;
            btnOnce.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btnOnce.setTextColor(this.getResources().getColor(R.color.blue_3e));
            btnYearly.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btnYearly.setTextColor(this.getResources().getColor(R.color.black_33));
            tvTotalDay.setText("共**天");
            tv_start_date.setText("");
            tv_end_date.setText("");
            dayCount = 0;
            rlRangeShiDai.setVisibility(View.VISIBLE);
            rlDateRangeShiDai.setVisibility(View.VISIBLE);
            gvRange.setVisibility(View.GONE);
            tvPeriod.setVisibility(View.GONE);
            money = product.getPlanList().get(planIndex).getInsureMoney();
            btMoney.setText(money+"元");
        } else if (!secondaryMode) {
            secondaryMode =! secondaryMode;
            primaryMode = false;
            money = yearlyPremiums[planIndex];
            btMoney.setText(money+"元");
            rlRangeShiDai.setVisibility(View.GONE);
            tvPeriod.setVisibility(View.VISIBLE);
            tvPeriod.setText("保障期限： 1年 （单次旅行不可超过183天）");
            btnOnce.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btnOnce.setTextColor(this.getResources().getColor(R.color.black_33));
            btnYearly.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btnYearly.setTextColor(this.getResources().getColor(R.color.blue_3e));
        }
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        // The event of this type carries the chosen plan's list position as its payload, cast to
        // int.
        switch (msg.type) {
            //选择了保障计划
            case 145:
                onPlanSelected((int) msg.payload);
                break;
        }
    }

    private void onPlanSelected(int i) {
        // planIndex is stored before any pricing because calculateOutTravelPrice reads the field
        // and not the argument.
        ModuleProductDetailV2.DataBean.PlanListBean bean = product.getPlanList().get(i);
        this.planIndex = i;
        planId = bean.getPlanId();
        planName = bean.getPlanName();
        // Product 1016 reprices from the low or high table by the selected band; a plan index
        // above 1 leaves money unchanged.
        if("1016".equals(productId)){
            if(i==0){
                if(selected5060){
                    money = premiumsLow[0];
                }else if(selected6170){
                    money = premiumsLow[1];
                }else if(selected7180){
                    money = premiumsLow[2];
                }else if(selected8190){
                    money = premiumsLow[3];
                }
            }else if(i==1){
                if(selected5060){
                    money = premiumsHigh[0];
                }else if(selected6170){
                    money = premiumsHigh[1];
                }else if(selected7180){
                    money = premiumsHigh[2];
                }else if(selected8190){
                    money = premiumsHigh[3];
                }
            }
            btMoney.setText(money+"元");
        }else{
            if(primaryMode){
                // In primary mode insureMoney follows the new plan, so later date-range changes
                // price from it.
                insureMoney = bean.getInsureMoney();
                switch (productId){
                    //出境游-----单次------------------
                    case "1048":
                        // With no range chosen yet the plan's base price is shown; with a range
                        // the tier price is recomputed for the new plan.
                        if(dayCount==0){
                            money = bean.getInsureMoney();
                        }else {
                            calculateOutTravelPrice();
                        }
                        break;
                    case "1045":
                        // Product 1045 is priced per day: a plan price of "12.5" over 3 days gives
                        // "37.50". With no range, one day's price is shown.
                        if(dayCount==0){
                            money = ""+moneyFormat.format(Double.parseDouble(bean.getInsureMoney()));
                        }else {
                            money = ""+moneyFormat.format(Double.parseDouble(bean.getInsureMoney())*dayCount);
                        }
                        break;
                    default:
                        money = bean.getInsureMoney();break;
                }
            }else if(secondaryMode){
                // Secondary-mode prices: 1014 uses the fixed amounts for its two plan ids, 1015
                // doubles the plan price, and 1048 takes the yearly price at the new index. Other
                // ids keep the previous money.
                switch (productId){
                    case "1014":
                        if ("1017".equals(planId)) {
                            money = "190.00";
                        } else if ("1022".equals(planId)) {
                            money = "310.00";
                        }
                        break;
                    case "1015":
                    case "1016":
                        money = ""+moneyFormat.format(Double.parseDouble(bean.getInsureMoney())*2);break;
                     //出境游-----年----------------
                    case "1048":
                        money = yearlyPremiums[i];break;
                    default: break;
                }
            }
            btMoney.setText(money+"元");
        }
    }

    /**  点击查看职业详情*/
    @OnClick(R.id.rl_jobType)
    public void jobType(){
        // Opens the occupation-class page from UrlConfig in the in-app web view with a fixed
        // title.
        Navigator.openX5WebView(UrlConfig.anlianItemsUrl,"安联承保职业类别表");
    }

    /**立即投保*/
    @OnClick(R.id.bt_post_order)
    public void toPostOrder() {
        // The HealthNotice collects every current choice, but only 1014 and the default branch
        // send it; the other ids build their own parameters from the same fields.
        boolean ok = true;
        Bundle bundle = new Bundle();
        HealthNotice healthNotice = new HealthNotice();
        healthNotice.price = money;
        healthNotice.productId = product.getProductId() + "";
        healthNotice.productType = product.getProductId() + "";
        healthNotice.clauseUrl = product.getClauseUrl();
        healthNotice.planId = planId + "";
        healthNotice.productNumber = product.getProductNumber();
        healthNotice.insuranceNotice = product.getInsuranceNotice();
        healthNotice.ageGroupIndex = ageGroupIndex + "";
        healthNotice.healthNotice = this.healthNotice;
        healthNotice.selectedDays = selectedDays;
        healthNotice.startDate = tv_start_date.getText().toString();
        healthNotice.endDate = tv_end_date.getText().toString();
        healthNotice.secondaryMode = secondaryMode;
        // Switches on the int id, which matches the productId string used elsewhere.
        switch (product.getProductId()){
            case 1014:
                bundle.putSerializable("toActivityHealthNotice", healthNotice);
                Navigator.startActivityWithExtras(this, ActivityHealthTell.class, bundle);
                break;
            case 1015:
                getPregNantParams();
                break;
            case 1016:
                getFactureParams();
                break;
            case 1041:
                getPlayBallParams();
                break;
            case 1045:
               // For 1045 and 1048 the helpers return false when a date is missing, after showing
               // a toast, and submission stops without opening a screen.
               if(!getSkingParams()){
                   return;
               }
                break;
            case 1046://广场舞
                getSquareDancingParams();
                break;
            case 1047://健身
                getFitnessParams();
                break;
            case 1048://出境游
                ok = getOutTravelParams();
                if(!ok){
                    return;
                }
                break;
            default:
                bundle.putSerializable("toActivityPostOrder2", healthNotice);
                Navigator.startActivityWithExtras(this, ActivityPostOrderV2.class, bundle);
                break;
        }

    }

    /**
     * Order parameters for product 1016. ageGroupIndex maps to ages 50-60, 61-70, 71-80 or 81-90.
     * The start is today plus one day through addYearsAndDays(date, years, days), the same call
     * used by the date pickers. startDay and rangeYear are fixed values.
     */
    public void  getFactureParams(){
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.healthNotice = product.getHealthNotice();
        ecomParams.job = true;
        if (ageGroupIndex == 0) {
            ecomParams.minAge = 50;
            ecomParams.maxAge = 60;
        } else if (ageGroupIndex == 1) {
            ecomParams.minAge = 61;
            ecomParams.maxAge = 70;
        } else if (ageGroupIndex == 2) {
            ecomParams.minAge = 71;
            ecomParams.maxAge = 80;
        } else if (ageGroupIndex == 3) {
            ecomParams.minAge = 81;
            ecomParams.maxAge = 90;
        }
        ecomParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        ecomParams.startDay = 60;
        ecomParams.rangeYear = 1;
        ecomParams.job = true;
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExB.class, bundle);
    }

    /**
     * Order parameters for product 1015, which go to the health-notice screen and not straight to
     * an order screen. Band 0 means ages 20-30 and band 1 means 31-40, with fixed flag and sex
     * values.
     */
    public void getPregNantParams(){
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        ecomParams.price = money;
        ecomParams.flag = 2;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.healthNotice = product.getHealthNotice();
        ecomParams.job = true;
        if (ageGroupIndex == 1) {
            ecomParams.minAge = 31;
            ecomParams.maxAge = 40;
        }else if(ageGroupIndex == 0){
            ecomParams.minAge = 20;
            ecomParams.maxAge = 30;
        }
        ecomParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        ecomParams.startDay = 60;
        ecomParams.rangeYear = 1;
        ecomParams.sex = 2;
        bundle.putSerializable("toActivityHealthNotice", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, bundle);
    }

    /**
     * Order parameters for product 1041: fixed ages 10-55, one-day range, and a start one day from
     * today.
     */
    public void   getPlayBallParams(){
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.minAge = 10;
        ecomParams.maxAge = 55;
        ecomParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        ecomParams.startDay = 180;
        ecomParams.rangeDay = 1;
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExC.class, bundle);
    }

    //健身
    public void  getFitnessParams(){
        // Order parameters for product 1047. rangeDay is parsed from selectedDays, which holds a
        // numeric dayOptions entry once setDefaultValue or the grid has set it.
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.minAge = 5;
        ecomParams.maxAge = 65;
        ecomParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        ecomParams.startDay = 180;
        ecomParams.rangeDay = Integer.parseInt(selectedDays);
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExC.class, bundle);
    }

    //广场舞
    public void  getSquareDancingParams(){
        // Order parameters for product 1046; same as the 1047 helper apart from the minimum age.
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.minAge = 1;
        ecomParams.maxAge = 65;
        ecomParams.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        ecomParams.startDay = 180;
        ecomParams.rangeDay = Integer.parseInt(selectedDays);
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExC.class, bundle);
    }

    /**
     * Order parameters for product 1045. Both date labels must be filled; the start is parsed back
     * with yyyy-MM-dd, the pattern formatDate writes, and the day count comes from dayCount.
     */
    public boolean getSkingParams(){
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        String start = tv_start_date.getText().toString();
        String end = tv_end_date.getText().toString();
        if(start==null || TextUtils.isEmpty(start)){
            showMsg("请选择起保日期");
            return false;
        }

        if(end==null || TextUtils.isEmpty(end)){
            showMsg("请选择终保日期");
            return false;
        }
       ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.minAge = 1;
        ecomParams.maxAge = 65;
        ecomParams.rangeDay = (int) dayCount;
        ecomParams.startTime = DateUtils.parseDate(start,"yyyy-MM-dd");
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExC.class, bundle);
        return true;
    }

    //出境游
    public boolean getOutTravelParams(){
        // Order parameters for product 1048. A single trip needs both dates and sends the parsed
        // start and dayCount. Yearly ignores the date labels and starts one day from today for one
        // year. Both paths mark the order as travel.
        BeanCommitOrderParams ecomParams = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();
        String start = tv_start_date.getText().toString();
        String end = tv_end_date.getText().toString();
        if(primaryMode){
          if(start==null || TextUtils.isEmpty(start)){
              showMsg("请选择起保日期");
              return false;
          }
          if(end==null || TextUtils.isEmpty(end)){
              showMsg("请选择终保日期");
              return false;
          }
            ecomParams.startTime = DateUtils.parseDate(start,"yyyy-MM-dd");
            ecomParams.rangeDay = (int) dayCount;
        }else if(secondaryMode){
            ecomParams.startTime = DateUtils.addYearsAndDays(new Date(),0,1);
            ecomParams.rangeYear = 1;
        }
        ecomParams.price = money;
        ecomParams.totalMoney = money;
        ecomParams.productId = product.getProductId() + "";
        ecomParams.planId = planId + "";
        ecomParams.productNumber = product.getProductNumber();
        ecomParams.clauseUrl = product.getClauseUrl();
        ecomParams.insuranceNotice = product.getInsuranceNotice();
        ecomParams.minAge = 1;
        ecomParams.maxAge = 85;
        ecomParams.travel = true;
        bundle.putSerializable("toActivityPostOrderScheme", ecomParams);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExE.class, bundle);
        return true;
    }

    /** 退出*/
    @OnClick({R.id.bt_close1042,R.id.iv_close})
    public void cancelDialog() {
        // The transition is overridden after closing so the exit uses the alpha_out animation with
        // no enter animation.
        super.closeActivity();
        overridePendingTransition(0, R.anim.alpha_out);
    }
    /**选择起保日期*/
    @OnClick(R.id.rl_start_shiDai_date)
    public void startDate() {
        // The picker is rebuilt before each show so its range starts from tomorrow at the time of
        // the tap.
        initStartDatePicker();
        pickerView.show();
    }

    /**选择终保日期*/
    @OnClick(R.id.rl_end_shiDai_date)
    public void endDate() {
        // The end picker takes its range from the start label, so the start date must be chosen
        // first.
        String start = tv_start_date.getText().toString().trim();
        if (!TextUtils.isEmpty(start)) {
            showEndDatePicker();
        } else {
            showMsg("请先选择起保日期");
        }
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void disLoading() {
       super.hideTransparentLoading();
    }

    private void initStartDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // Adding one to DAY_OF_MONTH moves to tomorrow; past the month's last day the default
        // lenient Calendar rolls into the next month.
        selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
        // maxDate is the upper end of the range: 180 days after tomorrow.
        maxDate.setTime(selectedDate.getTime());
        maxDate.add(Calendar.DAY_OF_MONTH, 180);
        pickerView = (new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String end = tv_end_date.getText().toString().trim();
                if(!TextUtils.isEmpty(end)){//已选择终保日期
                    // The end date is already set, so the count is rebuilt from the new start.
                    // Taking one day off the start makes dayTotal the start-to-end gap plus one
                    // day, the same inclusive count the end picker gives.
                    Date dayBeforeStart = DateUtils.addYearsAndDays(date,0,-1);//起保日期需要减去一天
                    Date endDay = DateUtils.parseShortDate(end);
                    // A start on day 10 with an end on day 12 gives differ(day 9, day 12) = 3
                    // days.
                    long  dayTotal = differ(dayBeforeStart,endDay);
                    // A new start past the chosen end gives dayTotal ≤ 0. The end
                    // is then pulled back to the start and the range becomes one day.
                    if(dayTotal<=0){
                        tv_start_date.setText(formatDate(date));
                        dayCount = 1;
                        tv_end_date.setText(formatDate(date));
                    }else{
                        dayCount = dayTotal;
                        tv_start_date.setText(formatDate(date));
                    }
                    tvTotalDay.setText("共 "+dayCount+" 天");
                    // Product 1048 is repriced by tier. Others use insureMoney times days, so
                    // 12.50 over 3 days shows 37.50; insureMoney must hold a number here.
                    if(productId!=null && productId.equals("1048")){
                        calculateOutTravelPrice();
                    }else{
                        String total= moneyFormat.format(Double.parseDouble(insureMoney)*dayCount);
                        btMoney.setText(total+"元");
                        money = total;
                    }
                }else{//只选择起保日期
                    // With no end date yet, only the start label changes; dayCount and the price
                    // wait for the end picker.
                    tv_start_date.setText(formatDate(date));
                }
            }
        }))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(-12303292)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate, maxDate)
                .setBackgroundId(16777215)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private void showEndDatePicker() {
        String start = tv_start_date.getText().toString().trim();
        // Both dates come from the start label: the window's first day and the day before it, the
        // base of the inclusive count.
        Date startDay = DateUtils.addYearsAndDays(DateUtils.parseShortDate(start),0,0);
        // dayBeforeStart is the day before the start, so choosing the start day itself as the end counts
        // as 1 day.
        Date dayBeforeStart = DateUtils.addYearsAndDays(DateUtils.parseShortDate(start),0,-1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(startDay);

        Calendar maxDate = Calendar.getInstance();
        // Product 1048 allows ends up to 182 days after the start, which is 183 days counted;
        // other products allow 29 days after, which is 30 days counted.
        if(productId!=null && productId.equals("1048")){
            maxDate.setTime(DateUtils.addYearsAndDays(startDay,0,182));
        }else{
            maxDate.setTime(DateUtils.addYearsAndDays(startDay,0,29));
        }
        TimePickerView endDatePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_end_date.setText(formatDate(date));
                // For example, the latest end for 1048 is start + 182, and differ(start - 1, start
                // + 182) gives dayCount 183.
                dayCount = differ(dayBeforeStart,date);
                tvTotalDay.setText("共 "+dayCount+" 天");
                // Same repricing as after a start-date change: tier prices for 1048, per-day base
                // times days for the others.
                if(productId!=null && productId.equals("1048")){
                    calculateOutTravelPrice();
                }else{
                    String total= moneyFormat.format(Double.parseDouble(insureMoney)*dayCount);
                    btMoney.setText(total+"元");
                    money = total;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(-12303292)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate, maxDate)
                .setBackgroundId(16777215)
                .setDecorView((ViewGroup) null)
                .build();
        // This picker is not kept in a field; a new one is built on every tap.
        endDatePicker.show();
    }


    /**
     * Maps dayCount to the planIndex table: each tier of days gets one entry. Beyond 28 days the
     * 25-28 price is raised by 40, 100 or 160 for each started week past day 28.
     */
    private void calculateOutTravelPrice() {
        // These two values are computed for any dayCount but read only when it exceeds 28; below
        // that they are negative.
        long weekCount1 = (dayCount-28)/7;
        long yuCount = (dayCount-28)%7;
        if(planIndex==0){//初级计划
            if ((dayCount>=1) && (dayCount<=7)) {
                money = outTravelPricesA[0];
            } else if ((dayCount>=8) && (dayCount<=10)) {
                money = outTravelPricesA[1];
            } else if ((dayCount>=11) && (dayCount<=14)) {
                money = outTravelPricesA[2];
            } else if ((dayCount>=15)&& (dayCount<=17)) {
                money = outTravelPricesA[3];
            } else if ((dayCount>=18)&& (dayCount<=21)) {
                money = outTravelPricesA[4];
            } else if ((dayCount>=22)&& (dayCount<=24)) {
                money = outTravelPricesA[5];
            } else if ((dayCount >=25) && (dayCount<=28)) {
                money = outTravelPricesA[6];
            } else if (dayCount>28) {
                // Plan 0, 36 days: (36-28)/7 = 1 with remainder 1, so 205 + 2×40 = 285.00. 35 days
                // gives 205 + 40 = 245.00, and so does 29 days, where weekCount1 is 0.
                double p= Double.parseDouble(outTravelPricesA[6]);
                double p1= Double.parseDouble("40.00");
                if(weekCount1==0){
                    money=moneyFormat.format(p+p1);
                }else if(weekCount1>0){
                    if(yuCount==0){
                        money=moneyFormat.format(p+weekCount1*p1);
                    }else if(yuCount>0){
                       money=moneyFormat.format(p+(weekCount1+1)*p1);
                    }
                }
            }
        } else if(planIndex==1){//中级计划
            if ((dayCount>=1) && (dayCount<=7)) {
                money = outTravelPricesB[0];
            } else if ((dayCount>=8) && (dayCount<=10)) {
                money = outTravelPricesB[1];
            } else if ((dayCount>=11) && (dayCount<=14)) {
                money = outTravelPricesB[2];
            } else if ((dayCount>=15)&& (dayCount<=17)) {
                money = outTravelPricesB[3];
            } else if ((dayCount>=18)&& (dayCount<=21)) {
                money = outTravelPricesB[4];
            } else if ((dayCount>=22)&& (dayCount<=24)) {
                money = outTravelPricesB[5];
            } else if ((dayCount>=25)&& (dayCount<=28)) {
                money = outTravelPricesB[6];
            } else if (dayCount>28) {
                // Plan 1 adds 100 per started week: 37 days gives (37-28)/7 = 1 with remainder 2,
                // so 490 + 2×100 = 690.00.
                double p= Double.parseDouble(outTravelPricesB[6]);
                double p1= Double.parseDouble("100.00");
                if(weekCount1==0){
                    money=moneyFormat.format(p+p1);
                }else if(weekCount1>0){
                    if(yuCount==0){
                        money=moneyFormat.format(p+weekCount1*p1);
                    }else if(yuCount>0){
                        money=moneyFormat.format(p+(weekCount1+1)*p1);
                    }
                }
            }
        } else if(planIndex==2){//高级计划
            if ((dayCount>=1) && (dayCount<=7)) {
                money = outTravelPricesC[0];
            } else if ((dayCount>=8) && (dayCount<=10)) {
                money = outTravelPricesC[1];
            } else if ((dayCount>=11) && (dayCount<=14)) {
                money = outTravelPricesC[2];
            } else if ((dayCount>=15)&& (dayCount<=17)) {
                money = outTravelPricesC[3];
            } else if ((dayCount>=18)&& (dayCount<=21)) {
                money = outTravelPricesC[4];
            } else if ((dayCount>=22)&& (dayCount<=24)) {
                money = outTravelPricesC[5];
            } else if ((dayCount>=25)&& (dayCount<=28)) {
                money = outTravelPricesC[6];
            } else if (dayCount>28) {
                // Plan 2 adds 160 per started week: 30 days gives weekCount1 0, so 800 + 160 =
                // 960.00.
                double p= Double.parseDouble(outTravelPricesC[6]);
                double p1= Double.parseDouble("160.00");
                if(weekCount1==0){
                    money=moneyFormat.format(p+p1);
                }else if(weekCount1>0){
                    if(yuCount==0){
                        money=moneyFormat.format(p+weekCount1*p1);
                    }else if(yuCount>0){
                        money=moneyFormat.format(p+(weekCount1+1)*p1);
                    }
                }
            }
        }
        // A dayCount of 0, or a planIndex outside 0-2, matches no branch; the previous money is
        // then shown again.
        btMoney.setText(money+"元");
    }


    private String formatDate(Date date){
        // Writes the yyyy-MM-dd form that the submit helpers parse back; a new formatter is built
        // on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * 时间相减得到天数
     * @param beginDate 开始日期（起保日期）
     * @param endDate   结束日期(终保日期)
     * @return 相差的天数
     */
    public long differ(Date beginDate, Date endDate)
    {
        // Divides each instant by 86,400,000 ms, with integer division, to get whole days since
        // the epoch, then subtracts. The result counts UTC day boundaries crossed, not elapsed
        // 24-hour spans, and is negative when the end comes before the begin.
        long beginTime = beginDate.getTime();
        long endTime = endDate.getTime();
        return (endTime/(1000 * 60 * 60 *24)) - (beginTime/(1000 * 60 * 60 *24));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped cell and stores its day count. For 1047 and 1046 the price comes
        // from the parallel array at the same position; for other ids money is only shown again.
        // The grid is hidden for 1045 and 1048.
        rangeAdapter.setSelectedIndex(position);
        selectedDays = dayOptions[position];
        //计算保费
        switch (productId){
            //健身
            case "1047":
                money = fitnessPrices[position];
                break;
            //广场舞
            case "1046":
                money = squarePrices[position];
                break;
        }
        btMoney.setText(money+"元");
    }

}
