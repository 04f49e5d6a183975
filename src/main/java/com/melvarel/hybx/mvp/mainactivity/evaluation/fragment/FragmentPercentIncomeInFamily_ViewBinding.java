/*
 * Connects the income share fragment's four answer views and its back view to onViewClicked
 * through a ButterKnife Unbinder. The constructor requires each id in the layout, keeps the view,
 * and sets a debouncing click listener that forwards to the fragment. unbind clears each listener
 * and reference and then drops the target, so a repeat call throws.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentPercentIncomeInFamily_ViewBinding<T extends FragmentPercentIncomeInFamily> implements Unbinder {
  /**
   * The receiving fragment. unbind sets it to null, and the null check there relies on that.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View viewPercentNoTwenty;

  private View viewPercentTwentyToForty;

  private View viewPercentFortyToSeventy;

  private View viewIncomeMoreThanSeventy;

  private View viewToLastStep;

  /**
   * Each findRequiredView call throws if its id is missing, so a layout without any one of the
   * five ids fails during binding.
   */
  public FragmentPercentIncomeInFamily_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_percent_no_twenty, "method 'onViewClicked'");
    viewPercentNoTwenty = view;
    // Debouncing ignores clicks on ButterKnife listeners until a reset posted to the main thread
    // runs, so one tap records one answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every view forwards to the one handler, which branches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent_twenty_to_forty, "method 'onViewClicked'");
    viewPercentTwentyToForty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent_forty_to_seventy, "method 'onViewClicked'");
    viewPercentFortyToSeventy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_more_than_seventy, "method 'onViewClicked'");
    viewIncomeMoreThanSeventy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is wired like the answers and handled by id in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_to_last_step, "method 'onViewClicked'");
    viewToLastStep = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are cleared before the fields, so the views stop forwarding clicks to the
    // fragment.
    viewPercentNoTwenty.setOnClickListener(null);
    viewPercentNoTwenty = null;
    viewPercentTwentyToForty.setOnClickListener(null);
    viewPercentTwentyToForty = null;
    viewPercentFortyToSeventy.setOnClickListener(null);
    viewPercentFortyToSeventy = null;
    viewIncomeMoreThanSeventy.setOnClickListener(null);
    viewIncomeMoreThanSeventy = null;
    viewToLastStep.setOnClickListener(null);
    viewToLastStep = null;

    // Done last, which arms the guard for any later call.
    this.target = null;
  }
}
