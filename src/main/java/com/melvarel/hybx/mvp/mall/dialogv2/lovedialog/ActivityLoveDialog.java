/*
 * Lets the user pick a plan and a coverage period, prices that choice from a day-count rate table,
 * and hands the order to the order-posting screen. initData reads the product from the intent,
 * shows it and fills a three-column plan grid. A plan pick arrives as event 155 carrying the grid
 * index. The start and end pickers set the two date labels and totalDays, and each change of days
 * runs updatePriceByDays, which moves rateIndex. After any plan or day change, price is read from
 * ModelLovePrice's row for rateIndex at selectedPlanIndex, and makeSure builds the order only when
 * both date labels are filled.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.lovedialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModelLovePrice;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.customView.GridSpaceDecoration;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.adapter.PlanAdapter;
import com.melvarel.hybx.mvp.mall.post.escheme.ActivityPostOrderExE;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityLoveDialog extends BaseBarActivity {

    @BindView(R.id.tv_love_age)
    TextView tvAge;
    @BindView(R.id.bt_love_money)
    Button btMoney;
    @BindView(R.id.iv_love_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_love_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_start_shiDai_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_shiDai_date)
    TextView tv_end_date;
    @BindView(R.id.tv_choose_total_day)
    TextView tvTotalDay;
    @BindView(R.id.recy_love_plan)
    RecyclerView recyPlan;

    /**
     * price is the amount shown on the button and later sent as both price and total; planId
     * follows the selected grid entry.
     */
    private String price,planId;
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList;
    private ModuleProductDetailV2.DataBean productDetail;
    /**
     * rateIndex picks the rate row by day count and selectedPlanIndex picks the column by plan;
     * both start at 0, so a plan picked before any dates is priced from the one-day row.
     */
    private int selectedPlanIndex = 0;
    private int rateIndex = 0;
    /**
     * Inclusive day count: a start and end on the same day give 1. It stays 0 until a computation
     * involving both dates has run.
     */
    private long totalDays;
    private String[] ratePrices;
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Rebuilt on every start-date tap, so its selectable range follows the current day.
     */
    private TimePickerView datePicker;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_love_dialog);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // With no extra, nothing is set up and the screen stays empty; the plan list needs at
        // least one entry, since the first plan supplies the initial id and price.
        productDetail = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivityFractureDialog");
        if (productDetail != null) {
            planList = productDetail.getPlanList();
            planId = planList.get(0).getPlanId();
            price = productDetail.getPlanList().get(0).getInsureMoney();
            initPlanList();
            showProductInfo();
        }
    }

    private void initPlanList() {
        PlanAdapter planAdapter = new PlanAdapter(this, planList);
        recyPlan.setLayoutManager(new GridLayoutManager(this,3));
        recyPlan.addItemDecoration(new GridSpaceDecoration(20,8));
        recyPlan.setAdapter(planAdapter);
    }


    private void showProductInfo() {
        ImageLoader2.loadImage(this, productDetail.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1,ivLogo);
        tvCompanyName.setText(productDetail.getProductName());
        tvAge.setText("承保年龄： "+productDetail.getAgeRange());
        btMoney.setText(price+ "元");
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            case 155:
                // The payload is the grid position as a boxed int; it indexes both planList and
                // the rate row, so the rate row needs at least as many entries as there are plans.
                selectedPlanIndex = (int) event.payload;
                planId = planList.get(selectedPlanIndex).getPlanId();
                // Uses the current day-count tier, so switching plans keeps the pricing for the
                // chosen period.
                price = ModelLovePrice.getRatePrice(rateIndex)[selectedPlanIndex];
                btMoney.setText(price + "元");
                break;
        }
    }


    @OnClick({R.id.bt_love_sure})
    public void makeSure(){
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        // Start is checked before end, so the toast names the first missing field.
        if (startDate == null  || TextUtils.isEmpty(startDate)) {
            showToast("请选择起保日期");
        } else if (endDate == null || TextUtils.isEmpty(endDate)) {
            showToast("请选择终保日期");
        } else {
            getLoveParams();
        }
    }


    @OnClick({R.id.rl_start_date})
    public void startDate(){
        initStartDatePicker();
        datePicker.show();
    }


    @OnClick({R.id.rl_end_date})
    public void endDate() {
        // The end picker's range is derived from the start date, so it cannot open without one.
        if (!TextUtils.isEmpty(tv_start_date.getText().toString().trim())) {
            showEndDatePicker();
        } else {
            showToast("请先选择起保日期");
        }
    }

    // 构建起保日期选择器（明天起 60 天内可选）
    private void initStartDatePicker() {
        {
            // calendar becomes tomorrow, with a month-end day rolling into the next month because
            // Calendar is lenient by default; calendar2 is 60 days after that and bounds the
            // range.
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);
            calendar2.setTime(calendar.getTime());
            calendar2.add(Calendar.DAY_OF_MONTH, 60);

            // When an end date already exists, the new start is checked against it and totalDays
            // is recomputed; otherwise only the label changes and the count waits for the end
            // picker.
            datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                //选中事件回调
                public void onTimeSelect(Date date, View v) {
                    String endDate = tv_end_date.getText().toString().trim();
                    if (!TextUtils.isEmpty(endDate)) {
                        // Counting from the day before start makes the difference inclusive: a
                        // start and end on the same day give 1.
                        Date dayBeforeStart = DateUtils.addYearsAndDays(date, 0, -1);

                        Date endDateToDate = DateUtils.parseShortDate(endDate);

                        long pickEndDays = differ(dayBeforeStart, endDateToDate);

                        // Reached when the new start is after the chosen end, or more than 29 days
                        // before it. The end is moved to the start and a single day is charged.
                        if (pickEndDays <= 0 || pickEndDays > 30) {
                            tv_start_date.setText(formatDate(date));
                            totalDays =  1;
                            tv_end_date.setText(formatDate(date));
                        } else {
                            // Example: a start on day 10 and an end on day 14 give 14 - 9 = 5
                            // days, which falls in the 5-7 day tier.
                            totalDays = pickEndDays;
                            tv_start_date.setText(formatDate(date));
                        }

                        tvTotalDay.setText("共 " + totalDays + " 天");
                        updatePriceByDays();
                    } else {
                        tv_start_date.setText(formatDate(date));
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(0xFF444444)
                    .setContentSize(21)
                    .setDate(calendar)
                    .setRangDate(calendar, calendar2)
                    .setBackgroundId(0xFFFFFF)
                    .setDecorView((ViewGroup) null).build();
        }
    }


    /**
     * Limits the choice to the start day through 29 days after it, so at most 30 days can be
     * covered.
     */
    private void showEndDatePicker() {
        String startDate = tv_start_date.getText().toString().trim();
        // Adding zero days yields a Date for the start itself; the second call gives the day
        // before it, the base of the inclusive count.
        Date startDateToDate = DateUtils.addYearsAndDays(DateUtils.parseShortDate(startDate), 0, 0);
        Date dayBeforeStart = DateUtils.addYearsAndDays(DateUtils.parseShortDate(startDate), 0, -1);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDateToDate);


        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(DateUtils.addYearsAndDays(startDateToDate, 0, 29));

        new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    //选中事件回调
                    public void onTimeSelect(Date date, View v) {

                        tv_end_date.setText(formatDate(date));

                        // Example: picking the start day gives 1 day; picking the last allowed day
                        // gives 30, the top of the 22-30 tier.
                        totalDays = differ(dayBeforeStart, date);
                        tvTotalDay.setText("共 " + totalDays + " 天");
                        updatePriceByDays();

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null).build().show();
    }

    // 两个日期相差的天数
    public long differ(Date startDate, Date endDate) {
        // Each instant is floored to whole days since the epoch before subtracting, so the result
        // counts UTC day boundaries crossed rather than full 24-hour spans; a negative value means
        // endDate falls on the earlier day.
        long day = endDate.getTime() / (24 * 60 * 60 * 1000) - startDate.getTime() / (24 * 60 * 60 * 1000);
        return day;
    }


    private String formatDate(Date dateToFormat) {
        // Uses the default locale and time zone; the output becomes label text that
        // DateUtils.parseShortDate later reads back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formatted = simpleDateFormat.format(dateToFormat);
        return formatted;
    }

    /**
     * Packs the selection into an order bean and opens ActivityPostOrderExE with it; makeSure
     * calls it only after both dates are set.
     */
    public void getLoveParams() {
        BeanCommitOrderParams bean = new BeanCommitOrderParams();
        Bundle bundle = new Bundle();

        bean.price = price;
        // Price and total carry the same value, alongside a purchase count of 1.
        bean.totalMoney = price;
        bean.productId = productDetail.getProductId()+"";
        bean.planId = planId+"";
        bean.productNumber = productDetail.getProductNumber();
        // Fixed values here, not taken from the product detail.
        bean.minAgeDay = 58;
        bean.maxAge = 70;

        int[] relation = {1, 2, 3, 4, 5};
        bean.relation = relation;
        bean.purchases = "1";
        bean.startTime = DateUtils.parseShortDate(tv_start_date.getText().toString());
        // When reached through makeSure, the end label was set by a picker that also set
        // totalDays, so the value lies between 1 and 30.
        bean.rangeDay = (int)totalDays;

        bean.healthNotice = productDetail.getHealthNotice();
        bean.clauseUrl = productDetail.getClauseUrl();
        bean.insuranceNotice = productDetail.getInsuranceNotice();
        bean.isMany = false;

        bundle.putSerializable("toActivityPostOrderScheme", bean);
        Navigator.startActivityWithExtras(this, ActivityPostOrderExE.class, bundle);
    }


    @OnClick({R.id.iv_love_cancel,R.id.view_love})
    public void cancel(){
        // closeActivity runs first; the override then gives the exit R.anim.alpha_out and no enter
        // animation.
        super.closeActivity();
        overridePendingTransition(0,R.anim.alpha_out);
    }


    // 按保障天数确定费率档位，并刷新价格
    private void updatePriceByDays() {

        // Switching on the string form maps day counts to tiers: 1 to 0, 2 to 1, 3-4 to 2, 5-7 to
        // 3, 8-10 to 4, 11-15 to 5, 16-21 to 6 and 22-30 to 7. A count outside 1-30 matches no
        // case and leaves rateIndex unchanged.
        String day = "" + totalDays;
        switch (day) {
            case "1":
                rateIndex = 0;
                break;
            case "2":
                rateIndex = 1;
                break;

            case "3":
            case "4":
                rateIndex = 2;
                break;

            case "5":
            case "6":
            case "7":
                rateIndex = 3;
                break;

            case "8":
            case "9":
            case "10":
                rateIndex = 4;
                break;

            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
                rateIndex = 5;
                break;
            case "16":
            case "17":
            case "18":
            case "19":
            case "20":
            case "21":
                rateIndex = 6;
                break;

            case "22":
            case "23":
            case "24":
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
            case "30":
                rateIndex = 7;
                break;

        }
        ratePrices = ModelLovePrice.getRatePrice(rateIndex);
        // Example: 12 days selects tier 5, and with the second plan selected the price is element
        // 1 of that row.
        price = ratePrices[selectedPlanIndex];
        btMoney.setText(price+"元");
    }
}
