/*
 * Shows a renewal form for an existing insurance order passed in the intent, works out the new
 * cover period, and submits it as a new order through RenewalPresenter. initData fills the views
 * from the order, writes the computed start and end dates into their views, and loads the age
 * rules for the product id. All of this must have run before the confirm button is tapped, because
 * the presenter's eligibility check reads the age fields and toPostOrder reads the dates back from
 * the date views. The presenter calls toPostOrder once the user has agreed and the insured's age
 * fits. It then reports the server reply through postOrderSuccess or postOrderFailed, or on a
 * network error through disLoadIng.
 */
package com.melvarel.hybx.mvp.mall.post.renewal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CoverageAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.customView.CustomListView;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 功能: 续保
 */
public class ActivityRenewel extends BaseBarActivity implements RenewalContract.RenewalView {


    @BindView(R.id.tv_renewal_insurance_name)
    TextView tvInsuranceName;
    @BindView(R.id.iv_renewal_companylogo)
    ImageView ivLogo;
    @BindView(R.id.tv_renewal_plan)
    TextView tvPlan;
    @BindView(R.id.lv_renewal_range)
    CustomListView lvRange;
    @BindView(R.id.tv_renewal_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_renewal_endDate)
    TextView tvEndDate;
    @BindView(R.id.tv_renewal_name)
    TextView tvName;
    @BindView(R.id.tv_renewal_licence)
    TextView tvLicence;
    @BindView(R.id.tv_renewal_email)
    TextView tvEmail;
    @BindView(R.id.ll_range)
    RelativeLayout rlRange;
    @BindView(R.id.iv_show_all_range)
    ImageView ivShowAllDown;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    /**
     * Created and attached in initData; every click handler that uses it relies on initData having
     * run first.
     */
    private RenewalPresenter presenter;
    /**
     * Order being renewed, read once from the intent extra "orderDetail"; the code uses it without
     * a null check and reads the first insured person without checking that the list is non-empty.
     */
    private ModuleMallOrderDetail.DataBean order;

