/*
 * Connects the tab layout and view pager fields of ActivityProductDetailCompany to views found
 * under the given root, and clears them again on unbind.
 */
package com.melvarel.hybx.mvp.tabuse.product.company;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityProductDetailCompany_ViewBinding<T extends ActivityProductDetailCompany> implements Unbinder {
  protected T target;

  public ActivityProductDetailCompany_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or has the wrong type, so the layout
    // must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_product_fragment_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_fragment_insurance, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
