/*
 * Connects the income fragment's six answer views and its back view to the single onViewClicked
 * handler through the ButterKnife Unbinder contract. The constructor finds each view in the
 * inflated layout, keeps a reference to it, and installs a DebouncingOnClickListener that forwards
 * the click to the target fragment. unbind reverses this: it removes every listener and drops the
 * view and target references. It can succeed only once per binding.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentFamilyIncome_ViewBinding<T extends FragmentFamilyIncome> implements Unbinder {
  /**
   * The fragment that receives the clicks. unbind sets it to null, and a null value marks the
   * bindings as already released.
   */
  protected T target;

  /**
   * Each view field is kept only so unbind can detach that view's listener later.
   */
  private View viewIncomeNoTen;

  private View viewIncomeTenToTwenty;

  private View viewIncomeTwentyToFifty;

  private View viewIncomeFiftyToHundred;

  private View viewIncomeOneToTwoHundred;

  private View viewIncomeMoreHundred;

  private View viewToLastStep;

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain all seven
   * ids. The description string names what the view was needed for in that error.
   */
  public FragmentFamilyIncome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_income_no_ten, "method 'onViewClicked'");
    viewIncomeNoTen = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until a reset
    // posted to the main thread runs. A quick double tap therefore does not add two answers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views route to the same handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_ten_to_twenty, "method 'onViewClicked'");
    viewIncomeTenToTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_twenty_to_fifty, "method 'onViewClicked'");
    viewIncomeTwentyToFifty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_fifty_to_hundred, "method 'onViewClicked'");
    viewIncomeFiftyToHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_one_to_two_hundred, "method 'onViewClicked'");
    viewIncomeOneToTwoHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_more_hundred, "method 'onViewClicked'");
    viewIncomeMoreHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is bound the same way as the answers and is distinguished only inside the
    // handler.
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
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // fragment.
    viewIncomeNoTen.setOnClickListener(null);
    viewIncomeNoTen = null;
    viewIncomeTenToTwenty.setOnClickListener(null);
    viewIncomeTenToTwenty = null;
    viewIncomeTwentyToFifty.setOnClickListener(null);
    viewIncomeTwentyToFifty = null;
    viewIncomeFiftyToHundred.setOnClickListener(null);
    viewIncomeFiftyToHundred = null;
    viewIncomeOneToTwoHundred.setOnClickListener(null);
    viewIncomeOneToTwoHundred = null;
    viewIncomeMoreHundred.setOnClickListener(null);
    viewIncomeMoreHundred = null;
    viewToLastStep.setOnClickListener(null);
    viewToLastStep = null;

    this.target = null;
  }
}
