/*
 * Collects the insured person's birth date, sex, region, payment term, basic coverage amount and
 * add-on choice on a dialog-style screen, prices them, and hands an order parameter object to the
 * health notice screen. Region data arrives asynchronously through the presenter callback and is
 * unpacked into nested name and code lists that share indices for a three-level picker. The picks
 * must come in order: the birth date sets age, age filters the payment terms, and the term sets
 * termIndex and isMothan10, which shape the coverage amount list. Picking an amount computes male
 * and female premiums, each with and without the add-on, so the sex and add-on buttons only choose
 * which stored figure appears in btMoney. A new birth date clears the term and the amount, and a
 * new term clears the amount.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.module.ModuleCity;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleSunshine;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityYGjob;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 阳光e生的投保对话框
 */

public class ActivitySunShineDialog extends BaseBarActivity implements SunShineCityContract.CityCallback {

    @BindView(R.id.iv_sunshine_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_sunshine_name)
    TextView tvCompanyName;
    /**
     * Shows the current premium. Every setText in this class adds a trailing 元, and getLoveParams
     * removes the last character to get the amount it submits, so any new text set here needs the
     * same one-character suffix.
     */
    @BindView(R.id.bt_sunshine_money)
    Button btMoney;
    @BindView(R.id.tv_sunshine_age)
    TextView tvAgeDate;
    @BindView(R.id.bt_sex_man)
    Button btSexMan;
    @BindView(R.id.bt_sex_women)
    Button btSexWomen;
    @BindView(R.id.tv_sunshine_fee)
    TextView tvFee;
    @BindView(R.id.tv_select_base_fee)
    TextView tvBaseFee;
    @BindView(R.id.bt_no_additional)
    Button btAdditionalNo;
    @BindView(R.id.bt_additional2)
    Button btAdditional2;
    @BindView(R.id.tv_additional1)
    TextView tvAdditional1;
    @BindView(R.id.tv_additional2)
    TextView tvAdditional2;
    @BindView(R.id.ll_additional)
    LinearLayout llAdditional;

    private OptionsPickerView pickerView;
    private TimePickerView datePicker;           //日期选择器
    /**
     * Computed from the picked amount's number with four zeros appended. For example, the number
     * 50 gives 500000, formatted as "500000.00". It is sent as coverage.
     */
    private String coverageAmount;               //基本保额(元)
    /**
     * One fifth of coverageAmount, so 500000 gives "100000.00". It is sent as coverageAdd.
     */
    private String additionalCoverage;           //加额保额(元)
    private String additionalCoverageEx;         //附加险保障金额(元)
    private String paymentTerm;                  //交费期间
    private String mainPremium;                  //主险保费(元)
    private String addPremium;                   //附加险1保费(元)
    private String addPremiumEx;                 //附加险2保费(元)
    /**
     * Index into baseMoneyList of the last amount picked. The sex buttons pass it back to
     * recalculatePremium, so it is only meaningful for the list it was picked from.
     */
    private int baseFeeIndex;                    //基本保额索引
    /**
     * Whole years from DateUtils.getAge on the picked birth date, and 0 until a date is picked. It
     * selects the allowed terms, the amount list, the rows of the ModuleSunshine rate tables and
     * the health notice text.
     */
    private int age;
    private ModuleProductDetailV2.DataBean productDetail;//产品详情
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList;//下单信息
    /**
     * isMan and isWomen are kept as opposites by the two sex buttons. isMan starts true, so rates
     * default to the male tables.
     */
    public boolean isMan = true;                 //是否是男性
    public boolean isWomen;                      //是否是女性
    private String planId;                       //计划id
    public boolean is5to50;
    /**
     * True when the picked term text contains 1, 2 or 3. This enables bt_additional2 and gives the
     * amount list a unit of 10 instead of 5.
     */
    public boolean isMothan10;
    private String insureMoney;
    /**
     * isAdditionalNo and isAdditional2 are set together by selectAdditional, and they decide
     * whether btMoney shows the base premium or the total with add-ons.
     */
    public boolean isAdditionalNo = true;        //不加额投保
    public boolean isAdditional2;                //加额 基本保额额外的重疾保费

    public boolean isSamePerson;                 //投保人是否和被保人同一人

    private List<String> baseMoneyList;          //基本保额的数据源
    /**
     * baseUnit and dayLimit are the two arguments passed to ModuleSunshine.baseMoney when the
     * amount list is built.
     */
    private int baseUnit;                        //保险金额的单位：5或者10
    private int dayLimit;
    private String healthNoticeInfant;           //婴幼儿健告
    private String healthNoticeChild;            //少儿健告
    private String healthNoticeAdult;            //成人健告
    private SunShineCityPresenter presenter;
    private List<ModuleCity.DataBean> cityList;  //城市集合

    @BindView(R.id.tv_sunshine_province)
    TextView tvProvince;

