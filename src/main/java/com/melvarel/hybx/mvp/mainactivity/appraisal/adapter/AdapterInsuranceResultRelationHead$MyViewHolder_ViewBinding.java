/*
 * Fills the background and label TextView fields of an AdapterInsuranceResultRelationHead row
 * holder from its view. unbind releases them and may run only once.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterInsuranceResultRelationHead$MyViewHolder_ViewBinding<T extends AdapterInsuranceResultRelationHead.MyViewHolder> implements Unbinder {
  protected T target;

  public AdapterInsuranceResultRelationHead$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view is found by id within the row and cast to TextView. The quoted field name is used
    // in the error if it is missing.
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head_bg, "field 'tvBg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBg = null;
    target.tvName = null;

    this.target = null;
  }
}
