/*
 * ButterKnife binding that fills FragmentHome's swipe-refresh container and paged list from the
 * inflated view, and nulls both fields again on unbind.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentHome_ViewBinding<T extends FragmentHome> implements Unbinder {
  protected T target;

  public FragmentHome_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or of another type, naming
    // the field in the message.
    target.srlHomeFragment = Utils.findRequiredViewAsType(source, R.id.srl_home_fragment, "field 'srlHomeFragment'", SwipeRefreshLayout.class);
    target.prvHomeFragment = Utils.findRequiredViewAsType(source, R.id.prv_home_fragment, "field 'prvHomeFragment'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srlHomeFragment = null;
    target.prvHomeFragment = null;

    this.target = null;
  }
}
