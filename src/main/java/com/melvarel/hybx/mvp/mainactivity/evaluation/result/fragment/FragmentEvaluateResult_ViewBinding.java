/*
 * Sets FragmentEvaluateResult's prvResult from the inflated view when constructed, and sets it
 * back to null on unbind.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.result.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentEvaluateResult_ViewBinding<T extends FragmentEvaluateResult> implements Unbinder {
  protected T target;

  public FragmentEvaluateResult_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view found there is
    // not a PRecyclerView.
    target.prvResult = Utils.findRequiredViewAsType(source, R.id.PRecy_evaluation_result, "field 'prvResult'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prvResult = null;

    this.target = null;
  }
}
