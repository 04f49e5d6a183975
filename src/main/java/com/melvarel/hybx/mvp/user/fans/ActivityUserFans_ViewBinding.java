/*
 * Binds ActivityUserFans.recyclerView to the PRecyclerView with id recyclerView_user_fans under a
 * source view, and clears the field again on unbind.
 */
package com.melvarel.hybx.mvp.user.fans;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityUserFans_ViewBinding<T extends ActivityUserFans> implements Unbinder {
  protected T target;

  public ActivityUserFans_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a PRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_user_fans, "field 'recyclerView'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
