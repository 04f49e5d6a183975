/*
 * Connects an ActivityOrderWeather instance to its layout: the constructor looks up each required
 * view under the given root, stores it in the matching target field, and wires four buttons to
 * target methods, and unbind reverses all of that. The four button views are also kept in private
 * fields, so unbind can still remove their click listeners after the target's fields are cleared.
 * The constructor must run first. Unbind may run only once per instance, because a second call
 * finds target null and throws.
 */
package com.melvarel.hybx.mvp.mall.detail.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityOrderWeather_ViewBinding<T extends ActivityOrderWeather> implements Unbinder {
  /**
   * Held until unbind, which sets it to null. That null is what marks the bindings as cleared, and
   * it is what the check at the top of unbind tests.
   */
  protected T target;

  /**
   * Kept apart from target.btRight so the listener can still be removed in unbind after the
   * target's field has been set to null.
   */
  private View btRightView;

  private View btRight1View;

  private View btRight2View;

  private View btRight3View;

  public ActivityOrderWeather_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is absent from source
    // or the view is not of the requested class. A layout missing any of these ids therefore
    // cannot be bound at all.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_time_guide, "field 'tvGuide'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_icon_insurance_company, "field 'ivCompany'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProduct'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_productState, "field 'tvState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_city_data, "field 'tvMoney'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEnd'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBoughtNum = Utils.findRequiredViewAsType(source, R.id.tv_bought_num, "field 'tvBoughtNum'", TextView.class);
    target.tvMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_money_sum, "field 'tvMoneySum'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_money_cost, "field 'tvCost'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // typed field, kept for unbind and given the click listener. The description names both the
    // field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'showDialog'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", Button.class);
    btRightView = view;
    // The debouncing listener lets one click through and ignores further clicks on debounced views
    // until the main thread re-enables them, so a quick double tap calls showDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_1, "field 'btRight1' and method 'call'");
    target.btRight1 = Utils.castView(view, R.id.bt_right_1, "field 'btRight1'", Button.class);
    btRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_2, "field 'btRight2' and method 'reBuy'");
    target.btRight2 = Utils.castView(view, R.id.bt_right_2, "field 'btRight2'", Button.class);
    btRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_3, "field 'btRight3' and method 'toPay'");
    target.btRight3 = Utils.castView(view, R.id.bt_right_3, "field 'btRight3'", Button.class);
    btRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    // Placed after the buttons, but the order does not matter because each lookup reads source on
    // its own.
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_protected_plan_data, "field 'tvPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivCompany = null;
    target.tvProduct = null;
    target.tvState = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvMoney = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvLicense = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvPrice = null;
    target.tvBoughtNum = null;
    target.tvMoneySum = null;
    target.tvCost = null;
    target.tvPayWay = null;
    target.btRight = null;
    target.btRight1 = null;
    target.btRight2 = null;
    target.btRight3 = null;
    target.tvPlan = null;

    // Removing each listener drops the anonymous class, and with it the captured target, so these
    // views no longer hold the activity through them.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btRight1View.setOnClickListener(null);
    btRight1View = null;
    btRight2View.setOnClickListener(null);
    btRight2View = null;
    btRight3View.setOnClickListener(null);
    btRight3View = null;

    // Cleared last, so a later unbind call throws instead of reaching the view fields that are
    // already null.
    this.target = null;
  }
}
