/*
 * Lets the user choose a city and insured month from weather-rate data carried in the launching
 * intent, pick a count from 1 to 20, and continue to ActivityPostWeather with the resulting order.
 * initData attaches the presenter, parses the intent into weatherRate, and initPickers preselects
 * the first city and month and asks the presenter to load that rate. The WeatherView callbacks
 * store the product details, unit price, city code and premium that the count buttons and next
 * later read. Choosing a city or month calls loadRate again when the other value is present.
 */
package com.melvarel.hybx.mvp.mall.dialog.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.utils.DateFormatter;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.mvp.mall.order.post.ActivityPostWeather;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 气象险选择对话框
 */
public class ActivityDialogWeather extends BaseBarActivity implements DatePickerDialog.OnDateSetListener,
        WeatherContract.WeatherView {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_num_dialog)
    TextView tvNum;
    /**
     * cities is filled once in initPickers; dates is replaced whenever a city is chosen and
     * supplies the month list.
     */
    private ArrayList<String> cities;
    private ArrayList<String> dates;
    /**
     * unitPrice comes from setExtraArguments, and totalPrice is kept equal to unitPrice times the
     * shown count; next sends totalPrice as the order price.
     */
    private double unitPrice;
    private String productId;
    private String productName;
    private double totalPrice;
    private WeatherPresenter presenter;
    private ModuleInsuranceWeatherRate weatherRate;
    private String cityCode;
    /**
     * premium stays null until setGuaranteeRangeView first runs, and minus and add skip the range
     * text until then.
     */
    Double premium;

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
        presenter = new WeatherPresenter();
        presenter.attachView(this, subscriptions);
        weatherRate = presenter.parseIntent(getIntent());
        initPickers();


    }


    private void initPickers() {
        // The first city and its first month become the defaults, so empty lists make get(0) throw
        // IndexOutOfBoundsException.
        cities = presenter.getCities(weatherRate.getData());
        tvCity.setText(cities.get(0));
        dates = presenter.getMonths(cities.get(0), weatherRate.getData());
        tvDate.setText(dates.get(0));
        presenter.loadRate(cities.get(0), dates.get(0), weatherRate.getData());
    }


    @OnClick(R.id.iv_cancel)
    public void cancelDialog() {
        finish();
    }

    @OnClick(R.id.ll_city_picker)
    public void cityPicker() {
        // Without rate data the picker does not open and a retry message is shown instead.
        if (weatherRate.getData() != null) {
            showListChoiceDialog("请选择城市", presenter.getCities(weatherRate.getData()), GravityEnum.CENTER, new MaterialDialog.ListCallback()
                    {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            tvCity.setText(text);
                            // The month already on screen is kept and reloaded for the new city,
                            // not reset to the new city's first month.
                            dates = presenter.getMonths(text.toString(), weatherRate.getData());
                            String month = tvDate.getText().toString();
                            if (!TextUtils.isEmpty(month)) {
                                presenter.loadRate(text.toString(), month, weatherRate.getData());
                            }
                        }
                    }
            );
        } else {
            showMsg("请稍后重试");
        }

    }

    @OnClick(R.id.ll_date)
    public void datePicker() {

        // The month list opens only once a city is shown.
        if (!TextUtils.isEmpty(tvCity.getText().toString())) {
            // The list shows the months held in dates, which hold the months of the selected
            // city.
            showListChoiceDialog("请选择投保月份", dates, GravityEnum.CENTER, new MaterialDialog.ListCallback()
                    {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            tvDate.setText(text);
                            String city = tvCity.getText().toString();
                            if (!TextUtils.isEmpty(city)) {
                                presenter.loadRate(city, text.toString(), weatherRate.getData());
                            }
                        }
                    }
            );
        } else {
            showToast("请选择城市");
        }

    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The Date constructor counts years from 1900 and months from 0, which matches the
        // picker's year and 0-based month; only year and month survive the yyyy-MM format.
        Date date = new Date(year - 1900, month, dayOfMonth);
        tvDate.setText(DateFormatter.format(date, "yyyy-MM"));
        String city = tvCity.getText().toString();
        if (!TextUtils.isEmpty(city)) {
            presenter.loadRate(city, tvDate.getText().toString(), weatherRate.getData());
        } else {
            showToast("请选择城市");
        }
    }

    @OnClick(R.id.tv_minus_num)
    public void minus() {
        // The count is read back from tvNum and never drops below 1; with unitPrice 2.5 and count
        // 3, a tap gives count 2, totalPrice 5.0 and the button text 5.0元.
        Integer num = Integer.valueOf(tvNum.getText().toString());
        if (num > 1) {

            num = num - 1;
            tvNum.setText(num + "");

            totalPrice = unitPrice * num;
            btMoney.setText(totalPrice + "元");
            if (premium != null) {
                setGuaranteeRangeView(premium, num);
            }
        }

    }


    @OnClick(R.id.tv_add_num)
    public void add() {
        Integer num = Integer.valueOf(tvNum.getText().toString());
        // The count is capped at 20: at 19 a tap gives 20, and further taps do nothing.
        if (num < 20) {
            num = num + 1;
            tvNum.setText(num + "");
            totalPrice = unitPrice * num;
            btMoney.setText(totalPrice + "元");
            if (premium != null) {
                setGuaranteeRangeView(premium, num);
            }
        }


    }

    @Override
    public void setGuaranteeRangeView(Double premium, int num) {
        // Storing premium lets minus and add redraw this line with the new count.
        this.premium = premium;
        // The upper bound is premium times 21 times the count, shown with two decimals; premium
        // 1.5 and count 2 give 63.00, printed as 1.5*21*2=63.00.
        double money = premium * 21 * num;
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        tvRange.setText("保障范围：" + premium + "元／天（最高" + premium + "*21*" + num + "=" + decimalFormat.format(money) + "元）");

    }

    @Override
    public void setPayStandardView(String standard) {
        tvStandard.setText("赔付标准：" + standard);
    }

    @Override
    public void setWeatherStationView(String station) {
        // A null or empty station shows the fallback text instead.
        if (!TextUtils.isEmpty(station)) {
            tvStation.setText("气象监控站点：" + station);
        } else {
            tvStation.setText("气象监控站点：暂无站点信息");
        }

    }

    @OnClick(R.id.bt_make_sure)
    public void next() {
        if (UserManager.getInstance().checkLoginOrRedirect(this,R.string.operate_after_login)) {
            String city = tvCity.getText().toString();
            String date = tvDate.getText().toString();
            String num = tvNum.getText().toString();
            // An order is built only when city, month and count are all non-empty; cityCode is
            // whatever setCityCode last passed, or null if it never ran.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(num)) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.cityCode = cityCode;
                orderInfo.city = city;
                orderInfo.date = date;
                orderInfo.count = num;
                orderInfo.insuranceType = "WEATHER_RISK";
                orderInfo.productId = productId;
                orderInfo.productName = productName;
                // price carries the total for all copies as a double string, such as 5.0.
                orderInfo.price = totalPrice + "";
                Bundle bundle = new Bundle();
                bundle.putSerializable("toActivityPostOrder", orderInfo);
                Navigator.startActivityWithExtras(this, ActivityPostWeather.class, bundle);
            } else {
                showToast("请填写完整内容");
            }
        }
    }

    @Override
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void setExtraArguments(String productId, String productName, double unitPrice, String iconUrl, String title) {
        this.productId = productId;
        this.productName = productName;
        this.unitPrice = unitPrice;
        // Until a count button is pressed, the button and totalPrice show a single unit's price.
        btMoney.setText(unitPrice + "元");
        this.totalPrice = unitPrice;
        tvTitle.setText(title);
        ImageLoader2.loadImage(this, iconUrl, R.drawable.pic_holder_1_1, ivLogo);
    }


    public void showMsg(String message) {
        super.showToast(message);
    }

    /**
     * The cancel icon is also bound to cancelDialog, so a tap there runs both handlers.
     */
    @OnClick({R.id.view_blank, R.id.iv_cancel})
    public void blank() {
        finishWithAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the screen closes with the same fade as the blank area.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected void onEventReceived(EventMessage message) {
        // Both message types close the dialog without the fade, and super.onEventReceived still runs
        // afterwards.
        if (message.type==128){
            finish();
        }else if (message.type==135){
            finish();
        }
        super.onEventReceived(message);
    }
}
