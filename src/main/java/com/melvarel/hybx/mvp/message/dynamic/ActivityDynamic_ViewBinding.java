/*
 * Binds ActivityDynamic's mRecyclerView to the required view with id recyclerview_activity_dynamic
 * found under the source view, and nulls that field and its own target reference on unbind.
 */
package com.melvarel.hybx.mvp.message.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityDynamic_ViewBinding<T extends ActivityDynamic> implements Unbinder {
  protected T target;

  public ActivityDynamic_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_activity_dynamic, "field 'mRecyclerView'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
