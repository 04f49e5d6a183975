/*
 * Binds the mall layout's PRecyclerView into ActivityInsuranceMall's recyclerView field, failing
 * if the id is absent. unbind() clears the field and target, and a repeated call throws.
 */
package com.melvarel.hybx.mvp.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityInsuranceMall_ViewBinding<T extends ActivityInsuranceMall> implements Unbinder {
  protected T target;

  public ActivityInsuranceMall_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_gold_mall2, "field 'recyclerView'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
