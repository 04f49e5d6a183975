/*
 * Binds the coupon tabs screen: the constructor looks up the required TabLayout tl_discount and
 * ViewPager vp_discount and assigns them to the activity, and unbind clears both fields and the
 * target. A second unbind call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall.discount.show.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityDiscount_ViewBinding<T extends ActivityDiscount> implements Unbinder {
  protected T target;

  public ActivityDiscount_ViewBinding(T target, View source) {
    this.target = target;

    target.tlDiscount = Utils.findRequiredViewAsType(source, R.id.tl_discount, "field 'tlDiscount'", TabLayout.class);
    target.vpDiscount = Utils.findRequiredViewAsType(source, R.id.vp_discount, "field 'vpDiscount'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlDiscount = null;
    target.vpDiscount = null;

    this.target = null;
  }
}
