/*
 * Collects applicant details for an insurance order, checks them through a PostOrderPresenter, and
 * submits one of two parameter sets chosen by the order's riskId. initData reads the OrderInfo
 * from the launching Intent under one of two keys, chosen by the "isAccount" flag. When that flag
 * is false it also hides the date rows. makeSure copies the input fields into instance fields and
 * asks the presenter to check them, and toPostOrder later reads those same fields, so it relies on
 * makeSure having run first. A successful post forwards the response to ActivityConfirmWeather,
 * and an event of type 128 closes this screen.
 */
package com.melvarel.hybx.mvp.mall.order.post;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.data.module.ModulePostOrder;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateFormatter;
import com.melvarel.hybx.mvp.mall.order.confirm.ActivityConfirmWeather;

import java.util.Calendar;
import java.util.Date;

/**
 * 天气指数险订单页面
 */
public class ActivityPostWeather extends BaseBarActivity implements DatePickerDialog.OnDateSetListener,PostOrderContract.PostOrderView {
    @BindView(R.id.bt_blue)
    Button bt_blue;//是否同意条款
    @BindView(R.id.et_name_data)
    EditText etName;
    @BindView(R.id.et_license_data)
    EditText etLicense;
    @BindView(R.id.et_phone_data)
    EditText etPhone;
    @BindView(R.id.et_email_data)
    EditText etEmail;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    @BindView(R.id.ll_start_date)
    LinearLayout llStart;
    @BindView(R.id.ll_end_date)
    LinearLayout llEnd;
    @BindView(R.id.view)
    View lineView;
    @BindView(R.id.et_start_date_data)
    EditText etStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Attached in initData with this activity's subscriptions; it drives the check and post calls
     * and reports back through the PostOrderView methods below.
     */
    private PostOrderPresenter postPresenter;
    private OrderInfo orderData;
    /**
     * Set from the "isAccount" extra. It only picks the Intent key and whether the date rows show;
     * the submit path is chosen by riskId instead.
     */
    private boolean fromAccount;
    /**
     * Consent state. It starts false, is flipped by agree(), and is passed to both presenter
     * checks.
     */
    private boolean agreed;
    /**
     * Filled only in makeSure's riskId 1002 branch and read back in toPostOrder's matching branch.
     */
    private String startDate;
    private String endDate;

