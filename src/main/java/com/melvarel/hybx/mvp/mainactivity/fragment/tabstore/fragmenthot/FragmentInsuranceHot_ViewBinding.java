/*
 * Binds the fragment's prvInsuranceStoreType field to the PRecyclerView with id
 * prv_insurance_store_type in the given layout; unbind clears that field and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmenthot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentInsuranceHot_ViewBinding<T extends FragmentInsuranceHot> implements Unbinder {
  protected T target;

  public FragmentInsuranceHot_ViewBinding(T target, View source) {
    this.target = target;

    target.prvInsuranceStoreType = Utils.findRequiredViewAsType(source, R.id.prv_insurance_store_type, "field 'prvInsuranceStoreType'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prvInsuranceStoreType = null;

    this.target = null;
  }
}
