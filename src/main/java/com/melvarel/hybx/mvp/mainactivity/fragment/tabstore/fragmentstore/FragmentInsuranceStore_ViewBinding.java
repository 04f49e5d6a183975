/*
 * Connects FragmentInsuranceStore to its layout: the constructor looks up the tab layout and view
 * pager by id, assigns them to the fragment's fields, and wires the search icon to onViewClicked.
 * unbind clears those fields, removes the click listener and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentInsuranceStore_ViewBinding<T extends FragmentInsuranceStore> implements Unbinder {
  protected T target;

  private View search;

  public FragmentInsuranceStore_ViewBinding(final T target, View source) {
    this.target = target;

    target.tlFragmentInsuranceStore = Utils.findRequiredViewAsType(source, R.id.tl_fragment_insurance_store, "field 'tlFragmentInsuranceStore'", TabLayout.class);
    target.vpFragmentInsuranceStore = Utils.findRequiredViewAsType(source, R.id.vp_fragment_insurance_store, "field 'vpFragmentInsuranceStore'", ViewPager.class);
    search = Utils.findRequiredView(source, R.id.iv_search_goods, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens one search screen.
    search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlFragmentInsuranceStore = null;
    target.vpFragmentInsuranceStore = null;

    search.setOnClickListener(null);
    search = null;
    this.target = null;
  }
}
