/*
 * Runs a dialog-style screen where the user picks a province, city, cover month and number of
 * copies, sees the quoted payout figures, and passes the choice on to ActivityPostOrderV2.
 * initData attaches a DialogWeatherPresenter. The presenter pushes the product arguments into
 * setExtraArguments and, once the city list arrives, calls RainRiskCityListArrived, which fills in
 * a default selection and asks for the first quotation. Each later city or month choice asks for a
 * new quotation, and its callback stores paidPremium for the guarantee-range text. unitPrice,
 * quantity, totalPrice and cityCode are shared by add, minus and next, so they must stay in step
 * with the visible texts.
 */
package com.melvarel.hybx.mvp.mall.dialogWeather;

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

import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.GravityEnum;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityDialogWeatherV2 extends BaseBarActivity implements DialogWeatherContract.WeatherView{



    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_range) TextView tvRange;
    @BindView(R.id.tv_standard) TextView tvStandard;
    @BindView(R.id.tv_station) TextView tvStation;
    @BindView(R.id.tv_num_dialog) TextView tvNum;
    @BindView(R.id.bt_money) Button btMoney;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.tv_province) TextView tvProvince;
    @BindView(R.id.ll_province_picker) LinearLayout llProvince;
    @BindView(R.id.ll_city_picker) LinearLayout llCity;
    @BindView(R.id.ll_date) LinearLayout llDate;
    @BindView(R.id.bt_make_sure)Button btMakeSure;


    private DialogWeatherPresenter presenter;

    /**
     * Cities offered by the city dialog after the province picker has been opened; it starts as
     * the first province's list and is replaced on each province choice.
     */
    private List<ModuleRainRiskCityList.DataBean.CityListBean> cityList;
    /**
     * Read once, when the activity object is constructed, and passed to every presenter request
     * made here.
     */
    private String userId = UserManager.getInstance().getSid();

    private String productId;
    private String productCode;//险种代码
    private double unitPrice;//保费单价
    /**
     * unitPrice times quantity; the order button shows it and next() sends it as the price.
     */
    private double totalPrice;

    private int selectedProvinceIndex;//选中的省份index
    private String cityCode;// 选中的城市代码
    private String remark;
    /**
     * Held between 1 and 20 by add and minus, which re-read it from tvNum before changing it.
     */
    private Integer quantity = 1;//份数

    private TimePickerView datePicker;
    private Calendar calendar;


    private ModuleRainRiskCityList rainRiskCityList;
    private ModuleRainRiskQuotation rainRiskQuotation;
    /**
     * Once true, showCityList offers cityList instead of the first province's cities.
     */
    private boolean provinceSelected;
    private boolean cityPickerOpened;
    private boolean datePickerOpened;

    /**
     * Per-day payout string from the latest accepted quotation; it is null until one arrives, and
     * add and minus check for that before redrawing the range.
     */
    private String paidPremium;

    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 12.5 becomes 12.50;
     * DecimalFormat rounds half-even by default.
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");//用于格式化double类型数据

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_insurance_weather_choose);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);


    }
    @Override
    protected void initData() {
        // attach must run first, because parseArguments calls back into this view and both loads
        // use the repository and subscription set that attach stores.
        presenter = new DialogWeatherPresenter();
        presenter.attach(this, subscriptions);
        presenter.parseArguments(getIntent());

        // The default selection and the first quotation are set up only when this list arrives.
        presenter.loadCityList(userId);

    }

    /**
     * Quantity starts at 1, so the total equals the unit price; the button shows it to two
     * decimals, e.g. 30 becomes 30.00元.
     */
    @Override
    public void setExtraArguments(String productId, String productCode, double price, String imageUrl, String title, String remark) {
        this.productId = productId;
        this.productCode = productCode;
        this.unitPrice = price;
        btMoney.setText(priceFormat.format(price)+"元");
        totalPrice = price;

        this.remark = remark;

        tvTitle.setText(title);
        ImageLoader2.loadImage(this ,imageUrl ,R.drawable.pic_holder_1_1,ivLogo);

    }

    /**
     * Kept for the province and city dialogs, which index into it by dialog position.
     */
    @Override
    public void RainRiskCityListArrived(ModuleRainRiskCityList cityList) {
        rainRiskCityList = cityList;
        showDefaultSelection();
    }

        /**
         * Expects at least one province with at least one city; an empty list makes the get(0)
         * calls throw IndexOutOfBoundsException.
         */
        private void showDefaultSelection() {//设置默认的省份、城市、日期并请求报价

            List<ModuleRainRiskCityList.DataBean> dataList = rainRiskCityList.getData();
            final ArrayList<String> provinceNames = presenter.provinceNames(rainRiskCityList.getData());
            tvProvince.setText(provinceNames.get(0));
            ArrayList<String> cityNames = presenter.cityNames(dataList.get(0).getCityList());//获取第一个省份的城市列表
            tvCity.setText(cityNames.get(0));
            calendar = Calendar.getInstance();
            int selectMonth = presenter.calculateStartMonth();
            // startMonth is one-based while Calendar.MONTH is zero-based, hence the minus one; a
            // value past 12 rolls into the next year because the calendar is lenient, e.g. 13
            // becomes January of the following year.
            calendar.set(Calendar.MONTH,selectMonth-1);
            tvDate.setText(formatDate(calendar.getTime()));
            //设置城市代码
            cityCode = dataList.get(0).getCityList().get(0).getCityCode();
            // Characters 5 and 6 of the yyyy-MM text are the two-digit month sent with the
            // quotation request.
            String month = tvDate.getText().toString().substring(5,7);//获取月份
            presenter.loadQuotation(userId,cityCode,month);//最初始的报价


            if (rainRiskCityList != null) {
                // If the province dialog is opened and then dismissed, provinceSelected is already
                // true, so the city dialog falls back to this default list.
                cityList = rainRiskCityList.getData().get(0).getCityList();//初始默认的城市列表
            }

    }

    /**
     * Picking a province goes through resetSelection, which clears city, date and range and
     * resets quantity to 1. City and date must then be chosen again before next() accepts the
     * form.
     */
    @OnClick(R.id.ll_province_picker)//选择省份
    public void showProvinceList() {
        // The flag and the reset both take effect before the dialog is shown, so they apply even
        // if it is dismissed without a choice.
        provinceSelected = true;
        resetSelection();
            if (rainRiskCityList!= null) {
                final ArrayList<String> provinceNames = presenter.provinceNames(rainRiskCityList.getData());
                showListChoiceDialog("请选择省份", provinceNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvProvince.setText(provinceNames.get(which));
                        // which indexes getData() directly because provinceNames keeps the data
                        // order; cityCode keeps the previous city's code until a new city is
                        // picked.
                        selectedProvinceIndex = which;
                        cityList = rainRiskCityList.getData().get(which).getCityList();
                    }
                });
            }
    }

    @OnClick(R.id.ll_city_picker)//选择城市
    public void showCityList() {
        cityPickerOpened = true;
        // Nothing opens while the province text is empty.
        if (!TextUtils.isEmpty(tvProvince.getText().toString()))
        {
            if (provinceSelected) {//可能不是选择省份进来的
                final ArrayList<String> cityNames = presenter.cityNames(cityList);
                showListChoiceDialog("请选择城市", cityNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvCity.setText(text);
                        // The dialog position indexes cityList directly, since cityNames keeps its
                        // order.
                        cityCode = cityList.get(which).getCityCode();
                        //这里也应该自动请求报价
                        if (!TextUtils.isEmpty(tvDate.getText())) {
                            // Reached only when a month is already shown; otherwise the quotation
                            // waits for the date picker's selection.
                            presenter.loadQuotation(userId,cityCode,tvDate.getText().toString().substring(5,7));
                        }
                    }
                });
            } else if (!provinceSelected) {//直接选择城市的话默认获取第一个省份的城市列表
                // Matches showDefaultSelection, which also uses the first province.
                final ArrayList<String> cityNames = presenter.cityNames(rainRiskCityList.getData().get(0).getCityList());
                showListChoiceDialog("请选择城市", cityNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvCity.setText(text);
                        cityCode = rainRiskCityList.getData().get(0).getCityList().get(which).getCityCode();

                        if (!TextUtils.isEmpty(tvDate.getText())) {
                            presenter.loadQuotation(userId,cityCode,tvDate.getText().toString().substring(5,7));
                        }
                    }
                });
            }
        }
    }


    @OnClick(R.id.ll_date)
    public void showDatePicker() {
        datePickerOpened = true;
        // A fresh picker is built on each opening, so its range is recomputed from today's date.
        showDatePickerDialog();
        datePicker.show();
    }
    private void showDatePickerDialog() {
        calendar = Calendar.getInstance();

        int startMonth = presenter.calculateStartMonth();//计算起始月份
        calendar.set(Calendar.MONTH,startMonth-1);

        // The range runs from the start month to the same month one year later, e.g. startMonth 8
        // spans month 8 of this year through month 8 of the next.
        final Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR)+1);
        endDate.set(Calendar.MONTH,startMonth-1);

        // setType leaves only the year and month columns, and the empty labels show no unit text;
        // the listener requests a quotation with whatever cityCode is current when a month is
        // confirmed.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(formatDate(date));
                presenter.loadQuotation(userId,cityCode,tvDate.getText().toString().substring(5,7));
            }
        })
                .setType(new boolean[]{true,true,false,false,false,false})
                .setLabel("","","","","","")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(calendar)
                .setRangDate(calendar,endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null)
                .build();

    }

    /**
     * Makes a new formatter per call with the default locale; the substring(5,7) month extraction
     * elsewhere relies on this yyyy-MM shape.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * Only quotations whose code equals 10000 reach this callback.
     */
    @Override
    public void RainRiskQuotationArrived(ModuleRainRiskQuotation quotation) {
        this.rainRiskQuotation = quotation;
        ModuleRainRiskQuotation.DataBean.RainfallConfigInfoBean rainfallConfigInfo = quotation.getData().getRainfallConfigInfo();
        // A paidPremium that is not numeric makes Double.parseDouble throw below.
        paidPremium = rainfallConfigInfo.getPaidPremium();
        tvStandard.setText("赔付标准："+rainfallConfigInfo.getPayStandardName());
        tvStation.setText("气象监测点："+quotation.getData().getStations());

        setGuaranteeRangeView(Double.parseDouble(paidPremium),quantity);

    }

    /**
     * Computes the cap from the paidPremium field string as the per-day amount times 21 times
     * quantity, e.g. 5 × 21 × 3 = 315, shown as 315.00元.
     */
    public void setGuaranteeRangeView(Double paidPremium ,int quantity) {

        double totalTips = Double.parseDouble(this.paidPremium)*21*quantity;
        tvRange.setText("保障范围：" +this.paidPremium+"元/天（最高"+ this.paidPremium+"*21*"+quantity+"="+priceFormat.format(totalTips)+"元）");

    }

    /**
     * Clears only texts and price; cityCode and paidPremium keep their last values.
     */
    private void resetSelection() {//重置ui
        tvCity.setText("");
        tvDate.setText("");
        tvRange.setText("保障标准：");
        tvStandard.setText("赔付标准：");
        tvStation.setText("气象监控站点：");
        // Quantity, its text and the total are reset together so add and minus start from 1 again.
        tvNum.setText("1");
        quantity = 1;
        totalPrice = unitPrice;
        btMoney.setText(priceFormat.format(totalPrice)+"元");
    }

    @OnClick(R.id.tv_minus_num)
    public void minus() {

        // Re-read from tvNum so the field matches the visible count, e.g. after resetSelection.
        quantity = Integer.valueOf(tvNum.getText().toString());
        if (quantity > 1) {
            tvNum.setText("" + --quantity);
            // e.g. unit price 9.9 and quantity 2 give 19.80元.
            totalPrice = unitPrice * quantity;
            btMoney.setText(priceFormat.format(totalPrice)+"元");//设置下单总价

            if (paidPremium != null) {//报价未返回时不更新保障范围
                setGuaranteeRangeView(Double.parseDouble(paidPremium), quantity);
            }
        }

    }

    @OnClick(R.id.tv_add_num)
    public void add() {
        quantity = Integer.valueOf(tvNum.getText().toString());
        // At 20 the tap only shows a message, so quantity cannot pass 20 through these buttons.
        if (quantity < 20) {
            tvNum.setText("" + ++quantity);
            totalPrice = unitPrice * quantity;
            btMoney.setText(priceFormat.format(totalPrice)+"元");//设置下单总价

            if (paidPremium != null) {//报价未返回时不更新保障范围
                setGuaranteeRangeView(Double.parseDouble(paidPremium), quantity);
            }

        } else if (quantity == 20) {
            showMsg("最多可以选择20份");
        }

    }

    @OnClick(R.id.bt_make_sure)
    public void next() {
        // Nothing happens while IntentUtils.isRapidCopy() returns true.
        if (!IntentUtils.isRapidCopy()) {
            String city = tvCity.getText().toString();
            String date = tvDate.getText().toString();
            // This local text shadows the quantity field and is sent as planCode.
            String quantity = tvNum.getText().toString();
            // City and date are empty after resetSelection until they are chosen again.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(quantity)) {
                HealthNotice healthNotice = new HealthNotice();
                // Named as ActivityPostOrderV2 reads them: area code, city name (validityCity),
                // cover month, copies (purchases) and the product type.
                healthNotice.areaCode = cityCode;
                healthNotice.weatherCondition = city;
                healthNotice.coverDate = date;
                healthNotice.planCode = quantity;
                healthNotice.productType = this.productCode;
                // The two-decimal total, the same text the order button shows.
                healthNotice.price = ""+priceFormat.format(totalPrice);
                healthNotice.remark = remark;

                Bundle bundle = new Bundle();//发送数据给下一个页面
                bundle.putSerializable("toActivityPostOrder2", healthNotice);
                Navigator.startActivityWithExtras(this, ActivityPostOrderV2.class, bundle);
            } else {
                showToast("请填写完整内容");
            }
        }
    }

    @OnClick({R.id.iv_cancel ,R.id.view_blank})
    public void cancelDialog() {
        // overridePendingTransition must follow finish; 0 gives no enter animation to the screen
        // beneath, and alpha_out animates this one out.
        finish();
        overridePendingTransition(0, R.anim.alpha_out);

    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

}
