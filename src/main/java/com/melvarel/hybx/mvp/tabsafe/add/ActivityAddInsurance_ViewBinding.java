/*
 * Wires the form activity's fields to views in its inflated layout. Clicks on five of them (the
 * cancel icon, the save button, the two date fields and the company icon) go to the matching
 * activity methods. The constructor does all lookups once; unbind nulls every field, removes the
 * five click listeners and can run only once.
 */
package com.melvarel.hybx.mvp.tabsafe.add;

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

public class ActivityAddInsurance_ViewBinding<T extends ActivityAddInsurance> implements Unbinder {
  protected T target;

  /**
   * These five references exist only so unbind can detach the click listeners after the target's
   * fields are cleared.
   */
  private View viewCancel;

  private View viewSave;

  private View viewTimeAgo;

  private View viewTimeLater;

  private View viewCompany;

  public ActivityAddInsurance_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that get both a field and a click handler are found untyped first, then cast, so the
    // same view can take the listener; a missing id or wrong type throws.
    view = Utils.findRequiredView(source, R.id.iv_cancel_instruction, "field 'ivCancel' and method 'cancel'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel_instruction, "field 'ivCancel'", ImageView.class);
    viewCancel = view;
    // Debounced, so a click arriving right after another is dropped and the handler does not run
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // Fields without a click handler are found and typed in a single call.
    target.rlInstruction = Utils.findRequiredViewAsType(source, R.id.rl_instruction, "field 'rlInstruction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveInsurance'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    // A quick double tap on save therefore submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInsurance();
      }
    });
    // Text inputs get no listeners here; saveInsurance reads them when the save button is clicked.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_productName, "field 'etProductName'", EditText.class);
    target.etInsuranceNum = Utils.findRequiredViewAsType(source, R.id.et_insuranceNum, "field 'etInsuranceNum'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etServiceNum = Utils.findRequiredViewAsType(source, R.id.et_serviceNum, "field 'etServiceNum'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    // The date fields are clickable TextViews that open a picker through showTime and
    // showTimeLater.
    view = Utils.findRequiredView(source, R.id.tv_time_ago_add, "field 'tvAgoAdd' and method 'showTime'");
    target.tvAgoAdd = Utils.castView(view, R.id.tv_time_ago_add, "field 'tvAgoAdd'", TextView.class);
    viewTimeAgo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_later_add, "field 'tvLaterAdd' and method 'showTimeLater'");
    target.tvLaterAdd = Utils.castView(view, R.id.tv_time_later_add, "field 'tvLaterAdd'", TextView.class);
    viewTimeLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeLater();
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    // The company icon opens the company picker through startCompany.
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
    T target = this.target;
    // Fails on a second unbind instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCancel = null;
    target.rlInstruction = null;
    target.btSave = null;
    target.etName = null;
    target.etLicense = null;
    target.etCompany = null;
    target.etProductName = null;
    target.etInsuranceNum = null;
    target.etMoney = null;
    target.etServiceNum = null;
    target.etPhoneNum = null;
    target.tvAgoAdd = null;
    target.tvLaterAdd = null;
    target.etDetail = null;
    target.ivCompany = null;

    // Listeners are removed from the views too, so clicks on them no longer reach the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewTimeAgo.setOnClickListener(null);
    viewTimeAgo = null;
    viewTimeLater.setOnClickListener(null);
    viewTimeLater = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;

    // Clearing target last marks the binding as unbound for the check above.
    this.target = null;
  }
}
