/*
 * Attaches the background and label TextViews of an AdapterInsuranceResultHead row to its holder.
 * It then detaches them in unbind, which works only once.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterInsuranceResultHead$MyViewHolder_ViewBinding<T extends AdapterInsuranceResultHead.MyViewHolder> implements Unbinder {
  protected T target;

  public AdapterInsuranceResultHead$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Looks the view up by id inside the row and casts it to TextView. The quoted name appears in
    // the failure message when the id is missing.
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head_bg, "field 'tvBg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so repeated calls always throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBg = null;
    target.tvName = null;

    this.target = null;
  }
}
