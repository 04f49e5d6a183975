/*
 * Fills the image, name, price and description fields of an AdapterRecommend row holder from its
 * view, and clears all four in a single allowed unbind.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterRecommend$MyViewHolder_ViewBinding<T extends AdapterRecommend.MyViewHolder> implements Unbinder {
  protected T target;

  public AdapterRecommend$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is found by id inside the row and cast to its type. The quoted name labels the
    // error raised when a required view is missing.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_insure_advice, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_insure_advice_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so unbinding again always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDesc = null;

    // Dropping the reference lets the holder be collected separately from this binding object.
    this.target = null;
  }
}