    /**
     * All six region lists are filled together in getYangGuangCitySuccess, so index i is a
     * province, [i][j] a city and [i][j][k] an area in both the name and code lists. The picker's
     * indices therefore map straight to codes.
     */
    private ArrayList<String> provinceNames = new ArrayList<>(); //省集合
    private ArrayList<List<String>> cityNames = new ArrayList<>();//市集合
    private ArrayList<List<List<String>>> areaNames = new ArrayList<>();//区或县集合
    private ArrayList<String> provinceCodes = new ArrayList<>();//省编码
    private ArrayList<List<String>> cityCodes = new ArrayList<>();//市编码
    private ArrayList<List<List<String>>> areaCodes = new ArrayList<>();//区编码
    private String provinceName, areaName, cityName, provinceCode, cityCode, areaCode;//县区，市，省
    /**
     * Column index into every ModuleSunshine rate array, from 0 for a single payment up to 7 for
     * 30 years. It keeps its last value until another term is picked.
     */
    private int termIndex;                     //交费期间选择的索引
    /**
     * These four strings are always recomputed together by selectPaymentTerm or
     * recalculatePremium, for both sexes, so switching sex needs no new lookup of the rates.
     */
    private String manTotalWithAdd;            //在保额的基础上 男性主险与附加险1，2的保费总和
    private String womanTotalWithAdd;          //在保额的基础上 女性主险与附加险1，2的保费总和
    private String manBasePremium;             //男性在主险基础上的保费
    private String womanBasePremium;           //女性在主险基础上的保费

