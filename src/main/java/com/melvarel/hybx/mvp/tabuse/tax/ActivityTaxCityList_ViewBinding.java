/*
 * Connects an ActivityTaxCityList to its two RecyclerViews. The constructor looks both up by id in
 * the given root view and stores them in the activity's fields, and unbind clears those fields
 * again.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityTaxCityList_ViewBinding<T extends ActivityTaxCityList> implements Unbinder {
  protected T target;

  public ActivityTaxCityList_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewHot = null;
    target.recyclerViewList = null;

    this.target = null;
  }
}
