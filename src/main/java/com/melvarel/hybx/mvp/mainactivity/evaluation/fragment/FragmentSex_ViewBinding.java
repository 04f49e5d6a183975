/*
 * Connects the sex fragment's two answer views to both its TextView fields and its click handler
 * through a ButterKnife Unbinder. The constructor finds each required view, casts it into the
 * matching field, and installs a debouncing listener that forwards clicks. unbind nulls the
 * fields, detaches the listeners and drops the target, and a repeat call throws.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentSex_ViewBinding<T extends FragmentSex> implements Unbinder {
  protected T target;

  private View viewMale;

  private View viewFemale;

  public FragmentSex_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    // castView throws if the view under tv_male is not a TextView, so the layout must declare it
    // as one.
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    viewMale = view;
    // Debouncing ignores clicks until ButterKnife's posted reset runs, so one tap records one
    // Paper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are cleared before the listeners, so the fragment holds no views
    // after unbinding.
    target.tvMale = null;
    target.tvFemale = null;

    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;

    this.target = null;
  }
}
