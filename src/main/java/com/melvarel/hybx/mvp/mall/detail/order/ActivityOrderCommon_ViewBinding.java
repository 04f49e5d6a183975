/*
 * Copies views from a source layout into the fields of an ActivityOrderCommon target, and hooks
 * six of those views to target methods through ButterKnife's debouncing click listeners. The
 * constructor does every lookup at once. Later, unbind clears each target field, removes the six
 * listeners and drops the target, in that order. Each instance allows only one unbind call,
 * because a second call finds target null and throws.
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

/**
 * The type parameter lets the binding serve ActivityOrderCommon or a subclass. It writes directly
 * into the target's package-visible view fields.
 */
public class ActivityOrderCommon_ViewBinding<T extends ActivityOrderCommon> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each of the six View fields keeps the clicked view itself, so unbind can still remove its
   * listener after the target's own fields have been nulled.
   */
  private View btRightView;

  private View btRight1View;

  private View btRight2View;

  private View btRight3View;

  private View btRight4View;

  private View tvMoreView;

  /**
   * Every lookup is required: ButterKnife's Utils throws if an id is missing from source or the
   * view has the wrong type, naming the field from the description string. A layout lacking any of
   * these ids therefore fails here rather than at first use.
   */
  public ActivityOrderCommon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_time_guide, "field 'tvGuide'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_icon_insurance_company, "field 'ivCompany'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProduct'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_productState, "field 'tvState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_protected_plan_data, "field 'tvPlan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_data, "field 'tvMoney'", TextView.class);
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
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvLicense2 = Utils.findRequiredViewAsType(source, R.id.tv_license2, "field 'tvLicense2'", TextView.class);
    // Clickable views are found as plain View first and cast separately, because the same object
    // goes both into the target field and into btRightView for the listener.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'showDialog'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", Button.class);
    btRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable has run, so
    // a rapid double tap reaches showDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    // The remaining clickable views, including tvMore below, follow the same find, cast, store and
    // listen pattern. Each routes to its own target method: call, reBuy, toPay, toModify and
    // showMore.
    view = Utils.findRequiredView(source, R.id.bt_right_1, "field 'btRight1' and method 'call'");
    target.btRight1 = Utils.castView(view, R.id.bt_right_1, "field 'btRight1'", Button.class);
    btRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_2, "field 'btRight2' and method 'reBuy'");
    target.btRight2 = Utils.castView(view, R.id.bt_right_2, "field 'btRight2'", Button.class);
    btRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_3, "field 'btRight3' and method 'toPay'");
    target.btRight3 = Utils.castView(view, R.id.bt_right_3, "field 'btRight3'", Button.class);
    btRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_4, "field 'btRight4' and method 'toModify'");
    target.btRight4 = Utils.castView(view, R.id.bt_right_4, "field 'btRight4'", Button.class);
    btRight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'showMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMore();
      }
    });
    // These three money fields are plain lookups without listeners, so unbind only has to null the
    // target field for them.
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_data1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_data2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_data3, "field 'tvMoney3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the target from holding references to its views after
    // unbinding.
    target.tvGuide = null;
    target.ivCompany = null;
    target.tvProduct = null;
    target.tvState = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvPlan = null;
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
    target.tvRelationship = null;
    target.tvName2 = null;
    target.tvLicense2 = null;
    target.btRight = null;
    target.btRight1 = null;
    target.btRight2 = null;
    target.btRight3 = null;
    target.btRight4 = null;
    target.tvMore = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;

    // Removing each listener breaks the path from the view to the anonymous listener, and through
    // it to target, which the listener captured as a final parameter.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btRight1View.setOnClickListener(null);
    btRight1View = null;
    btRight2View.setOnClickListener(null);
    btRight2View = null;
    btRight3View.setOnClickListener(null);
    btRight3View = null;
    btRight4View.setOnClickListener(null);
    btRight4View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
