/*
 * Binds the four views of a welfare list row to the holder's fields and clears them again on
 * unbind. The constructor runs with the row's root view. unbind nulls the stored target, so only
 * the first call succeeds and a second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterWelfare$ViewHolder_ViewBinding<T extends AdapterWelfare.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterWelfare$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails when the row is created, not later when it is bound.
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    target.tvWelfareName = Utils.findRequiredViewAsType(source, R.id.tv_welfare_name, "field 'tvWelfareName'", TextView.class);
    target.tvWelfareDesc = Utils.findRequiredViewAsType(source, R.id.tv_welfare_desc, "field 'tvWelfareDesc'", TextView.class);
    target.ivWelfareStatus = Utils.findRequiredViewAsType(source, R.id.iv_welfare_status, "field 'ivWelfareStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWelfare = null;
    target.tvWelfareName = null;
    target.tvWelfareDesc = null;
    target.ivWelfareStatus = null;

    this.target = null;
  }
}
