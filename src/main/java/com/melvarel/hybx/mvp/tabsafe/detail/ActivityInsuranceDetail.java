/*
 * Shows one insurance policy read-only and lets the user switch to editing and save it through
 * InsuranceDetailPresenter. The policy comes either as a serialized ModuleInsuranceDetail extra,
 * which is shown at once, or is loaded by a non-zero int id, with the presenter answering through
 * getInsDetailDataSuccess or getInsDetailDataFailed. showDetail fills both the display TextViews
 * and the edit EditTexts, then copies the values into the string fields that saveInsurance sends.
 * The edit menu item swaps the two sets of views. Saving validates the values, calls the
 * presenter, and on success posts an event and closes the screen.
 */
package com.melvarel.hybx.mvp.tabsafe.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.tabuse.ActivityInsuranceCompany;
import com.melvarel.hybx.utils.ShortCodeValidator;

import java.util.Calendar;
import java.util.Date;

public class ActivityInsuranceDetail extends ToolBarActivity
    implements DatePickerDialog.OnDateSetListener, InsuranceDetailContract.InsuranceDetailView {

  /**
   * The ids without _data are hidden by showReadOnlyViews; the _data fields below receive the
   * policy values in showDetail and are read back by saveInsurance while editing.
   */
  @BindView(R.id.et_company) EditText etCompany;
  @BindView(R.id.et_detail) EditText etDetail;
  @BindView(R.id.et_insuranceNum) EditText etInsNum;
  @BindView(R.id.et_money) EditText etMoney;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_phoneNum) EditText etPhoneNum;
  @BindView(R.id.et_productName) EditText etProductName;
  @BindView(R.id.et_serviceNum) EditText etServiceNum;
  @BindView(R.id.et_license) EditText etLicense;
  @BindView(R.id.et_serviceNum_data) EditText etServiceNumData;
  @BindView(R.id.et_insuranceNum_data) EditText etInsNumData;
  @BindView(R.id.et_detail_data) EditText etDetailData;
  @BindView(R.id.et_license_data) EditText etLicenseData;
  @BindView(R.id.et_productName_data) EditText etProductNameData;
  @BindView(R.id.et_phoneNum_data) EditText etPhoneNumData;
  @BindView(R.id.et_company_data) EditText etCompanyData;
  @BindView(R.id.et_name_data) EditText etNameData;
  @BindView(R.id.et_money_data) EditText etMoneyData;

  /**
   * Read-only copies of the same values, filled by showDetail. The edit menu hides the _data
   * TextViews, but the two date views stay visible, and their text is what saveInsurance sends as
   * the dates.
   */
  @BindView(R.id.tv_phoneNum_data) TextView tvPhoneNumData;
  @BindView(R.id.tv_productName_data) TextView tvProductNameData;
  @BindView(R.id.tv_license_data) TextView tvLicenseData;
  @BindView(R.id.tv_insuranceNum_data) TextView tvInsuranceNumData;
  @BindView(R.id.tv_company_data) TextView tvCompanyData;
  @BindView(R.id.tv_name_data) TextView tvNameData;
  @BindView(R.id.tv_serviceNum_data) TextView tvServiceNumData;
  @BindView(R.id.tv_detail_data) TextView tvDetailData;
  @BindView(R.id.tv_time_ago_detail) TextView tvAgoDetail;
  @BindView(R.id.tv_time_later_detail) TextView tvLaterDetail;
  @BindView(R.id.tv_money_data) TextView tvMoneyData;

  /**
   * showReadOnlyViews hides the instruction block, the two add-date views and the company icon;
   * the edit menu makes the save button and the icon visible.
   */
  @BindView(R.id.rl_instruction) RelativeLayout rlInstruction;
  @BindView(R.id.tv_time_ago_add) TextView tvAgoAdd;
  @BindView(R.id.tv_time_later_add) TextView tvLaterAdd;
  @BindView(R.id.bt_save) Button btSave;
  @BindView(R.id.iv_company) ImageView ivCompany;

  /**
   * Values sent by saveInsurance. They stay null until showDetail runs, onActivityResult sets the
   * company and service number, or the editing branch of saveInsurance copies them from the edit
   * fields.
   */
  private String userId;
  private String insuredName;
  private String companyName;
  private String licenseNo;
  private String productName;
  private String premium;
  private String serviceNum;
  private String startDate;
  private String endDate;
  private String policyNo;
  private String phone;
  private String details;

  /**
   * Server key of the policy, set only after a presenter load. It stays 0 when the detail came
   * through the intent, and 0 makes saveInsurance pass an empty id.
   */
  private int policyPkSid;
  private InsuranceDetailPresenter insurancePresenter;

  @Override protected void initLayout() {
    setContentView(R.layout.activity_addinsurance);
    // Runs right after setContentView so the screen starts read-only, with the add-mode inputs
    // hidden and the date views not clickable.
    showReadOnlyViews();
  }

  /**
   * 切换编辑内容、显示内容的控件
   */
  private void showReadOnlyViews() {
    etName.setVisibility(View.GONE);
    tvNameData.setVisibility(View.VISIBLE);
    etLicense.setVisibility(View.GONE);
    tvLicenseData.setVisibility(View.VISIBLE);
    etCompany.setVisibility(View.GONE);
    tvCompanyData.setVisibility(View.VISIBLE);
    etProductName.setVisibility(View.GONE);
    tvProductNameData.setVisibility(View.VISIBLE);
    etInsNum.setVisibility(View.GONE);
    tvInsuranceNumData.setVisibility(View.VISIBLE);
    etServiceNum.setVisibility(View.GONE);
    tvServiceNumData.setVisibility(View.VISIBLE);
    etPhoneNum.setVisibility(View.GONE);
    tvPhoneNumData.setVisibility(View.VISIBLE);
    tvAgoAdd.setVisibility(View.GONE);
    tvAgoDetail.setVisibility(View.VISIBLE);
    tvAgoDetail.setClickable(false);
    tvLaterAdd.setVisibility(View.GONE);
    tvLaterDetail.setVisibility(View.VISIBLE);
    tvLaterDetail.setClickable(false);
    etDetail.setVisibility(View.GONE);
    tvDetailData.setVisibility(View.VISIBLE);
    rlInstruction.setVisibility(View.GONE);
    etMoney.setVisibility(View.GONE);
    tvMoneyData.setVisibility(View.VISIBLE);
    ivCompany.setVisibility(View.GONE);
  }

  @Override protected void initData() {
    // White toolbar with a title and a back icon; the inflated menu holds the edit action that
    // MenuActionListener handles.
    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
    toolbar.setTitle("保单详情");
    toolbar.setTitleTextAppearance(this, R.style.GoldTitle);
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));

    toolbar.inflateMenu(R.menu.menu_insurance);
    toolbar.setOnMenuItemClickListener(new MenuActionListener());
  }

  @Override protected void initViews() {
    // A serialized detail takes priority: when present it is shown directly and the id extra is
    // ignored; otherwise a non-zero id triggers a load, and with neither nothing is shown.
    ModuleInsuranceDetail detail = (ModuleInsuranceDetail) getIntent().getSerializableExtra(
        "ModuleInsuranceDetail");
    // 0 is the default when no id extra was passed.
    int id = getIntent().getIntExtra("id", 0);
    // This local token goes only to the load request; the userId field is set separately in
    // showDetail.
    String userId = UserManager.getInstance().getToken();

    // The presenter is given this view and the subscriptions before loadInsuranceDetail is called
    // below.
    insurancePresenter = new InsuranceDetailPresenter();
    insurancePresenter.init(this, subscriptions);

    if (detail != null) {
      showDetail(detail);
    } else if (id != 0) {
      // id + "" sends the int id as a string; the result arrives later in getInsDetailDataSuccess
      // or getInsDetailDataFailed.
      insurancePresenter.loadInsuranceDetail(id + "", userId);
    }
  }

  /**
   * Writes each policy value into both its display TextView and the matching edit field. It then
   * snapshots the displayed text into the string fields, so a save without editing sends the
   * loaded values.
   */
  private void showDetail(ModuleInsuranceDetail detail) {
    if (detail != null) {
      ModuleInsuranceDetail.PolicyDtoBean policyDtoBean = detail.getPolicyDto();
      tvNameData.setText(policyDtoBean.getInsuredName());
      tvLicenseData.setText(policyDtoBean.getInsuredIdNo());
      tvCompanyData.setText(policyDtoBean.getCompanyName());
      tvProductNameData.setText(policyDtoBean.getProductName());
      tvInsuranceNumData.setText(policyDtoBean.getPolicyNo());
      // A trailing 元 is removed before display, so "300元" shows as "300". replace drops every 元 in
      // the string, not only the last one.
      if (policyDtoBean.getPremium().endsWith("元")) {
        tvMoneyData.setText(policyDtoBean.getPremium().replace("元", ""));
      } else {
        tvMoneyData.setText(policyDtoBean.getPremium());
      }

      tvServiceNumData.setText(policyDtoBean.getCompanyPhone());
      tvPhoneNumData.setText(policyDtoBean.getPolicyHolderPhone());
      tvAgoDetail.setText(policyDtoBean.getInsuranceStartDate());
      tvLaterDetail.setText(policyDtoBean.getInsuranceEndDate());
      tvDetailData.setText(policyDtoBean.getInsuranceDetails());

      etNameData.setText(policyDtoBean.getInsuredName());
      etLicenseData.setText(policyDtoBean.getInsuredIdNo());
      etCompanyData.setText(policyDtoBean.getCompanyName());
      // The company edit field stays hidden until the edit menu shows it.
      etCompanyData.setVisibility(View.GONE);
      etProductNameData.setText(policyDtoBean.getProductName());
      etInsNumData.setText(policyDtoBean.getPolicyNo());
      if (policyDtoBean.getPremium().endsWith("元")) {
        etMoneyData.setText(policyDtoBean.getPremium().replace("元", ""));
      } else {
        etMoneyData.setText(policyDtoBean.getPremium());
      }

      etServiceNumData.setText(policyDtoBean.getCompanyPhone());
      etPhoneNumData.setText(policyDtoBean.getPolicyHolderPhone());
      etDetailData.setText(policyDtoBean.getInsuranceDetails());

      // The token is stored as userId and sent with the save parameters.
      userId = UserManager.getInstance().getToken();
      insuredName = tvNameData.getText().toString();
      companyName = tvCompanyData.getText().toString();
      licenseNo = tvLicenseData.getText().toString();
      productName = tvProductNameData.getText().toString();
      premium = tvMoneyData.getText().toString();
      serviceNum = tvServiceNumData.getText().toString();
      startDate = tvAgoDetail.getText().toString();
      endDate = tvLaterDetail.getText().toString();
      policyNo = tvInsuranceNumData.getText().toString();
      phone = tvPhoneNumData.getText().toString();
      details = tvDetailData.getText().toString();
    }
  }

  /**
   * Opens the company chooser with from=bxx and request code 100; the choice comes back in
   * onActivityResult.
   */
  @OnClick(R.id.et_company) public void startCompany() {
    Intent intent = new Intent(this, ActivityInsuranceCompany.class);
    intent.putExtra("from", "bxx");
    startActivityForResult(intent, 100);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Neither the request code nor the result code is checked. Any returned Intent is read as a
    // GoodsDetailParams under "result", and its phone and company name replace the service number
    // and company both on screen and in the fields sent by saveInsurance.
    if (data != null) {
      GoodsDetailParams params = (GoodsDetailParams) data.getSerializableExtra("result");
      String servicePhone = params.phone;
      String company = params.companyName;
      etServiceNumData.setText(servicePhone);
      serviceNum = etServiceNumData.getText().toString();
      etCompanyData.setText(company);
      companyName = etCompanyData.getText().toString();
      // setTextSize with one argument uses scaled pixels, so the company text becomes 12sp.
      etCompanyData.setTextSize(12);
    }
  }

  /**
   * Both date pickers open on today's date. This one reports to the activity's onDateSet; the
   * end-date picker reports to LaterDateSetListener.
   */
  @OnClick(R.id.tv_time_ago_add) public void showTimeAgo() {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
    dpd.setAccentColor(Color.parseColor("#069c70"));
    dpd.show(getFragmentManager(), "Datepickerdialog");
  }

  @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based like Calendar.MONTH, which the deprecated Date constructor also
    // expects. That constructor counts the year from 1900, hence year - 1900. The day is then
    // formatted as yyyy-MM-dd into the start-date view.
    Date date = new Date(year - 1900, monthOfYear, dayOfMonth);
    tvAgoDetail.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
  }

  @OnClick(R.id.tv_time_later_add) public void showTimeLater() {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dpd = DatePickerDialog.newInstance(new LaterDateSetListener(),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
    dpd.setAccentColor(Color.parseColor("#069c70"));
    dpd.show(getFragmentManager(), "Datepickerdialog");
  }

  /**
   * 获取保单详情数据并展示
   */
  @Override
  public void getInsDetailDataSuccess(ModuleInsuranceDetail detail) {
    // policyPkSid is set only here, after showDetail, so a later save passes this key.
    showDetail(detail);
    policyPkSid = detail.getPolicyDto().getPkSid();
  }

  /**
   * 加载保单详情数据失败
   */
  @Override
  public void getInsDetailDataFailed() {
    super.showToast("加载数据失败");
  }

  /**
   * 保存保单信息成功
   */
  @Override
  public void saveInfoSuccess(ModuleCommon commonResponse) {
    // The menu is inflated again because the edit action cleared it. The save response goes out as
    // event 125 under ModuleAddInsurance before the screen closes.
    toolbar.inflateMenu(R.menu.menu_insurance);
    super.showToast("保存成功");
    Bundle bundle = new Bundle();
    bundle.putSerializable("ModuleAddInsurance", commonResponse);
    postEvent(new EventMessage(125, bundle));
    finish();
  }

  /**
   * 保存保单信息失败
   */
  @Override
  public void saveInfoFailed(String msg) {
    super.showToast(msg);
    // The overlay shown by saveInsurance is removed here; on success the screen simply finishes
    // instead.
    hideTransparentLoading();
  }

  public void showMsg(ModuleInsuranceDetail detail) {
    super.showToast(detail.getMessage());
  }

  /**
   * 保存保单数据
   */
  @OnClick(R.id.bt_save) public void saveInsurance() {
    // While editing, the edit fields are the source; otherwise the values captured by showDetail
    // or onActivityResult are sent unchanged. The dates always come from the two date TextViews.
    if (editing) {
      licenseNo = etLicenseData.getText().toString();
      insuredName = etNameData.getText().toString();
      companyName = etCompanyData.getText().toString();
      productName = etProductNameData.getText().toString();
      premium = etMoneyData.getText().toString();
      serviceNum = etServiceNumData.getText().toString();
      startDate = tvAgoDetail.getText().toString();
      endDate = tvLaterDetail.getText().toString();
      policyNo = etInsNumData.getText().toString();
      phone = etPhoneNumData.getText().toString();
      details = etDetailData.getText().toString();
    }
    // Only a non-empty, invalid ID number is rejected; an empty one passes on to the
    // required-field check.
    if (!ValidationUtils.isValidIdCard(licenseNo) && !licenseNo.isEmpty()) {
      showToast("请填写正确的证件号码");
    } else {
      if (ShortCodeValidator.checkRequiredFields(insuredName, companyName, productName, premium,
          startDate, endDate, policyNo)) {
        // Both dates are zero-padded yyyy-MM-dd strings, so comparing them character by character
        // orders them by year, then month, then day. An end date equal to or before the start
        // falls through to the error toast.
        if (startDate.compareTo(endDate) < 0) {
          // 0 means no server key is known, so an empty id is passed; otherwise the key is sent as
          // a string. Both branches show the loading overlay after the request starts.
          if (policyPkSid == 0) {
            android.support.v4.util.ArrayMap<String, String> params =
                insurancePresenter.buildSaveParams(userId, insuredName, companyName, licenseNo,
                    productName, premium, serviceNum, startDate, endDate, policyNo, phone, "",
                    details);
            insurancePresenter.saveInsurance(params);
            showTransparentLoading();
          } else {
            android.support.v4.util.ArrayMap<String, String> params =
                insurancePresenter.buildSaveParams(userId, insuredName, companyName, licenseNo,
                    productName, premium, serviceNum, startDate, endDate, policyNo, phone,
                    policyPkSid + "", details);
            insurancePresenter.saveInsurance(params);
            showTransparentLoading();
          }
        } else {
          showToast("结束时间不能早于或等于开始时间");
        }
      } else {
        showToast("您还有必填信息未填写，请将信息填完整");
      }
    }
  }

  /**
   * Set true by the edit menu action, which also clears the menu, so it flips at most once per
   * menu inflation. saveInsurance reads it to choose where values come from.
   */
  boolean editing = false;

  /**
   * 切换内容展示和编辑
   */
  class MenuActionListener implements Toolbar.OnMenuItemClickListener, MenuItem.OnMenuItemClickListener {
    /**
     * Swaps every display TextView for its edit field, shows the save button and company icon, and
     * makes the date views clickable. It then clears the menu so the edit action cannot run again.
     * Returning false reports the click as not consumed.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
      switch (item.getItemId()) {
        case R.id.action_edit:
          editing = !editing;
          etNameData.setVisibility(View.VISIBLE);
          etLicenseData.setVisibility(View.VISIBLE);
          etCompanyData.setVisibility(View.VISIBLE);
          etProductNameData.setVisibility(View.VISIBLE);
          etInsNumData.setVisibility(View.VISIBLE);
          etServiceNumData.setVisibility(View.VISIBLE);
          etPhoneNumData.setVisibility(View.VISIBLE);
          etDetailData.setVisibility(View.VISIBLE);
          etMoneyData.setVisibility(View.VISIBLE);

          tvNameData.setVisibility(View.GONE);
          tvLicenseData.setVisibility(View.GONE);
          tvCompanyData.setVisibility(View.GONE);
          tvProductNameData.setVisibility(View.GONE);
          tvInsuranceNumData.setVisibility(View.GONE);
          tvServiceNumData.setVisibility(View.GONE);
          tvPhoneNumData.setVisibility(View.GONE);
          tvDetailData.setVisibility(View.GONE);
          tvMoneyData.setVisibility(View.GONE);
          btSave.setVisibility(View.VISIBLE);
          tvAgoDetail.setClickable(true);
          tvLaterDetail.setClickable(true);
          ivCompany.setVisibility(View.VISIBLE);
          toolbar.getMenu().clear();
          break;
        default:
          break;
      }
      return false;
    }
  }

  /**
   * 获取保险截止选择到的日期
   */
  class LaterDateSetListener implements DatePickerDialog.OnDateSetListener {
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
      // Same conversion as the activity's onDateSet, but the formatted date goes to the end-date
      // view.
      Date date = new Date(year - 1900, monthOfYear, dayOfMonth);
      tvLaterDetail.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }
  }
}