    private boolean showAll;//判断是否展开全部保障范围
    /**
     * minAge, maxAge and durationDays all keep 0 for any product id that applyProductRules does
     * not list.
     */
    private int minAge = 0;//不同产品批复的最低年龄
    private int maxAge = 0;//不同产品批复的最高年龄
    /**
     * Only products 1019 and 1059 set it (30 and 60 days); for them minAge stays 0 and
     * submitIfEligible measures the lower bound in days from birth instead of years.
     */
    private int durationDays = 0;//按天计的最低年龄，不为0时代替最低年龄
    private int productId;//产品的ID
    /**
     * Session id read once when the activity is constructed and sent as the token with the order
     * post; the userId field in toPostOrder comes from a different call, getToken.
     */
    private String token = UserManager.getInstance().getSid();
    /**
     * Starts false, so the confirm button is refused until the agree button has been tapped an odd
     * number of times.
     */
    private boolean agreed;//判断是否同意阅读声明

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_renewel);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("续保");
    }

    @Override
    protected void initData() {
        //绑定MVP
        presenter = new RenewalPresenter();
        // The presenter adds its request subscriptions to this activity's subscription set rather
        // than keeping its own.
        presenter.attach(this, subscriptions);

        //传递过来的订单详情的数据
        order = (ModuleMallOrderDetail.DataBean) getIntent().getSerializableExtra("orderDetail");
        tvInsuranceName.setText(order.getCompanyName());
        ImageLoader2.loadImage(this, order.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivLogo);
        if (!TextUtils.isEmpty(order.getPlanName())) {
            tvPlan.setText("保障计划：  " + order.getPlanName());
        } else {//保障计划为空时隐藏此项
            tvPlan.setVisibility(View.GONE);
        }
        //处理保障范围的显示
        if (order.getCoverageList() != null) {
            // The expand arrow appears only when there are more than five coverage items, e.g. six
            // items show it and five hide it.
            if (order.getCoverageList().size() <= 5) {
                ivShowAllDown.setVisibility(View.GONE);
            } else if (order.getCoverageList().size() > 5) {
                ivShowAllDown.setVisibility(View.VISIBLE);
            }
        }
        //设置保障范围
        if (order.getCoverageList() == null || order.getCoverageList().size() == 0) {//保障范围无数据
            // With a null or empty list the whole coverage block is hidden and no adapter is set.
            rlRange.setVisibility(View.GONE);
        } else {
            // The adapter is built with showAll still false, the same flag that showAllRange later
            // flips.
            CoverageAdapter coverageAdapter = new CoverageAdapter(this, order.getCoverageList(), showAll);
            lvRange.setAdapter(coverageAdapter);
        }

        //设置保障起止日期
        showCoverageDates();
        // Only the first insured person is shown, and the same entry is later used for the age
        // check and for the posted order.
        tvName.setText(order.getInsuredList().get(0).getInsuredName());
        tvLicence.setText(order.getInsuredList().get(0).getCardNumber());
        tvEmail.setText(order.getEmail());

        productId = order.getProductId();

        // The total is shown as the raw text from getTotalMoney followed by the yuan suffix, with
        // no number formatting.
        tvMoney.setText(order.getTotalMoney() + "元");
        // Loads the age limits now so they are ready when the confirm button calls
        // submitIfEligible.
        applyProductRules(order.getProductId());

    }

    //判断是否展开全部保障范围
    @OnClick(R.id.iv_show_all_range)
    public void showAllRange() {
        // When expanded, the arrow switches to the down icon and the list collapses; otherwise it
        // switches to the up icon and expands. Either way showAll is inverted.
        if (showAll) {

            ivShowAllDown.setImageResource(R.drawable.icon_grey_down);
            showAll = !showAll ? true : false;
        } else if (!showAll) {

            ivShowAllDown.setImageResource(R.drawable.icon_grey_up);
            showAll = !showAll ? true : false;
        }
        // A new adapter is set rather than updating the old one, since the flag reaches the
        // adapter only through its constructor.
        CoverageAdapter coverageAdapter = new CoverageAdapter(this, order.getCoverageList(), showAll);
        lvRange.setAdapter(coverageAdapter);

    }

    //设置保障起止日期
    private void showCoverageDates() {
        int productId = order.getProductId();
        // The first ten characters are the yyyy-MM-dd part of the server's timestamp; both strings
        // must be at least that long for substring to succeed.
        String beginTime = order.getBeginTime().substring(0, 10);
        String endTime = order.getEndTime().substring(0, 10);
        Date beginDate = DateUtils.parseShortDate(beginTime);
        Date endDate = DateUtils.parseShortDate(endTime);

        String startDateStr = null;

        final long MILLIS_OF_ONE_DAY = 1000 * 60 * 60 * 24L;
        Date nowDate = new Date();
        // Time left on the current policy; it is negative once the old end time has passed.
        long deltaMillis = endDate.getTime() - nowDate.getTime();

        switch (productId) {

            case 1000:
                // Product 1000: with at least one day left, cover starts the day after the old
                // end; otherwise it starts two days from today. Example: with three days left the
                // start is the old end date plus one day.
                if (deltaMillis >= MILLIS_OF_ONE_DAY) {
                    startDateStr = DateUtils.formatDate(DateUtils.addYearsAndDays(endDate, 0, 1), "yyyy-MM-dd");
                } else {
                    startDateStr = DateUtils.formatDate(DateUtils.addYearsAndDays(nowDate, 0, 2), "yyyy-MM-dd");
                }
                break;
            case 1018:
            case 1019:
            case 1020:
            case 1022:
            case 1023:
                // These products need six days of notice: with six or more days left the start is
                // the day after the old end, and with less it is seven days from today.
                if (deltaMillis >= MILLIS_OF_ONE_DAY * 6) {
                    startDateStr = DateUtils.formatDate(DateUtils.addYearsAndDays(endDate, 0, 1), "yyyy-MM-dd");
                } else {
                    startDateStr = DateUtils.formatDate(DateUtils.addYearsAndDays(nowDate, 0, 7), "yyyy-MM-dd");
                }

                break;

            default:
                // Other products always continue from the day after the old end, however little
                // time is left.
                startDateStr = DateUtils.formatDate(DateUtils.addYearsAndDays(endDate, 0, 1), "yyyy-MM-dd");
                break;
        }


        tvStartDate.setText(startDateStr);
        // The start is read back from the view text so that the end date below is computed from
        // exactly the day shown.
        beginDate = DateUtils.parseShortDate(tvStartDate.getText().toString().trim());

        switch (productId) {

            case 1000:
                String endDateStr1 = null;
                // One year less one day, e.g. a start on the 10th of a month ends on the 9th of
                // that month in the next year.
                endDateStr1 = DateUtils.formatDate(DateUtils.addYearsAndDays(beginDate, 1, -1), "yyyy-MM-dd");
                tvEndDate.setText(endDateStr1);
                break;
            case 1018:
                String endDateStr2 = null;
                // Products 1018 and 1019 renew for one month less a day, e.g. a start on the 10th
                // ends on the 9th of the following month.
                endDateStr2 = DateUtils.formatDate(DateUtils.addYearsMonthsDays(beginDate, 0, 1, -1), "yyyy-MM-dd");
                tvEndDate.setText(endDateStr2);
                break;
            case 1019:
                String endDateStr3 = null;
                endDateStr3 = DateUtils.formatDate(DateUtils.addYearsMonthsDays(beginDate, 0, 1, -1), "yyyy-MM-dd");
                tvEndDate.setText(endDateStr3);
                break;
            case 1020:
            case 1022:
            case 1023:
                String endDateStr5 = null;
                // Same one-year-less-a-day rule as product 1000.
                endDateStr5 = DateUtils.formatDate(DateUtils.addYearsAndDays(beginDate, 1, -1), "yyyy-MM-dd");
                tvEndDate.setText(endDateStr5);
                break;
            case 1041:
            case 1046:
            case 1059:
            case 1047:
            case 1048:
            case 1045:
            case 1044:
                // These products keep the length of the old policy: calcEndDate derives the end
                // from the old begin and end times, while their start came from the default branch
                // above. If calcEndDate returns null the end view shows empty text; any product id
                // not listed in this switch leaves the end view untouched.
                tvEndDate.setText(calcEndDate(order.getBeginTime(), order.getEndTime()));
                break;
        }

    }


    /**
     * Sets the age limits that the confirm button passes to submitIfEligible. A maxAge of 200 for
     * products 1022 and 1023 puts no practical upper limit on age.
     */
    private void applyProductRules(int productId) {

        switch (productId) {

            case 1000:
                minAge = 18;
                maxAge = 75;
                break;
            case 1018:
                minAge = 18;
                maxAge = 55;
                break;
            case 1019:
                // Products 1019 and 1059 set durationDays instead of minAge, so their lower bound
                // is an age in days counted from birth.
                durationDays = 30;
                maxAge = 17;
                break;
            case 1020:
                minAge = 18;
                maxAge = 60;
                break;
            case 1022:
                minAge = 18;
                maxAge = 200;
                break;
            case 1023:
                minAge = 18;
                maxAge = 200;
                break;

            case 1041:
                minAge = 10;
                maxAge = 55;
                break;
            case 1044:
                minAge = 18;
                maxAge = 55;
                break;
            case 1045:
                minAge = 1;
                maxAge = 65;
                break;
            case 1046:
                minAge = 1;
                maxAge = 65;
                break;
            case 1047:
                minAge = 5;
                maxAge = 65;
                break;
            case 1048:
                minAge = 1;
                maxAge = 85;
                break;
            case 1059:
                durationDays = 60;
                maxAge = 70;
                break;
        }


    }

    @OnClick({R.id.tv_ins_items, R.id.tv_customer_know, R.id.bt_agree, R.id.bt_make_sure, R.id.tv_customer_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ins_items:

                // The clause string holds name|url pairs; only the first pair is opened, with the
                // url as the page and the name as its title.
                String clauseUrl = order.getClauseUrl();
                if (clauseUrl != null && !TextUtils.isEmpty(clauseUrl)) {
                    Navigator.openX5WebView(presenter.parseValues(clauseUrl).get(0), presenter.parseKeys(clauseUrl).get(0));
                }
                break;
            case R.id.tv_customer_know:
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
                break;
            case R.id.bt_agree:

                // The background is chosen from the old value before it flips: not yet agreed
                // switches to the checked style, and already agreed goes back to normal.
                if (agreed) {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else if (!agreed) {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }

                agreed = !agreed ? true : false;
                break;
            case R.id.bt_make_sure://保单信息确认按钮

                // Eligibility uses the first insured person's card number; the presenter either
                // shows a message or calls back toPostOrder.
                presenter.submitIfEligible(minAge, maxAge, durationDays, order.getInsuredList().get(0).getCardNumber(), agreed);
                break;
            case R.id.tv_customer_notice://投保须知
                String insuranceNotice = order.getInsuranceNotice();
                if (insuranceNotice != null && !TextUtils.isEmpty(insuranceNotice)) {
                    // Same name|url handling as the clause link, opening the first pair of the
                    // notice string.
                    Navigator.openX5WebView(presenter.parseValues(insuranceNotice).get(0), presenter.parseKeys(insuranceNotice).get(0));

                }
                break;
        }
    }


    @Override
    public void toPostOrder() {

        // Loading is hidden again by postOrderSuccess or postOrderFailed, or on a network error by
        // disLoadIng.
        showTransparentLoading();

        String userId = UserManager.getInstance().getToken();
        String productNumber = order.getProductNumber();
        String productId = order.getProductId() + "";
        String planId = order.getPlanId();
        String realName = order.getRealName();
        String cardNumber = order.getCardNumber();
        String phoneNumber = order.getPhoneNumber();
        String email = order.getEmail();
        String price = order.getPrice();
        // A renewal always buys a single copy.
        String purchases = "1";
        String totalMoney = order.getTotalMoney();
        // The dates come from the views in yyyy-MM-dd, as set by showCoverageDates.
        String beginDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        String validityCityCode = order.getValidityCityCode();
        String validityCity = order.getValidityCity();
        String validityMonth = order.getValidityMonth();
        String destination = order.getDestination();
        String addition = order.getAddition();

        Gson gson = new Gson();
        ModuleInsuredInfo moduleInsuredInfo = new ModuleInsuredInfo();

        List<ModuleInsuredInfo> insuredInfos = new ArrayList<>();

        // One insured entry is built from the first insured person of the old order and sent as a
        // one-element JSON array, with saveContacts always set to 1.
        moduleInsuredInfo.setRelation(order.getInsuredList().get(0).getRelation() + "");
        moduleInsuredInfo.setInsuredCardNumber(order.getInsuredList().get(0).getCardNumber());
        moduleInsuredInfo.setInsuredName(order.getInsuredList().get(0).getInsuredName());
        moduleInsuredInfo.setJobType(order.getInsuredList().get(0).getJobType());
        moduleInsuredInfo.setProvinceCode(order.getInsuredList().get(0).getProvinceCode());
        moduleInsuredInfo.setCityCode(order.getInsuredList().get(0).getCityCode());
        moduleInsuredInfo.setCountyCode(order.getInsuredList().get(0).getCountyCode());
        moduleInsuredInfo.setAddress(order.getInsuredList().get(0).getAddress());
        moduleInsuredInfo.setInsuredCardType(order.getInsuredList().get(0).getCardType());
        moduleInsuredInfo.setSaveContacts("1");
        insuredInfos.add(moduleInsuredInfo);
        String insuredInfo = gson.toJson(insuredInfos);

        Map<String, String> postParams = presenter.buildPostParams(userId,
                productNumber, productId, planId, realName, cardNumber, phoneNumber
                , email, price, purchases, totalMoney, beginDate, endDate, validityCityCode, validityCity,
                validityMonth, destination, addition, insuredInfo);

        // Posts with the session id captured when the activity was created, not one read at the
        // moment of posting.
        presenter.postOrder(token, postParams);
        showTransparentLoading();
    }

    @Override
    public void postOrderSuccess(ModulePostOrderV2 result) {
        hideTransparentLoading();
        showMsg(result.getCodeMsg());
        Bundle bundle = new Bundle();
        // The server's order data goes to the confirm screen in the bundle under the key
        // toActivityConfirm2.
        bundle.putSerializable("toActivityConfirm2", result.getData());
        Navigator.startActivityWithExtras(this, ActivityConfirmOrderV2.class, bundle);

    }

    @Override
    public void postOrderFailed(ModulePostOrderV2 result) {
        hideTransparentLoading();
        // Shows the server's message in a dialog whose cancel button only dismisses it.
        showAlertDialog(result.getCodeMsg(), "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);

    }

    @Override
    public void disLoadIng() {

        // Called by the presenter after a network error so the loading overlay does not stay on
        // screen.
        hideTransparentLoading();
    }

    @Override
    public void showMsg(String msg) {
        // Presenter messages, including the agreement and age-range prompts, appear as toasts.
        super.showToast(msg);

    }

    //按原保单期限推算续保的终止日期，解析失败时返回null
    private String calcEndDate(String beginTime, String endTime) {

        // Both inputs are parsed as yyyy-MM-dd HH:mm:ss; the date-only format is used for the
        // result and to drop the time part.
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = sdfTime.parse(beginTime);
            endDate = sdfTime.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        // Length of the old policy in milliseconds.
        long betweenInMills = endDate.getTime() - beginDate.getTime();
        // The limit is 30 × 24 × 60 × 60 × 1000 × 12 = 31,104,000,000 ms.
        if (betweenInMills < 30 * 24 * 60 * 60 * 1000L * 12) {//小于360天

            // A short policy is extended by its own length: the result is the old end plus the old
            // duration plus one second. Example: a term from 00:00:00 on day 1 to 23:59:59 on day
            // 30 lasts 30 days less a second, so the new end is 23:59:59 on day 60, formatted as
            // that date.
            return sdfDate.format(endDate.getTime() + (endDate.getTime() + 1000) - beginDate.getTime());
        } else {//大于等于360天

            // Adding one second turns an end time of 23:59:59 into midnight of the next day, which
            // is the renewal's first day.
            long endDateMills = endDate.getTime() + 1000;
            String secondDateStr = sdfTime.format(endDateMills);
            Date secondDate = null;
            try {
                // Parsing the full timestamp with the date-only pattern keeps just the date,
                // because the parse stops after the yyyy-MM-dd part.
                secondDate = sdfDate.parse(secondDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
            // A long policy renews for one year less a day from that first day.
            return DateUtils.formatDate(DateUtils.addYearsAndDays(secondDate, 1, -1), "yyyy-MM-dd");
        }
    }


}
