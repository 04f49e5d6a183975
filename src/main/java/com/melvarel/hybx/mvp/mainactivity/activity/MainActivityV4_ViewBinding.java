/*
 * Connects a MainActivityV4 to its layout. The constructor looks up six required views by id and
 * stores each in a field of the target. It then attaches debounced click listeners that send the
 * filter-confirm and filter-clear buttons to the target's filterOK and clearAllOptions methods.
 * unbind reverses all of this by nulling those fields, detaching both listeners and dropping the
 * target.
 */
package com.melvarel.hybx.mvp.mainactivity.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

public class MainActivityV4_ViewBinding<T extends MainActivityV4> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the confirm button, because the target has no
   * field for this view.
   */
  private View viewFilterOk;

  private View viewFilterClear;

  public MainActivityV4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is of another type; the
    // quoted text names the field or method in that error.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'navigationBar'", BottomNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerLayout'", DrawerLayout.class);
    target.flowProduct = Utils.findRequiredViewAsType(source, R.id.flow_product, "field 'flowProduct'", FlowTagLayout.class);
    target.flowPerson = Utils.findRequiredViewAsType(source, R.id.flow_person, "field 'flowPerson'", FlowTagLayout.class);
    target.ivMainCorner = Utils.findRequiredViewAsType(source, R.id.iv_main_corner, "field 'ivMainCorner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_ok, "method 'filterOK'");
    viewFilterOk = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // on the confirm button calls filterOK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_clear, "method 'clearAllOptions'");
    viewFilterClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAllOptions();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationBar = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.flowProduct = null;
    target.flowPerson = null;
    target.ivMainCorner = null;

    viewFilterOk.setOnClickListener(null);
    viewFilterOk = null;
    viewFilterClear.setOnClickListener(null);
    viewFilterClear = null;

    this.target = null;
  }
}