    /**
     * Formats with at least one integer digit and exactly two decimals, so 1234.5 becomes
     * "1234.50". DecimalFormat rounds half-even by default.
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    /**
     * Sent as params.isAdd. bt_no_additional sets it to "0" and bt_additional2 sets it to "1".
     */
    private String additionType = "0";                    //是否加额  默认是0 不加额   1:加额

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sun_shine_dialog);
    }
    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }
    @Override
    protected void initData() {
        // The presenter is bound before loadCities so that the city callbacks can reach this
        // activity.
        presenter = new SunShineCityPresenter();
        presenter.bind(this, subscriptions);
        presenter.loadCities();
        // If the extra is missing, none of the product fields load and no loading overlay is
        // shown.
        productDetail = (ModuleProductDetailV2.DataBean) getIntent().getSerializableExtra("toActivitySunshine");
        if (productDetail != null) {
            // The health notice holds three texts separated by "##", for infant, child and adult.
            // For example, "A##B##C" gives A, B and C, taken from before the first marker, between
            // the first and last markers, and after the last marker.
            if (productDetail.getHealthNotice() != null && productDetail.getHealthNotice().indexOf("##") != -1 && productDetail.getHealthNotice().lastIndexOf("##") != -1) {
                healthNoticeInfant = productDetail.getHealthNotice().substring(0, productDetail.getHealthNotice().indexOf("##"));
                healthNoticeChild = productDetail.getHealthNotice().substring(productDetail.getHealthNotice().indexOf("##") + 2, productDetail.getHealthNotice().lastIndexOf("##"));
                healthNoticeAdult = productDetail.getHealthNotice().substring(productDetail.getHealthNotice().lastIndexOf("##") + 2, productDetail.getHealthNotice().length());
            }
            planList = productDetail.getPlanList();
            // Only the first plan is used, both for planId and for the default price shown before
            // an amount is chosen.
            planId = planList.get(0).getPlanId();
            insureMoney = productDetail.getPlanList().get(0).getInsureMoney();
            ImageLoader2.loadImage(this, productDetail.getInsuranceCompanyLogo(), R.drawable.pic_holder_1_1, ivLogo);
            tvCompanyName.setText(productDetail.getProductName());
            btMoney.setText(insureMoney + "元");

            cityList = new ArrayList<>();
            // The overlay is hidden in getYangGuangCitySuccess once a non-null region list
            // arrives.
            showTransparentLoading();
        }
    }

    @OnClick({R.id.view_blank, R.id.bt_sex_man, R.id.bt_sex_women, R.id.ll_sunshine_province, R.id.rl_choose_jiben, R.id.iv_sunshine_cancel, R.id.rl_select_fee,
            R.id.bt_no_additional, R.id.bt_additional2, R.id.tv_jobType_sunshine, R.id.bt_sunshine_select_choose_age, R.id.bt_sunshine_sure})
    public void viewClicked(View v) {
        switch (v.getId()) {
            case R.id.view_blank:
            case R.id.iv_sunshine_cancel:
                finish();
                break;
            case R.id.bt_sunshine_select_choose_age:
                showBirthDatePicker();  //选择日期
                break;
            case R.id.bt_sex_man:   //选择男性
                if (!isMan) {
                    btSexMan.setBackgroundResource(R.drawable.shape_bg_blue_button);
                    btSexMan.setTextColor(getResources().getColor(R.color.blue_3e));
                    btSexWomen.setBackgroundResource(R.drawable.shape_bg_grey_button);
                    btSexWomen.setTextColor(getResources().getColor(R.color.black_33));
                    isMan = true;
                    isWomen = false;
                    // With no amount chosen, baseMoneyList and baseFeeIndex have nothing to price,
                    // so only the button styles change.
                    if (tvBaseFee.getText().toString().trim().isEmpty()) {
                        return;
                    }
                    // The premium is recalculated from the stored amount index, and then the
                    // already computed figure for the new sex is shown.
                    recalculatePremium(baseFeeIndex);
                    if (isAdditionalNo) {
                        btMoney.setText(manBasePremium + "元");
                    } else {
                        btMoney.setText(manTotalWithAdd + "元");
                    }
                }
                break;
            case R.id.bt_sex_women:   //选择女性
                if (!isWomen) {
                    btSexWomen.setBackgroundResource(R.drawable.shape_bg_blue_button);
                    btSexWomen.setTextColor(getResources().getColor(R.color.blue_3e));
                    btSexMan.setBackgroundResource(R.drawable.shape_bg_grey_button);
                    btSexMan.setTextColor(getResources().getColor(R.color.black_33));
                    isWomen = true;
                    isMan = false;
                    if (tvBaseFee.getText().toString().trim().isEmpty()) {
                        return;
                    }
                    recalculatePremium(baseFeeIndex);
                    if (isAdditionalNo) {
                        btMoney.setText(womanBasePremium + "元");
                    } else {
                        btMoney.setText(womanTotalWithAdd + "元");
                    }
                }
                break;
            case R.id.ll_sunshine_province:
                // The picker is not built until the region data has loaded, because empty lists
                // would give it nothing to index.
                if (provinceNames.size() == 0 || cityNames.size() == 0 || areaNames.size() == 0)
                    return;
                pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        provinceName = provinceNames.get(options1);    //省
                        cityName = cityNames.get(options1).get(option2);//市
                        // A city with no areas gives an empty area name and a null areaCode, so
                        // the label reads "province city " and no district code is submitted.
                        if (areaNames.get(options1).get(option2) == null || areaNames.get(options1).get(option2).size() <= 0) {
                            areaName = "";       //区/县
                        } else {
                            areaName = areaNames.get(options1).get(option2).get(options3);//区/县
                        }
                        provinceCode = provinceCodes.get(options1);
                        cityCode = cityCodes.get(options1).get(option2);
                        if (areaCodes.get(options1).get(option2) != null && areaCodes.get(options1).get(option2).size() > 0) {
                            areaCode = areaCodes.get(options1).get(option2).get(options3);
                        } else {
                            areaCode = null;
                        }
                        tvProvince.setText(provinceName + " " + cityName + " " + areaName);
                    }
                })
                        .build();
                // Names go to the picker. The listener above reads the matching code at the same
                // indices.
                pickerView.setPicker(provinceNames, cityNames, areaNames);
                pickerView.show();
                break;
            case R.id.rl_select_fee:  //交费期间
                // A term can only be chosen after a birth date, which sets age, and a region are
                // present.
                if (judgeInfoFillOut()) {   //判断基本信息是否填写
                    showPaymentTermsForAge();
                }
                break;
            case R.id.rl_choose_jiben:  //选择基本保额
                // The amount picker also needs a term, because termIndex and isMothan10 come from
                // it.
                String fee = tvFee.getText().toString().trim(); //交费期间
                if (judgeInfoFillOut()) {
                    if (fee.isEmpty()) {
                        showToast("请选择缴费方式");
                        return;
                    }
                    showBaseAmountPicker();
                }
                break;
            case R.id.bt_no_additional:   //不加额投保阳光
                if (!isAdditionalNo) {
                    // Only the displayed figure and flag change here. The stored mainPremium and
                    // add-on fields keep the values from the last calculation.
                    additionType = "0";
                    String baseFee = tvBaseFee.getText().toString().trim();
                    if (baseFee != null && !baseFee.isEmpty()) {
                        if (isMan) {
                            btMoney.setText(manBasePremium + "元");
                        } else {
                            btMoney.setText(womanBasePremium + "元");
                        }
                    }
                    selectAdditional(true, false, false);
                }
                break;
            case R.id.bt_additional2: //单独选加额2
                if (!isAdditional2) {
                    additionType = "1";
                    String baseFee = tvBaseFee.getText().toString().trim();
                    if (baseFee != null && !baseFee.isEmpty()) {
                        if (isMan) {
                            btMoney.setText(manTotalWithAdd + "元");
                        } else {
                            btMoney.setText(womanTotalWithAdd + "元");
                        }
                    }
                    selectAdditional(false, false, true);
                }
                break;
            case R.id.tv_jobType_sunshine:
                Bundle b = new Bundle();
                // Tells the job selection screen it is being opened for this product.
                b.putBoolean("yangGuang", true);
                Navigator.startActivityWithExtras(this, ActivityYGjob.class, b);
                break;
            case R.id.bt_sunshine_sure:   //确定投保
                // The checks run in order: birth date, region, term, then amount. The first one
                // missing shows its toast and stops the submission.
                if (judgeInfoFillOut() && judgeInfoBaseFeeAndMothod()) {
                    getLoveParams();
                }
                break;
        }
    }

    /**
     * 根据年龄筛选可选的交费期间
     */
    private void showPaymentTermsForAge() {
        String[] totalTimes = ModuleSunshine.paymentMethod;
        int a = 0;
        // The number of leading entries of paymentMethod offered depends on age. Ages 0 to 31 get
        // all of them, and each higher band drops one more from the end. For example, age 38 gets
        // length minus 2. An age outside 0 to 50 leaves a at 0 and the picker empty.
        if (age >= 0 && age <= 31) {
            a = totalTimes.length;
        } else if (age >= 32 && age <= 36) {
            a = totalTimes.length - 1;
        } else if (age >= 37 && age <= 40) {
            a = totalTimes.length - 2;
        } else if (age >= 41 && age <= 44) {
            a = totalTimes.length - 3;
        } else if (age >= 45 && age <= 50) {
            a = totalTimes.length - 4;
        }

        List<String> totalTimeList = new ArrayList<>();

        for (int i = 0; i < a; i++) {
            totalTimeList.add(totalTimes[i]);
        }
        showPaymentPicker(totalTimeList);
    }

    //显示缴费方式
    private void showPaymentPicker(final List<String> paymentList) {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选项1的内容
                selectPaymentTerm(paymentList.get(options1));          //根据交费期间重新计算保费
                tvFee.setText(paymentList.get(options1));        //选择的缴费方式（显示用户选择的交费期间）
                String term = paymentList.get(options1);
                // Clearing the amount forces a new pick, because the amount list depends on the
                // term through isMothan10.
                tvBaseFee.setText("");               //切换选择缴费方式时 清空选择的保额
                // This is a substring test on the term text. "5年" contains none of 1, 2 or 3, so
                // it gives false, while "15年" contains "1" and gives true.
                if (term.contains("1") || term.contains("2") || term.contains("3")) {
                    isMothan10 = true;
                    btAdditional2.setTextColor(Color.parseColor("#333333"));
                    btAdditional2.setClickable(true);
                } else {
                    isMothan10 = false;
                    btAdditional2.setClickable(false);
                    btAdditional2.setTextColor(Color.parseColor("#f2f2f2"));

                }
            }
        }).build();
        pickerView.setPicker(paymentList, null, null);
        pickerView.show();
    }

    /**
     * 阳光E生 根据年龄和缴费期间计算保费
     **/
    private void selectPaymentTerm(String paymentTerm) {
        //选择一次交清
        if ("一次交清".contains(paymentTerm)) {
            termIndex = 0;
            this.paymentTerm = "0";
            //选择3年
        } else if ("3年".contains(paymentTerm)) {
            termIndex = 1;
            this.paymentTerm = "3";
            //选择5年
        } else if ("5年".contains(paymentTerm)) {
            termIndex = 2;
            this.paymentTerm = "5";
            //选择10年
        } else if ("10年".contains(paymentTerm)) {
            termIndex = 3;
            this.paymentTerm = "10";
            //选择15年
        } else if ("15年".contains(paymentTerm)) {
            termIndex = 4;
            this.paymentTerm = "15";
            //选择20年
        } else if ("20年".contains(paymentTerm)) {
            termIndex = 5;
            this.paymentTerm = "20";
            //选择25年
        } else if ("25年".contains(paymentTerm)) {
            termIndex = 6;
            this.paymentTerm = "25";
            //选择30年
        } else if ("30年".contains(paymentTerm)) {
            termIndex = 7;
            this.paymentTerm = "30";
        }


        // With no amount picked there is nothing to price, and only termIndex and paymentTerm are
        // updated.
        String baseFee = tvBaseFee.getText().toString().trim();
        if (baseFee.isEmpty()) {
            return;
        }
        // The last character of the amount text (its unit) is dropped. For example, "50W" becomes
        // 50, then "500000", so coverageAmount is "500000.00" and additionalCoverage is
        // "100000.00".
        this.coverageAmount = decimalFormat.format(Double.parseDouble(baseFee.substring(0, baseFee.length() - 1) + "0000")) + "";
        this.additionalCoverage = decimalFormat.format(Double.parseDouble(baseFee.substring(0, baseFee.length() - 1) + "0000") / 5) + "";
        // The same number with one zero appended, so 50 becomes 500. Each rate is multiplied by
        // this scaled figure.
        double baseFeeFinal = Double.parseDouble(baseFee.substring(0, baseFee.length() - 1) + "0");//保额的数值
        // The base premium is the rate for this age and term times baseFeeFinal. For example, a
        // rate r gives 500 × r.
        double premium = ModuleSunshine.getManAge(age)[termIndex] * baseFeeFinal;      //根据不同年龄段和缴费期间，选择/不选附加保额计算出保费
        double premium2 = ModuleSunshine.getWomenAge(age)[termIndex] * baseFeeFinal;      //根据不同年龄段和缴费期间，选择/不选附加保额计算出保费

        // The first add-on is priced on one fifth of the scaled amount, so 500 becomes 100 times
        // the light-illness rate.
        double lightDisease = ModuleSunshine.getLightManAge(age)[termIndex] * (baseFeeFinal / 5);// 计算出轻症疾病保险金    - isMan
        double lightDisease2 = ModuleSunshine.getLightWomenAge(age)[termIndex] * (baseFeeFinal / 5);// 计算出轻症疾病保险金  - women

        // The second add-on is priced on the base premium: premium / 1000 × the remit rate.
        double middleDisease = (premium / 1000) * ModuleSunshine.getRemitManAge(age)[termIndex];//计算出中症保险金       -isMan
        double middleDisease2 = (premium2 / 1000) * ModuleSunshine.getRemitWomenAge(age)[termIndex];//计算出中症保险金    -women

        // The total is the base premium plus both add-ons. It is the same sum as lightDisease and
        // middleDisease, written out again.
        double totalPremium = premium + baseFeeFinal / 5 * ModuleSunshine.getLightManAge(age)[termIndex] +
                premium / 1000 * ModuleSunshine.getRemitManAge(age)[termIndex];
        manTotalWithAdd = decimalFormat.format(totalPremium) + "";
        manBasePremium = decimalFormat.format(premium) + "";
        // These male defaults are overwritten by the sex branch below.
        this.additionalCoverageEx = manBasePremium;   // 附加保额：此为基本保额
        this.mainPremium = manBasePremium;

        String params1 = decimalFormat.format(lightDisease) + "";         //附加险1保额
        String params11 = decimalFormat.format(lightDisease2) + "";        //附加险1保额 女性
        this.addPremium = params1;
        String params2 = decimalFormat.format(middleDisease) + "";    //中症保险金     男性
        String params22 = decimalFormat.format(middleDisease2) + "";    //中症保险金     女性
        this.addPremiumEx = params2;
        //女性保险的其他数据
        womanBasePremium = decimalFormat.format(premium2) + "";
        double totalPremium2 = premium2 + baseFeeFinal / 5 * ModuleSunshine.getLightWomenAge(age)[termIndex] +
                premium2 / 1000 * ModuleSunshine.getRemitWomenAge(age)[termIndex];
        womanTotalWithAdd = decimalFormat.format(totalPremium2) + "";
        // Only the fields for the current sex are kept for submission. Both sexes' display figures
        // stay computed for the sex buttons.
        if (isMan) {
            this.additionalCoverageEx = manBasePremium;   // 附加保额：此为基本保额
            this.mainPremium = manBasePremium;//主险保费
            this.addPremium = params1;      //附加险1保额
            this.addPremiumEx = params2;   //中症保险金

            if (isAdditionalNo) {
                btMoney.setText(manBasePremium + "元");
            } else {
                btMoney.setText(manTotalWithAdd + "元");
            }
        } else {
            this.additionalCoverageEx = womanBasePremium;   // 附加保额：此为基本保额
            this.mainPremium = womanBasePremium;//主险保费
            this.addPremium = params11;    //附加险1保额
            this.addPremiumEx = params22;    //中症保险金
            if (isAdditionalNo) {
                btMoney.setText(womanBasePremium + "元");
            } else {
                btMoney.setText(womanTotalWithAdd + "元");
            }
        }
    }

    /**
     * 根据年龄和交费期间显示基本保额(主险)选择器
     */
    private void showBaseAmountPicker() {
        // Ages up to 40 get a list limited by 31 and ages 41 to 50 by 21. Both use unit 10 after a
        // term containing 1, 2 or 3, and 5 otherwise. Only ages up to 50 rebuild the list.
        if (age <= 40) {
            if (isMothan10) {
                this.baseUnit = 10;
                this.dayLimit = 31;
            } else {
                this.baseUnit = 5;
                this.dayLimit = 31;
            }

            // The list is kept in a field because the picker listener and later recalculatePremium
            // calls index into it.
            baseMoneyList = ModuleSunshine.baseMoney(baseUnit, dayLimit);
        } else if (age >= 41 && age <= 50) {
            if (isMothan10) {
                this.baseUnit = 10;
                this.dayLimit = 21;
            } else {
                this.baseUnit = 5;
                this.dayLimit = 21;
            }

            baseMoneyList = ModuleSunshine.baseMoney(baseUnit, dayLimit);

        }
        // Picking stores both the text and its index, because recalculatePremium reads the list
        // entry again by index rather than from the text view.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选项1的内容
                tvBaseFee.setText(baseMoneyList.get(options1));        //显示用户选择的基本保额
                baseFeeIndex = options1;            //记录用户选择的基本保额索引
                recalculatePremium(baseFeeIndex);
            }
        }).build();
        pickerView.setPicker(baseMoneyList, null, null);
        pickerView.show();
    }

    /**
     * 阳光E生的基本保额，在缴费期间选择完毕之后，根据选择的保额重新计算保费
     *
     * @param clickIndex 用户选择的保额索引
     */
    private void recalculatePremium(int clickIndex) {
        // This uses the same parsing as selectPaymentTerm, but from the list entry: unit dropped,
        // four zeros appended for coverage, and a fifth of that for the add-on coverage.
        this.coverageAmount = decimalFormat.format(Double.parseDouble(baseMoneyList.get(clickIndex).substring(0, baseMoneyList.get(clickIndex).length() - 1) + "0000")) + "";
        this.additionalCoverage = decimalFormat.format(Double.parseDouble(baseMoneyList.get(clickIndex).substring(0, baseMoneyList.get(clickIndex).length() - 1) + "0000") / 5) + "";
        //重新计算附加险1的保额
        double baseFeeFinal = Double.parseDouble(baseMoneyList.get(clickIndex).substring(0, baseMoneyList.get(clickIndex).length() - 1) + "0");  //保额的数字
        // The unscaled number, used only for the light-illness label.
        double baseMoneyClickPremium = Double.parseDouble(baseMoneyList.get(clickIndex).substring(0, baseMoneyList.get(clickIndex).length() - 1));  //用户选择返回的字符串，保额(保额数字+“W”)
        //显示轻症疾病保险金
        tvAdditional1.setText("轻症疾病保险金                  " + ((baseMoneyClickPremium) / 5) + "万");

        // The formulas match selectPaymentTerm: rate × scaled amount for the base, a fifth of the
        // scaled amount for add-on 1, and base / 1000 × remit rate for add-on 2.
        double premium = ModuleSunshine.getManAge(age)[termIndex] * baseFeeFinal;      //根据不同年龄段和缴费期间，选择/不选附加保额计算出保费
        double manOneAdd = (baseFeeFinal / 5) * ModuleSunshine.getLightManAge(age)[termIndex];              //男性附加险1
        double manTwoAdd = (premium / 1000) * ModuleSunshine.getRemitManAge(age)[termIndex];                //男性附加险2

        this.manTotalWithAdd = decimalFormat.format(premium + manOneAdd + manTwoAdd);
        this.manBasePremium = decimalFormat.format(premium) + "";

        //女性保险的其他数据
        double premium2 = ModuleSunshine.getWomenAge(age)[termIndex] * baseFeeFinal;      //根据不同年龄段和缴费期间，选择/不选附加保额计算出保费

        double womenOneAdd = (baseFeeFinal / 5) * ModuleSunshine.getLightWomenAge(age)[termIndex];           //女性附加险1
        double womenTwoAdd = (premium2 / 1000) * ModuleSunshine.getRemitWomenAge(age)[termIndex];                //女性附加险2
        this.womanBasePremium = decimalFormat.format(premium2) + "";
        this.womanTotalWithAdd = decimalFormat.format(premium2 + womenOneAdd + womenTwoAdd);

        // These male values are overwritten by the branch below when the female side is selected.
        this.additionalCoverageEx = manBasePremium;   // 附加保额：此为基本保额
        this.mainPremium = manBasePremium;//主险保费
        String manAddPremium = decimalFormat.format((baseFeeFinal / 5) * ModuleSunshine.getLightManAge(age)[termIndex]) + "";  //男性附加险1保额
        String womanAddPremium = decimalFormat.format((baseFeeFinal / 5) * ModuleSunshine.getLightWomenAge(age)[termIndex]) + "";  //女性附加险1保额
        this.addPremium = manAddPremium;
        String manAddPremiumEx = decimalFormat.format((premium / 1000) * ModuleSunshine.getRemitManAge(age)[termIndex]) + "";
        String womanAddPremiumEx = decimalFormat.format((premium2 / 1000) * ModuleSunshine.getRemitWomenAge(age)[termIndex]) + "";
        this.addPremiumEx = manAddPremiumEx;
        if (isMan) {
            this.additionalCoverageEx = manBasePremium;   // 附加保额：此为基本保额
            this.mainPremium = manBasePremium;//主险保费
            this.addPremium = manAddPremium;      //附加险1保额
            this.addPremiumEx = manAddPremiumEx;
            if (isAdditionalNo) {
                btMoney.setText(manBasePremium + "元");
            } else {
                btMoney.setText(manTotalWithAdd + "元");
            }
        } else {
            this.additionalCoverageEx = womanBasePremium;   // 附加保额：此为基本保额
            this.mainPremium = womanBasePremium;//主险保费
            this.addPremium = womanAddPremium;
            this.addPremiumEx = womanAddPremiumEx;
            if (isAdditionalNo) {
                btMoney.setText(womanBasePremium + "元");
            } else {
                btMoney.setText(womanTotalWithAdd + "元");
            }

        }

    }

    /**
     * 选择日期
     */
    private void showBirthDatePicker() {
        // selectedDate is reused below as the earliest selectable date, not as the current
        // selection.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        String dateString = tvAgeDate.getText().toString().trim();
        if (dateString == null || TextUtils.isEmpty(dateString)) {
            // With no previous date, the picker opens on today's month and day in 1990.
            startDate.set(1990, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        } else {
            // The previous text is parsed back from formatDate's "yyyy年MM月dd日" layout. Year is at
            // 0 to 4, month at 5 to 7 (made zero-based) and day at 8 to 10.
            startDate.set(Integer.parseInt(dateString.substring(0, 4)), Integer.parseInt(dateString.substring(5, 7))-1, Integer.parseInt(dateString.substring(8, 10)));
        }


        // The earliest date is 51 years ago plus one day, so the oldest possible pick is still age
        // 50. Calendar is lenient by default, so a day past month end rolls into the next month.
        selectedDate.set(selectedDate.get(Calendar.YEAR) - 51, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE) + 1);
        Calendar endDate = Calendar.getInstance();
        //注意MONTH值大小为0~11
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) - 1, endDate.get(Calendar.DATE));
        // 时间选择器
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    tvAgeDate.setText(formatDate(date));
                    // Anyone 18 or older is marked as possibly their own policyholder, and this is
                    // passed on as isSamePerson.
                    age = DateUtils.getAge(date);
                    if (age >= 18) {
                        isSamePerson = true;
                    } else {
                        isSamePerson = false;
                    }

                    // A new age can change the allowed terms, the amount list and the rates, so
                    // the term and amount are cleared and the price goes back to the plan's
                    // default.
                    tvFee.setText("");
                    tvBaseFee.setText("");
                    insureMoney = productDetail.getPlanList().get(0).getInsureMoney();
                    btMoney.setText(insureMoney + "元");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").isCenterLabel(false).setDividerColor(0xFF444444).setContentSize(21).setDate(startDate).setRangDate(selectedDate, endDate).setBackgroundId(0Xffffff).setDecorView((ViewGroup) null).build();
        datePicker.show();
    }

    /**
     * 是否加额投保阳光
     */
    public void selectAdditional(boolean isNone, boolean isAdditional1, boolean isAdditional2) {
        // Exactly one of the three flags is expected to be true. The first matching branch wins,
        // and the add-on detail row is hidden for no add-on and shown for add-on 2.
        if (isNone) {//不加额
            llAdditional.setVisibility(View.GONE);
            btAdditionalNo.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btAdditionalNo.setTextColor(getResources().getColor(R.color.blue_3e));
            btAdditional2.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btAdditional2.setTextColor(getResources().getColor(R.color.black_33));
            this.isAdditionalNo = true;
            this.isAdditional2 = false;
        } else if (isAdditional1) {//选择加额阳光
            btAdditionalNo.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btAdditionalNo.setTextColor(getResources().getColor(R.color.black_33));
            btAdditional2.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btAdditional2.setTextColor(getResources().getColor(R.color.black_33));
            this.isAdditionalNo = false;
            this.isAdditional2 = false;
        } else if (isAdditional2) {//选择加额2
            llAdditional.setVisibility(View.VISIBLE);

            btAdditional2.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btAdditional2.setTextColor(getResources().getColor(R.color.blue_3e));
            btAdditionalNo.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btAdditionalNo.setTextColor(getResources().getColor(R.color.black_33));
            this.isAdditionalNo = false;
            this.isAdditional2 = true;
        }
    }

    /**
     * 判断基本信息是否填写完整
     */
    public boolean judgeInfoFillOut() {

        // The birth date is checked before the region, and only the first missing item gets a
        // toast.
        boolean flag = true;
        String baDate = tvAgeDate.getText().toString().trim();//出生日期
        String na = tvProvince.getText().toString().trim();   //省、直辖市、区县
        if (baDate == null || TextUtils.isEmpty(baDate)) {
            flag = false;
            showToast("请选择承保人出生日期");
            return flag;
        }

        if (na == null || TextUtils.isEmpty(na)) {
            flag = false;
            showToast("请选择省份/直辖市");
            return flag;
        }
        return flag;
    }

    /**
     * 判断交费期间和基本保额是否已选择
     */
    public boolean judgeInfoBaseFeeAndMothod() {

        // The term is checked before the amount, matching the order in which they must be picked.
        boolean flag = true;
        String na = tvBaseFee.getText().toString().trim();   //基本保额
        String na2 = tvFee.getText().toString().trim();   //交费期间
        if (na2 == null || TextUtils.isEmpty(na2)) {
            flag = false;
            showToast("请选择交费期间");
            return flag;
        }

        if (na == null || TextUtils.isEmpty(na)) {
            flag = false;
            showToast("请选择基本保额");
            return flag;
        }
        return flag;
    }

    /**
     * 投保所需参数
     */
    public void getLoveParams() {
        BeanCommitOrderParams params = new BeanCommitOrderParams();

        Bundle bundle = new Bundle();
        // Drops the last character of the price text, the 元 suffix, so "1234.50元" becomes
        // "1234.50". The same string is sent as both totalMoney and price.
        String totalMoney = btMoney.getText().toString().trim();
        int begin = 0, end = totalMoney.length();
        totalMoney = totalMoney.substring(begin, end - 1);
        params.totalMoney = totalMoney;   //支付总金额
        params.price = totalMoney;        //支付总金额
        params.productId = productDetail.getProductId() + "";  //产品 ID
        params.planId = planId + "";                                //计划Id
        params.productNumber = productDetail.getProductNumber();//产品编号
        // The age limits, relation codes, flag and purchase count are fixed values for this
        // product and do not depend on user input.
        params.minAgeDay = 28;                                         //最小年龄天数
        params.maxAge = 50;                                            //最大年龄
        params.relation = new int[]{6, 8, 7, 9};              //与投保人关系
        params.flag = 4;
        params.purchases = "1";                                      //可购次数

        params.isSamePerson = isSamePerson;     //是否是同一个人
        params.isHeightWeight = true;
        params.isBank = true;    //需要银行卡号
        params.isEndDateChinese = true;   //为终身
        params.endDateChinese = "至终身";
        // Start time is computed from the current date with DateUtils.addYearsAndDays and
        // arguments 0 years and 1 day.
        params.startTime = DateUtils.addYearsAndDays(new Date(), 0, 1);
        params.addressContractFixed = true;              //联系地址是否固定
        // The contact address sends the displayed region names alongside the three region codes
        // chosen in the picker.
        params.addressContractFixedInfo = tvProvince.getText().toString().trim(); //联系地址（省市区县名称）
        params.addressProcinceCode = provinceCode;     //省第一个参数用  这个是编码
        params.addressCityCode = cityCode;   //市  这个是编码
        params.addressDistrictCode = areaCode;          //县区  这个是编码
        String amount = coverageAmount;    //基本保额对应的金额
        params.coverage = amount;  //基本保额对应的金额
        // isAdd follows additionType. The premium fields below hold the current sex's figures from
        // the last recalculation, whichever add-on button is active.
        params.isAdd = additionType;    //是否额外加额投保阳光E生 0-不加额，1-加额
        params.coverageAdd = additionalCoverage;      //加额保额
        params.coverageAddEx = additionalCoverageEx;   //阳光 E 生（附加保额：本传参为基本保额）

        String paymentTerm = this.paymentTerm;     //交费期间
        String mainPremium = this.mainPremium;       //主险保费
        params.paymentMethod = paymentTerm;
        params.mainPremium = mainPremium;
        String add1 = this.addPremium; //附加险1保额
        String add2 = this.addPremiumEx; //附加险2保额
        params.addPremium = add1;  //附加险1保额
        params.addPremiumEx = add2;  //附加险2保额
        // The health notice is chosen by age band: under 3 gets the infant text, 3 to 15 the child
        // text, and 16 or older the adult text. Each stays null if the product notice had no "##"
        // markers.
        if (age < 3) { //婴幼儿小于3岁
            params.healthNotice = this.healthNoticeInfant;//健告
        } else if (age >= 3 && age < 16) {//少儿
            params.healthNotice = this.healthNoticeChild;//健告
        } else if (age >= 16) {//成人
            params.healthNotice = this.healthNoticeAdult;//健告
        }
        params.isMan = isMan;
        params.age = age;
        params.clauseUrl = productDetail.getClauseUrl();
        params.insuranceNotice = productDetail.getInsuranceNotice();   //投保须知
        params.bornDate = tvAgeDate.getText().toString();   //出生年月
        // The whole order is passed as one serializable object under the key that the health
        // notice screen reads.
        bundle.putSerializable("toActivityHealthNotice", params);
        Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, bundle);
    }

    /**
     * 格式化日期为字符串
     */
    private String formatDate(Date date) {
        // This pattern must stay in step with the character positions parsed in
        // showBirthDatePicker. SimpleDateFormat here uses the default locale.
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String dateString = format.format(date);
        return dateString;
    }

    @Override
    public void getYangGuangCitySuccess(List<ModuleCity.DataBean> yangGuangCity) {

        // A null list changes nothing. Otherwise the overlay is hidden and each province is
        // appended to the flat lists, with its nested city and area lists built alongside.
        if (yangGuangCity != null) {
            hideTransparentLoading();
            this.cityList = yangGuangCity;
            for (int i = 0; i < yangGuangCity.size(); i++) {
                provinceNames.add(yangGuangCity.get(i).getProvinceName());              //省集合
                provinceCodes.add(yangGuangCity.get(i).getProvinceCode());              //省编码
                List<String> cityNameTempList = new ArrayList<>();                        //市临时集合(每个省里面不同的市集合)
                List<List<String>> areaNameTempLists = new ArrayList<>();                    //区或县临时集合(每个市里面不同的县区集合)

                List<String> cityCodeTempList = new ArrayList<>();                        //市编码
                List<List<String>> areaCodeTempLists = new ArrayList<>();                    //区或县编码

                // For each city, one area name list and one area code list are built with the same
                // order, keeping names and codes index-aligned.
                for (int j = 0; j < yangGuangCity.get(i).getCityList().size(); j++) {
                    cityNameTempList.add(yangGuangCity.get(i).getCityList().get(j).getCityName());  //市集合
                    cityCodeTempList.add(yangGuangCity.get(i).getCityList().get(j).getCityCode());  //市编码

                    List<String> areaNameTempList = new ArrayList<>();                   //区或县临时集合
                    List<String> areaCodeTempList = new ArrayList<>();                   //区或县编码
                    for (int k = 0; k < yangGuangCity.get(i).getCityList().get(j).getAreasList().size(); k++) {
                        String areaNameTemp = yangGuangCity.get(i).getCityList().get(j).getAreasList().get(k).getRegionName();
                        String areaCodeTemp = yangGuangCity.get(i).getCityList().get(j).getAreasList().get(k).getRegionId();
                        areaNameTempList.add(areaNameTemp);
                        areaCodeTempList.add(areaCodeTemp);
                    }
                    areaNameTempLists.add(areaNameTempList);
                    areaCodeTempLists.add(areaCodeTempList);
                }
                // The nested lists are added once per province, so the outer index of every list
                // is the same province index i.
                areaNames.add(areaNameTempLists);              //区县集合
                cityNames.add(cityNameTempList);               //市集合
                areaCodes.add(areaCodeTempLists);              //县区编码

                cityCodes.add(cityCodeTempList);               //市编码

            }
        }

    }

    @Override
    public void getYangGuangCityFailed(ModuleCity yangGuangCity) {
        // null when the request itself failed
        showToast(yangGuangCity == null ? "网络繁忙，请稍候重试" : yangGuangCity.getCodeMsg());
    }
}
