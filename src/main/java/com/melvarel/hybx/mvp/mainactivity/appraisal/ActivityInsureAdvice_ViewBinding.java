/*
 * Binds the PRecyclerView with id prv_advice into ActivityInsureAdvice.prvAdvice and throws if the
 * layout lacks it or it has another type. unbind clears that field and the target and throws on a
 * second call.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityInsureAdvice_ViewBinding<T extends ActivityInsureAdvice> implements Unbinder {
  protected T target;

  public ActivityInsureAdvice_ViewBinding(T target, View source) {
    this.target = target;

    target.prvAdvice = Utils.findRequiredViewAsType(source, R.id.prv_advice, "field 'prvAdvice'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prvAdvice = null;

    this.target = null;
  }
}
