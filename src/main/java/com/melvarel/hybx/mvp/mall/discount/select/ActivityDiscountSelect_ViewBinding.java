/*
 * Binds the coupon selection screen: the constructor looks up the required list view
 * prv_discount_select and the sure button tv_discount_sure in the source view and assigns them to
 * the activity's fields, and unbind sets both fields and the target back to null.
 */
package com.melvarel.hybx.mvp.mall.discount.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityDiscountSelect_ViewBinding<T extends ActivityDiscountSelect> implements Unbinder {
  protected T target;

  public ActivityDiscountSelect_ViewBinding(T target, View source) {
    this.target = target;

    target.prvDiscountSelect = Utils.findRequiredViewAsType(source, R.id.prv_discount_select, "field 'prvDiscountSelect'", PRecyclerView.class);
    target.tvDiscountSure = Utils.findRequiredViewAsType(source, R.id.tv_discount_sure, "field 'tvDiscountSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prvDiscountSelect = null;
    target.tvDiscountSure = null;

    this.target = null;
  }
}
