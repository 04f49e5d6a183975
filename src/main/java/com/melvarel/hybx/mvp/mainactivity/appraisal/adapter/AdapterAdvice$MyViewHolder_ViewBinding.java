/*
 * Binds the two views of an AdapterAdvice row to its holder's fields, and clears them again on
 * unbind. The constructor fills the fields. unbind is allowed once per instance.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterAdvice$MyViewHolder_ViewBinding<T extends AdapterAdvice.MyViewHolder> implements Unbinder {
  protected T target;

  public AdapterAdvice$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row's root view and casts it to the given type.
    // It fails if the view is missing, and the quoted field name goes into that error message.
    target.ivAdvice = Utils.findRequiredViewAsType(source, R.id.iv_advice, "field 'ivAdvice'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_head, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so calling unbind a second time always
    // lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAdvice = null;
    target.tvName = null;

    this.target = null;
  }
}
