/*
 * Connects MainActivityV2 to its layout. The constructor finds five views by id, casts them and
 * stores them in the activity's fields, then wires the drawer's confirm and clear buttons to
 * filterOK and clearAllOptions. unbind undoes all of this and works only once.
 */
package com.melvarel.hybx.mvp.version2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

public class MainActivityV2_ViewBinding<T extends MainActivityV2> implements Unbinder {
  protected T target;

  private View filterOkView;

  private View filterClearView;

  /**
   * Every lookup is required, so a missing id or a wrong view type fails here, naming the field or
   * method, rather than leaving a null field.
   */
  @UiThread
  public MainActivityV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'navigationBar'", BottomNavigationBar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_cotent_container, "field 'mainContainer'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerLayout'", DrawerLayout.class);
    target.flowProduct = Utils.findRequiredViewAsType(source, R.id.flow_product, "field 'flowProduct'", FlowTagLayout.class);
    target.flowPerson = Utils.findRequiredViewAsType(source, R.id.flow_person, "field 'flowPerson'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_ok, "method 'filterOK'");
    filterOkView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // cannot post the filter event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_clear, "method 'clearAllOptions'");
    filterClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAllOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationBar = null;
    target.mainContainer = null;
    target.drawerLayout = null;
    target.flowProduct = null;
    target.flowPerson = null;

    // The listeners capture target, so they are detached before the view references are dropped,
    // and the views no longer reach the activity.
    filterOkView.setOnClickListener(null);
    filterOkView = null;
    filterClearView.setOnClickListener(null);
    filterClearView = null;

    this.target = null;
  }
}
