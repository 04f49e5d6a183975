/*
 * ButterKnife binding for ActivityResult: the constructor finds PRecy_evaluation_result in the
 * source view and assigns it to pRecyclerView, failing if it is absent or of the wrong type, and
 * unbind clears it.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityResult_ViewBinding<T extends ActivityResult> implements Unbinder {
  protected T target;

  public ActivityResult_ViewBinding(T target, View source) {
    this.target = target;

    target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.PRecy_evaluation_result, "field 'pRecyclerView'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pRecyclerView = null;

    this.target = null;
  }
}
