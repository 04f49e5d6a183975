/*
 * Binds the views of the insurance detail screen to the fields of an ActivityInsuranceDetail and
 * wires four click handlers. The constructor looks up each view by resource id in the given source
 * view, casts it to the declared widget type and stores it on the target. The views that have
 * click handlers are also kept in this object's own fields. unbind reverses all of this: it nulls
 * every target field, removes the four listeners and clears the target, so a second call throws.
 * The target's view fields are usable only between the constructor and unbind.
 */
package com.melvarel.hybx.mvp.tabsafe.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * T is the activity type being bound, so a subclass of ActivityInsuranceDetail can be bound with
 * the same code.
 */
public class ActivityInsuranceDetail_ViewBinding<T extends ActivityInsuranceDetail> implements Unbinder {
  /**
   * Held until unbind and set to null at its end, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * target's own references are cleared.
   */
  private View viewAgoDetail;

  private View viewLaterDetail;

  private View viewSave;

  private View viewCompany;

  public ActivityInsuranceDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type, so the layout must contain every id used below.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNameData = Utils.findRequiredViewAsType(source, R.id.et_name_data, "field 'etNameData'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etLicenseData = Utils.findRequiredViewAsType(source, R.id.et_license_data, "field 'etLicenseData'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCompanyData = Utils.findRequiredViewAsType(source, R.id.et_company_data, "field 'etCompanyData'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_productName, "field 'etProductName'", EditText.class);
    target.etProductNameData = Utils.findRequiredViewAsType(source, R.id.et_productName_data, "field 'etProductNameData'", EditText.class);
    target.etInsNum = Utils.findRequiredViewAsType(source, R.id.et_insuranceNum, "field 'etInsNum'", EditText.class);
    target.etInsNumData = Utils.findRequiredViewAsType(source, R.id.et_insuranceNum_data, "field 'etInsNumData'", EditText.class);
    target.etServiceNum = Utils.findRequiredViewAsType(source, R.id.et_serviceNum, "field 'etServiceNum'", EditText.class);
    target.etServiceNumData = Utils.findRequiredViewAsType(source, R.id.et_serviceNum_data, "field 'etServiceNumData'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etPhoneNumData = Utils.findRequiredViewAsType(source, R.id.et_phoneNum_data, "field 'etPhoneNumData'", EditText.class);
    target.tvAgoAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_ago_add, "field 'tvAgoAdd'", TextView.class);
    // Views with a click method are first found untyped, so one reference can be cast for the
    // field and also receive the listener. The description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_time_ago_detail, "field 'tvAgoDetail' and method 'showTimeAgo'");
    target.tvAgoDetail = Utils.castView(view, R.id.tv_time_ago_detail, "field 'tvAgoDetail'", TextView.class);
    viewAgoDetail = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a double tap calls showTimeAgo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeAgo();
      }
    });
    target.tvLaterAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_later_add, "field 'tvLaterAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_later_detail, "field 'tvLaterDetail' and method 'showTimeLater'");
    target.tvLaterDetail = Utils.castView(view, R.id.tv_time_later_detail, "field 'tvLaterDetail'", TextView.class);
    viewLaterDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeLater();
      }
    });
    target.etDetailData = Utils.findRequiredViewAsType(source, R.id.et_detail_data, "field 'etDetailData'", EditText.class);
    target.rlInstruction = Utils.findRequiredViewAsType(source, R.id.rl_instruction, "field 'rlInstruction'", RelativeLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etMoneyData = Utils.findRequiredViewAsType(source, R.id.et_money_data, "field 'etMoneyData'", EditText.class);
    target.tvNameData = Utils.findRequiredViewAsType(source, R.id.tv_name_data, "field 'tvNameData'", TextView.class);
    target.tvLicenseData = Utils.findRequiredViewAsType(source, R.id.tv_license_data, "field 'tvLicenseData'", TextView.class);
    target.tvCompanyData = Utils.findRequiredViewAsType(source, R.id.tv_company_data, "field 'tvCompanyData'", TextView.class);
    target.tvProductNameData = Utils.findRequiredViewAsType(source, R.id.tv_productName_data, "field 'tvProductNameData'", TextView.class);
    target.tvInsuranceNumData = Utils.findRequiredViewAsType(source, R.id.tv_insuranceNum_data, "field 'tvInsuranceNumData'", TextView.class);
    target.tvServiceNumData = Utils.findRequiredViewAsType(source, R.id.tv_serviceNum_data, "field 'tvServiceNumData'", TextView.class);
    target.tvPhoneNumData = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum_data, "field 'tvPhoneNumData'", TextView.class);
    target.tvMoneyData = Utils.findRequiredViewAsType(source, R.id.tv_money_data, "field 'tvMoneyData'", TextView.class);
    target.tvDetailData = Utils.findRequiredViewAsType(source, R.id.tv_detail_data, "field 'tvDetailData'", TextView.class);
    // A click on the save button calls saveInsurance on the target. The Button cast throws if the
    // layout uses another widget type for this id.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveInsurance'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInsurance();
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    // A click on the company image calls startCompany on the target.
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'startCompany'");
    target.ivCompany = Utils.castView(view, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCompany();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing act on one reference.
    T target = this.target;
    // A second unbind reaches this line because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree. Any use of these fields
    // after unbinding throws NullPointerException.
    target.etName = null;
    target.etNameData = null;
    target.etLicense = null;
    target.etLicenseData = null;
    target.etCompany = null;
    target.etCompanyData = null;
    target.etProductName = null;
    target.etProductNameData = null;
    target.etInsNum = null;
    target.etInsNumData = null;
    target.etServiceNum = null;
    target.etServiceNumData = null;
    target.etPhoneNum = null;
    target.etPhoneNumData = null;
    target.tvAgoAdd = null;
    target.tvAgoDetail = null;
    target.tvLaterAdd = null;
    target.tvLaterDetail = null;
    target.etDetailData = null;
    target.rlInstruction = null;
    target.etMoney = null;
    target.etMoneyData = null;
    target.tvNameData = null;
    target.tvLicenseData = null;
    target.tvCompanyData = null;
    target.tvProductNameData = null;
    target.tvInsuranceNumData = null;
    target.tvServiceNumData = null;
    target.tvPhoneNumData = null;
    target.tvMoneyData = null;
    target.tvDetailData = null;
    target.btSave = null;
    target.etDetail = null;
    target.ivCompany = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity alive.
    viewAgoDetail.setOnClickListener(null);
    viewAgoDetail = null;
    viewLaterDetail.setOnClickListener(null);
    viewLaterDetail = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;

    // Cleared last so the guard above catches a repeated call.
    this.target = null;
  }
}
