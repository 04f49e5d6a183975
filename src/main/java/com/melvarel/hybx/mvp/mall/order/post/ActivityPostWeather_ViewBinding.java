/*
 * Wires ActivityPostWeather's view fields and click handlers to views found under a source view.
 * The constructor looks up each required id and casts it to the field's declared type. For the
 * five clickable ids it installs a debouncing listener that calls the matching activity method,
 * and it keeps those views so unbind can detach their listeners. unbind nulls every bound field
 * and listener reference and refuses a second call.
 */
package com.melvarel.hybx.mvp.mall.order.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPostWeather_ViewBinding<T extends ActivityPostWeather> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These five view references exist only so unbind can remove their listeners. tv_ins_info and
   * tv_ins_items have no field in the activity, so this is the only reference kept to them.
   */
  private View agreeView;

  private View makeSureView;

  private View startDateView;

  private View insInfoView;

  private View insItemsView;

  public ActivityPostWeather_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_blue, "field 'bt_blue' and method 'agree'");
    target.bt_blue = Utils.castView(view, R.id.bt_blue, "field 'bt_blue'", Button.class);
    agreeView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps are collapsed
    // rather than each toggling agreement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_data, "field 'etName'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license_data, "field 'etLicense'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmail'", EditText.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'makeSure'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    makeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStart' and method 'showDateDialog'");
    target.llStart = Utils.castView(view, R.id.ll_start_date, "field 'llStart'", LinearLayout.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDateDialog();
      }
    });
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEnd'", LinearLayout.class);
    // No cast is needed because lineView is declared as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.view, "field 'lineView'");
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date_data, "field 'etStartDate'", EditText.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // This binds a method only; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ins_info, "method 'insInfo'");
    insInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "method 'insItem'");
    insItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_blue = null;
    target.etName = null;
    target.etLicense = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btMoney = null;
    target.btMakeSure = null;
    target.llStart = null;
    target.llEnd = null;
    target.lineView = null;
    target.etStartDate = null;
    target.tvEndDate = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    makeSureView.setOnClickListener(null);
    makeSureView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    insInfoView.setOnClickListener(null);
    insInfoView = null;
    insItemsView.setOnClickListener(null);
    insItemsView = null;

    this.target = null;
  }
}
