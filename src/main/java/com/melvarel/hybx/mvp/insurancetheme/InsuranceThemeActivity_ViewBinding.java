/*
 * Binds the activity's paged list to prvInsuranceThemeList by id, throwing if the view is missing
 * or is not a PRecyclerView, and clears the field on unbind. A second unbind throws, because the
 * target is nulled after the first one.
 */
package com.melvarel.hybx.mvp.insurancetheme;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class InsuranceThemeActivity_ViewBinding<T extends InsuranceThemeActivity> implements Unbinder {
  protected T target;

  public InsuranceThemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.prvInsuranceThemeList = Utils.findRequiredViewAsType(source, R.id.prv_insurance_theme_list, "field 'prvInsuranceThemeList'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prvInsuranceThemeList = null;

    this.target = null;
  }
}
