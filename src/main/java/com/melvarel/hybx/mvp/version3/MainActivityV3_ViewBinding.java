/*
 * Assigns the activity's view fields and the two filter-button click handlers from views found
 * under source, and undoes all of it in unbind. Each lookup is required, so a missing or wrongly
 * typed view fails when binding rather than later as a null. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind works once and throws if called again.
 */
package com.melvarel.hybx.mvp.version3;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

public class MainActivityV3_ViewBinding<T extends MainActivityV3> implements Unbinder {
  protected T target;

  private View viewFilterOk;

  private View viewFilterClear;

  public MainActivityV3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'navigationBar'", BottomNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerLayout'", DrawerLayout.class);
    target.flowProduct = Utils.findRequiredViewAsType(source, R.id.flow_product, "field 'flowProduct'", FlowTagLayout.class);
    target.flowPerson = Utils.findRequiredViewAsType(source, R.id.flow_person, "field 'flowPerson'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_ok, "method 'filterOK'");
    viewFilterOk = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // filterOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_clear, "method 'clearAllOptions'");
    viewFilterClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllOptions();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationBar = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.flowProduct = null;
    target.flowPerson = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    viewFilterOk.setOnClickListener(null);
    viewFilterOk = null;
    viewFilterClear.setOnClickListener(null);
    viewFilterClear = null;

    this.target = null;
  }
}
