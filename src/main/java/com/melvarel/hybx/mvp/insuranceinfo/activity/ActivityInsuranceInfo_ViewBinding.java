/*
 * Binds the tab strip and the pager of ActivityInsuranceInfo to their views in the layout, and
 * clears them again on unbind.
 */
package com.melvarel.hybx.mvp.insuranceinfo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInsuranceInfo_ViewBinding<T extends ActivityInsuranceInfo> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an error naming the field if the view is missing or has another type,
   * so a layout change shows up at bind time.
   */
  public ActivityInsuranceInfo_ViewBinding(T target, View source) {
    this.target = target;

    target.tlInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.tl_insurance_info, "field 'tlInsuranceInfo'", TabLayout.class);
    target.vpInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.vp_insurance_info, "field 'vpInsuranceInfo'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlInsuranceInfo = null;
    target.vpInsuranceInfo = null;

    // Dropping the target reference lets the activity be collected after it is destroyed.
    this.target = null;
  }
}