    /**
     * Raw text of the four inputs, captured in makeSure so that toPostOrder can build parameters
     * from the same values that were checked.
     */
    private String email;
    private String name;
    private String license;
    private String phone;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_order);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("提交订单");
    }

    @Override
    protected void initData() {
        postPresenter=new PostOrderPresenter();
        postPresenter.attachView(this,subscriptions);

        // Prefills the phone field with the logged-in user's phone; the user can still edit it
        // before submitting.
        String phoneNumber= UserManager.getInstance().getPhone();
        etPhone.setText(phoneNumber);

        fromAccount = getIntent().getBooleanExtra("isAccount",false);
        // Account orders arrive under "toActivityPostOrder2". Other orders arrive under
        // "toActivityPostOrder" in the extras bundle, and for them the start/end date rows and
        // their divider are hidden.
        if(fromAccount){
            orderData= (OrderInfo) getIntent().getSerializableExtra("toActivityPostOrder2");
        }else {
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            //上个页面的数据
            orderData= (OrderInfo) getIntent().getExtras().getSerializable("toActivityPostOrder");
        }
        // orderData must be non-null here because it came from one of the two extras above; its
        // price is shown with the 元 suffix.
        btMoney.setText(orderData.price+"元");

    }

    @OnClick(R.id.bt_make_sure)
    public void makeSure(){
        name = etName.getText().toString();
        license = etLicense.getText().toString();
        phone = etPhone.getText().toString();
        email = etEmail.getText().toString();
        // riskId must parse as an int. A value of 1002 takes the account path, which also checks
        // the picked dates; any other value uses the plain four-field check.
        if(Integer.parseInt(orderData.riskId)==1002){
            startDate = etStartDate.getText().toString();
            endDate = tvEndDate.getText().toString();
            postPresenter.checkAccountOrder(startDate,endDate,email,phone,license,name,agreed);
        }else {
            postPresenter.checkOrder(name, license, phone, email,agreed);
        }
    }

    @Override
    public void toPostOrder() {
        String userId=UserManager.getInstance().getToken();
        if(Integer.parseInt(orderData.riskId)==1002){
            // Account path: sends "ACCOUNT_RISK", the stored start and end dates, and the order's
            // planId, along with the captured fields.
            android.support.v4.util.ArrayMap<String, String> params = postPresenter.buildAccountParams("ACCOUNT_RISK", startDate, endDate, orderData.planId, email, phone, license, name, "1");
            Log.e("params.planId",orderData.planId);
            postPresenter.postOrder(params);
        }else {
            // Weather path: passes the user token as userId plus product, city, risk name, insured
            // amount, and the start month reformatted by formatStartMonth.
            android.support.v4.util.ArrayMap<String, String> params = postPresenter.buildWeatherParams(userId, orderData.productId, "1", email, phone, orderData.cityName, orderData.riskName, formatStartMonth(orderData.startMonth), license, "01", name, orderData.insuredAmount);
            postPresenter.postOrder(params);
        }
        // The loading indicator is cleared by postOrderSuccess, postOrderFailed or disLoading.
        showLoading();
    }

    @Override
    public void disLoading() {
        hideLoading();
    }

    /**
     * Strips 月 and prefixes the current year, zero-padding a single digit: in 2017, "3月" becomes
     * "201703", "12月" becomes "201712".
     */
    private String formatStartMonth(String startMonth) {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        startMonth = startMonth.replace("月", "");
        // Only a single-character month is zero-padded; any other length is appended as is, so an
        // empty month yields just the year.
        if (startMonth.length() == 1) {
            startMonth = year + "0" + startMonth;
        } else {
            startMonth = year + startMonth;
        }
        return startMonth;
    }

    @Override
    public void postOrderSuccess(ModulePostOrder modulePostOrder) {
        // The whole ModulePostOrder response is passed on to the confirm screen under
        // "toActivityConfirm".
        hideLoading();
        showMsg(modulePostOrder.getMessage());
        Bundle bundle=new Bundle();
        bundle.putSerializable("toActivityConfirm",modulePostOrder);
        Navigator.startActivityWithExtras(this, ActivityConfirmWeather.class,bundle);
    }

    @Override
    public void postOrderFailed(ModulePostOrder modulePostOrder) {
        hideLoading();
        showMsg(modulePostOrder.getMessage());
    }

    @OnClick(R.id.ll_start_date)
    public void showDateDialog(){
        //时间部分
        Calendar now = Calendar.getInstance();
        // The dialog opens on today's date and reports the choice to onDateSet on this activity.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                ActivityPostWeather.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor("#069c70"));
        //日期最小值
        Calendar min = Calendar.getInstance();
        // The earliest pickable date is two days ahead. Calendar is lenient, so overflow rolls
        // into the next month: Jan 30 becomes Feb 1.
        min.set(Calendar.DATE,min.get(Calendar.DATE)+2);
        //日期最大值
        Calendar max = Calendar.getInstance();
        // The latest pickable date is 31 December two years on: in 2017 it is 2019-12-31.
        max.set(Calendar.YEAR,max.get(Calendar.YEAR)+2);
        max.set(Calendar.MONTH,11);
        max.set(Calendar.DATE,31);

        dpd.setMinDate(min);
        dpd.setMaxDate(max);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        //start_time控件获取日期
        Date startDate = new Date(year - 1900, monthOfYear, dayOfMonth);
        etStartDate.setText(DateFormatter.formatDate(startDate, "yyyy-MM-dd"));
        String start = etStartDate.getText().toString();
        // If the start text is empty, the method returns before the end date is derived.
        if (start == null || TextUtils.isEmpty(start)) {
            return;
        }
        // The end date is computed only from the start text, through DateFormatter.offsetDate with
        // arguments 1 and -1. The user never picks it directly.
        Date end = DateFormatter.offsetDate(DateFormatter.parseDate(start), 1, -1);
        tvEndDate.setText(DateFormatter.formatDate(end, "yyyy-MM-dd"));
    }

    @OnClick(R.id.tv_ins_info)
    public void insInfo(){
        showMsg("敬请期待");
    }

    @OnClick(R.id.tv_ins_items)
    public void insItem(){
        Navigator.openWebViewWithTitle(this, UrlConfig.rainInsuranceTermsUrl,"保险条款");
    }

    @OnClick(R.id.bt_blue)
    public void agree(){
        // Each tap flips agreed and swaps the button background to match: checked when true,
        // normal when false.
        if(agreed){
            agreed=!agreed;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
        }else {
            agreed=!agreed;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
    @Override
    protected void onEventReceived(EventMessage message) {
        // Type 128 is posted by ActivityPayResult when it closes, so this order screen closes
        // along with it.
        if(message.type== 128){
            finish();
        }
    }
}
