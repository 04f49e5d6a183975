/*
 * Looks up the tab layout and view pager of the insurance fragment by id in a source view and
 * stores them in the target's fields. unbind clears both fields and the target. It works once, and
 * a repeated call throws.
 */
package com.melvarel.hybx.mvp.tabuse.product;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentInsurance_ViewBinding<T extends FragmentInsurance> implements Unbinder {
  protected T target;

  public FragmentInsurance_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_product_fragment_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_fragment_insurance, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
