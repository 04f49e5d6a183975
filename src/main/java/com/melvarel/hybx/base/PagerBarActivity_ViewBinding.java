/*
 * Binds PagerBarActivity's views and click handlers from a source view using ButterKnife's
 * helpers, and undoes all of it in unbind. The constructor looks up each view and throws
 * IllegalStateException naming the field or method if a required id is missing. The comment bar
 * and share icon pass clicks through a debouncing listener to clickComment and share.
 */
package com.melvarel.hybx.base;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class PagerBarActivity_ViewBinding<T extends PagerBarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners that were set on these views.
   */
  private View commentView;

  private View shareView;

  public PagerBarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pager_fragment, "field 'mRecyclerView'", PRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_comment_pager_fragment, "field 'llComment' and method 'clickComment'");
    target.llComment = Utils.castView(view, R.id.ll_comment_pager_fragment, "field 'llComment'", RelativeLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.llComment = null;

    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
