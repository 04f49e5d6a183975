/*
 * Connects ActivityConfirmWeather's annotated fields to views found under a source view, and later
 * undoes that. The constructor uses required lookups, which throw if a view id is absent or has
 * the wrong type, and routes pay-button clicks to payDetail. unbind nulls each field, removes that
 * listener and clears the target, so a second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall.order.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityConfirmWeather_ViewBinding<T extends ActivityConfirmWeather> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the pay button.
   */
  private View payButtonView;

  public ActivityConfirmWeather_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvRiskName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvRiskName'", TextView.class);
    View view;
    // The description names both the field and the method, and it appears in the exception if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'payDetail'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    payButtonView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession, so rapid
    // taps do not build several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payDetail();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivIcon'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_data, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_data, "field 'tvCount'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum_data, "field 'tvSum'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rlCopies = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlCopies'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this is the guard against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRiskName = null;
    target.btPay = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvDate = null;
    target.tvStart = null;
    target.ivIcon = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvSum = null;
    target.btMoney = null;
    target.tvEnd = null;
    target.rlPrice = null;
    target.rlCopies = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    this.target = null;
  }
}
