/*
 * Connects ActivityDialogWeatherV2's annotated view fields to views found by ID in the inflated
 * layout and installs click listeners that call its annotated methods. The constructor looks up
 * each view through Butterknife's Utils helpers. These fail when a required ID is missing and use
 * the quoted description in the error. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind may run only once: it clears the target's view fields and
 * the listeners, and a second call throws.
 */
package com.melvarel.hybx.mvp.mall.dialogWeather;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Generic over the activity type, so the binder accepts ActivityDialogWeatherV2 or a subclass.
 */
public class ActivityDialogWeatherV2_ViewBinding<T extends ActivityDialogWeatherV2> implements Unbinder {
  protected T target;

  /**
   * These view references are held only so unbind can remove their listeners.
   */
  private View viewLlProvince;

  private View viewLlCity;

  private View viewLlDate;

  private View viewBtMakeSure;

  private View viewTvMinusNum;

  private View viewTvAddNum;

  private View viewIvCancel;

  private View viewBlank;

  public ActivityDialogWeatherV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the view is absent or of another
    // type.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_dialog, "field 'tvNum'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // findRequiredView followed by castView is used where one view serves both a field and a click
    // method, so the same view also receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_province_picker, "field 'llProvince' and method 'showProvinceList'");
    target.llProvince = Utils.castView(view, R.id.ll_province_picker, "field 'llProvince'", LinearLayout.class);
    viewLlProvince = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProvinceList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_picker, "field 'llCity' and method 'showCityList'");
    target.llCity = Utils.castView(view, R.id.ll_city_picker, "field 'llCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCityList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'showDatePicker'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'next'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    viewBtMakeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The minus and plus controls have no field; only their views are stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_minus_num, "method 'minus'");
    viewTvMinusNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "method 'add'");
    viewTvAddNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // Both the close icon and the view_blank area end the screen through cancelDialog.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_blank, "method 'cancelDialog'");
    viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binder stops referencing the activity.
    this.target = null;

    target.tvCity = null;
    target.tvDate = null;
    target.tvRange = null;
    target.tvStandard = null;
    target.tvStation = null;
    target.tvNum = null;
    target.btMoney = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvProvince = null;
    target.llProvince = null;
    target.llCity = null;
    target.llDate = null;
    target.btMakeSure = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewLlProvince.setOnClickListener(null);
    viewLlProvince = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewBtMakeSure.setOnClickListener(null);
    viewBtMakeSure = null;
    viewTvMinusNum.setOnClickListener(null);
    viewTvMinusNum = null;
    viewTvAddNum.setOnClickListener(null);
    viewTvAddNum = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewBlank.setOnClickListener(null);
    viewBlank = null;
  }
}
