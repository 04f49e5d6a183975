/*
 * Binds the RecyclerView field of FragmentProductCompany to the view with id recyclerView and
 * clears it on unbind.
 */
package com.melvarel.hybx.mvp.tabuse.product.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentProductCompany_ViewBinding<T extends FragmentProductCompany> implements Unbinder {
  protected T target;

  public FragmentProductCompany_ViewBinding(T target, View source) {
    this.target = target;

    // Fails immediately if the layout has no RecyclerView under that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
