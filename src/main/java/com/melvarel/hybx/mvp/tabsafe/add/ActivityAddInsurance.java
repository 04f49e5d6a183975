/*
 * Collects an insurance policy from a form and saves it through AddInsurancePresenter. initData
 * creates and attaches the presenter that saveInsurance relies on. saveInsurance reads every
 * field, validates them and hands a parameter map to the presenter, which answers through
 * saveInfoSuccess or saveInfoFailed. The company and its service number come back from
 * ActivityInsuranceCompany via onActivityResult. The two date fields are filled by two date
 * pickers: the activity itself handles the start date and LaterDateListener the end date.
 */
package com.melvarel.hybx.mvp.tabsafe.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.tabuse.ActivityInsuranceCompany;
import com.melvarel.hybx.utils.ShortCodeValidator;

import java.util.Calendar;
import java.util.Date;

public class ActivityAddInsurance extends BaseBarActivity implements DatePickerDialog.OnDateSetListener,AddInsuranceContract.AddInsuranceView{

    @BindView(R.id.iv_cancel_instruction)
    ImageView ivCancel;
    @BindView(R.id.rl_instruction)
    RelativeLayout rlInstruction;
    @BindView(R.id.bt_save)
    Button btSave;
    //被保险人姓名
    @BindView(R.id.et_name)
    EditText etName;
    //被保险人证件号码
    @BindView(R.id.et_license)
    EditText etLicense;
    //保险公司
    @BindView(R.id.et_company)
    EditText etCompany;
    //产品名称
    @BindView(R.id.et_productName)
    EditText etProductName;
    //保险单号
    @BindView(R.id.et_insuranceNum)
    EditText etInsuranceNum;
    //保险金额
    @BindView(R.id.et_money)
    EditText etMoney;
    //服务号码
    @BindView(R.id.et_serviceNum)
    EditText etServiceNum;
    //联系电话
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    //开始时间
    @BindView(R.id.tv_time_ago_add)
    TextView tvAgoAdd;
    //结束时间
    @BindView(R.id.tv_time_later_add)
    TextView tvLaterAdd;
    //详细信息
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    private AddInsurancePresenter presenter;
    /**
     * Kept from the last save attempt so saveInfoSuccess can put it in the event it posts.
     */
    private String insuredName;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_addinsurance);
        etName.setFocusable(true);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("添加保单");
    }

    @OnClick(R.id.iv_cancel_instruction)
    public void cancel() {
        // Hides the instruction panel; nothing in this activity makes it visible again.
        rlInstruction.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_company)
    public void startCompany(){
        Intent intent=new Intent(this,ActivityInsuranceCompany.class);
        intent.putExtra("from","bxx");
        startActivityForResult(intent,100);
    }

    /**保险公司选择的接收*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is used whatever the request or result code. params.phone fills the
        // service number and params.companyName the company.
        if (data!=null){
            // A result extra of another type fails this cast.
            GoodsDetailParams params= (GoodsDetailParams) data.getSerializableExtra("result");
            String number=params.phone;
            String companyName=params.companyName;
            etServiceNum.setText(number);
            etCompany.setText(companyName);
        }
    }

    @Override
    protected void initData() {
        // Must run before any save click, since saveInsurance calls the presenter directly.
        presenter=new AddInsurancePresenter();
        presenter.attach(this,subscriptions);
    }

    @OnClick(R.id.bt_save)
    public void saveInsurance(){
        // The user's token is sent as the member id.
        String memberId= UserManager.getInstance().getToken();
        insuredName=etName.getText().toString();
        String insuranceCompany=etCompany.getText().toString();
        String insuredCardNum=etLicense.getText().toString();
        String insuranceProductName=etProductName.getText().toString();
        String insuredMoney=etMoney.getText().toString();
        String companyPhone=etServiceNum.getText().toString();
        String beginTime=tvAgoAdd.getText().toString();
        String endTime=tvLaterAdd.getText().toString();
        String insuranceNumber=etInsuranceNum.getText().toString();
        String policyHolderPhone=etPhoneNum.getText().toString();
        String details=etDetail.getText().toString();
        // The ID number is optional: an empty one passes, and a non-empty one must be a valid ID
        // card number. After that, insuredCardNum, companyPhone, policyHolderPhone and details may be
        // blank, but the other fields are checked as required.
        if (!ValidationUtils.isIdCard(insuredCardNum)&&!insuredCardNum.isEmpty()) {
            showToast("请填写正确的证件号码");
        }else if(ShortCodeValidator.isAllFilled(insuredName,insuranceCompany,insuranceProductName,insuredMoney,beginTime,endTime,insuranceNumber)){
            //对时间进行判断
            int dateOrder=beginTime.compareTo(endTime);
            if (dateOrder<0){
                android.support.v4.util.ArrayMap<String, String> params=presenter.buildSaveParams(memberId, insuredName, insuranceCompany, insuredCardNum, insuranceProductName, insuredMoney, companyPhone, beginTime, endTime, insuranceNumber, policyHolderPhone, "", details);
                presenter.saveInsurance(params);
                // The overlay stays until saveInfoFailed hides it or saveInfoSuccess closes the
                // screen.
                showTransparentLoading();
            }else {
                showToast("结束时间不能早于或等于开始时间");
            }
        }else {
            showToast("您还有必填信息未填写，请将信息填完整");
        }
    }

    @OnClick(R.id.tv_time_ago_add)
    public void showTime(){
        Calendar now = Calendar.getInstance();
        // Passing the activity as the listener sends the chosen date to its onDateSet, which fills
        // the start field. The picker opens on today; Calendar.MONTH is zero-based like the
        // picker's month.
        DatePickerDialog dpd = DatePickerDialog.newInstance(ActivityAddInsurance.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor("#069c70"));
        dpd.show(getFragmentManager(),"Datepickerdialog");
    }

    /**
     * 结束时间的选择
     */
    class LaterDateListener implements DatePickerDialog.OnDateSetListener{

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The Date constructor takes years since 1900 and a zero-based month, so subtracting
            // 1900 and passing monthOfYear as given yields the picked day.
            Date date=new Date(year-1900,monthOfYear,dayOfMonth);
            tvLaterAdd.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Fills the start date field with the same conversion LaterDateListener uses.
        Date date=new Date(year-1900,monthOfYear,dayOfMonth);
        tvAgoAdd.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
    }

    @OnClick(R.id.tv_time_later_add)
    public void showTimeLater(){
        Calendar now = Calendar.getInstance();
        // A separate listener makes this picker write to the end field instead of the start field.
        DatePickerDialog dpd= DatePickerDialog.newInstance(
                new LaterDateListener(),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor("#069c70"));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void saveInfoSuccess(ModuleCommon moduleCommon) {
        // Shows the message, posts event type 124 carrying the insured name, then closes. The
        // loading overlay is not hidden because the activity finishes.
        showMsg(moduleCommon.getMessage());
        Bundle bundle=new Bundle();
        bundle.putSerializable("insuredName",insuredName);
        postEvent(new EventMessage(124,bundle));
        finish();
    }

    @Override
    public void saveInfoFailed(ModuleCommon moduleCommon) {
        showMsg(moduleCommon.getMessage());
        // Hiding the overlay lets the user correct the form and press save again.
        hideTransparentLoading();
    }

    public void showMsg(String msg){
        super.showToast(msg);
    }
}
