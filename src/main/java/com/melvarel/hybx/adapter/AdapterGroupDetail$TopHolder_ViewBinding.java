/*
 * Connects the single title TextView of an AdapterGroupDetail.TopHolder to its row view and clears
 * it on unbind; a second unbind throws because the stored holder is already null.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterGroupDetail$TopHolder_ViewBinding<T extends AdapterGroupDetail.TopHolder> implements Unbinder {
  protected T target;

  public AdapterGroupDetail$TopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_group_detail_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
