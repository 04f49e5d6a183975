/*
 * Binds FragmentQuestion's swipe layout and answer list by id on construction, and fails if either
 * view is missing or of another type; unbind sets both fields and the target to null.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentQuestion_ViewBinding<T extends FragmentQuestion> implements Unbinder {
  protected T target;

  public FragmentQuestion_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_question, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_question, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recy = null;

    this.target = null;
  }
}
