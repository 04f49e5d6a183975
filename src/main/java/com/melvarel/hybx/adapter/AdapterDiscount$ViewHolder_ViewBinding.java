/*
 * Connects the ten view fields of an AdapterDiscount.ViewHolder to children of one inflated item
 * view, and releases them again. The constructor looks up each field by resource id through
 * ButterKnife's Utils, which fails at once if a view is absent or has another type. The quoted
 * field name is there for that failure message. unbind nulls every field and then the stored
 * holder, so it may run only once per binding.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterDiscount$ViewHolder_ViewBinding<T extends AdapterDiscount.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which marks this binding as spent.
   */
  protected T target;

  public AdapterDiscount$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDiscountSelect = Utils.findRequiredViewAsType(source, R.id.iv_discount_select, "field 'ivDiscountSelect'", ImageView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'tvDiscountInfo'", TextView.class);
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", TextView.class);
    target.tvDiscountDate = Utils.findRequiredViewAsType(source, R.id.tv_discount_date, "field 'tvDiscountDate'", TextView.class);
    target.llDiscountSelect = Utils.findRequiredViewAsType(source, R.id.ll_discount_select, "field 'llDiscountSelect'", LinearLayout.class);
    target.tvDiscountUse = Utils.findRequiredViewAsType(source, R.id.tv_discount_use, "field 'tvDiscountUse'", TextView.class);
    target.ivDiscountTimeOut = Utils.findRequiredViewAsType(source, R.id.iv_discount_time_out, "field 'ivDiscountTimeOut'", ImageView.class);
    target.ivDiscountUsed = Utils.findRequiredViewAsType(source, R.id.iv_discount_used, "field 'ivDiscountUsed'", ImageView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDiscountSelect = null;
    target.tvDiscountMoney = null;
    target.tvDiscountInfo = null;
    target.tvDiscountName = null;
    target.tvDiscountDate = null;
    target.llDiscountSelect = null;
    target.tvDiscountUse = null;
    target.ivDiscountTimeOut = null;
    target.ivDiscountUsed = null;
    target.tvMoneyType = null;

    this.target = null;
  }
}
