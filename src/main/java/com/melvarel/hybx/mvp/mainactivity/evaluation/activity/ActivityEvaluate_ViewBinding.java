/*
 * ButterKnife binding for ActivityEvaluate: the constructor finds the pager, the tag group and the
 * head image in the given root view, assigns them to the activity's fields, and routes back-button
 * clicks through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener, and can run only once.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.mvp.mainactivity.TagsGroup;

public class ActivityEvaluate_ViewBinding<T extends ActivityEvaluate> implements Unbinder {
  protected T target;

  private View viewBack;

  public ActivityEvaluate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpEvaluate = Utils.findRequiredViewAsType(source, R.id.vp_evaluate, "field 'vpEvaluate'", ViewPager.class);
    target.tagsGroup = Utils.findRequiredViewAsType(source, R.id.tags_group, "field 'tagsGroup'", TagsGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_icon_evaluate_who, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpEvaluate = null;
    target.tagsGroup = null;
    target.ivHead = null;

    // Clearing the listener releases the anonymous listener's hold on the target.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
