/*
 * Binds the background and label TextViews of an AdapterInsuranceAdviceHead row to its holder.
 * Fields are filled on construction and cleared once by unbind.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterInsuranceAdviceHead$MyViewHolder_ViewBinding<T extends AdapterInsuranceAdviceHead.MyViewHolder> implements Unbinder {
  protected T target;

  public AdapterInsuranceAdviceHead$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is by id within the row view, with a cast to TextView. The quoted field name goes
    // into the error raised when the view is absent.
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head_bg, "field 'tvBg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBg = null;
    target.tvName = null;

    this.target = null;
  }
}
