/*
 * Connects the mortgage fragment's five answer views and its back view to onViewClicked through a
 * ButterKnife Unbinder. The constructor looks up each required view, keeps it, and installs a
 * debouncing click listener that forwards to the fragment. unbind removes each listener and drops
 * the view and target references. After that, a further unbind call throws.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentHouseLoan_ViewBinding<T extends FragmentHouseLoan> implements Unbinder {
  /**
   * The fragment that clicks are forwarded to. A null value means unbind has already run.
   */
  protected T target;

  /**
   * The view fields exist only so unbind can reach each view and clear its listener.
   */
  private View viewLoanNo;

  private View viewLoanHalfHundred;

  private View viewLoanOneHundred;

  private View viewLoanTwoHundred;

  private View viewLoanMoreHundred;

  private View viewToLastStep;

  /**
   * Each lookup throws if its id is absent from source, so binding fails at once if the layout
   * does not define all six ids.
   */
  public FragmentHouseLoan_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_loan_no, "method 'onViewClicked'");
    viewLoanNo = view;
    // Debouncing drops clicks that come in before ButterKnife's posted reset runs, which keeps a
    // fast double tap from recording the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every view calls the same handler, which branches on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_half_hundred, "method 'onViewClicked'");
    viewLoanHalfHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_one_hundred, "method 'onViewClicked'");
    viewLoanOneHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_two_hundred, "method 'onViewClicked'");
    viewLoanTwoHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_more_hundred, "method 'onViewClicked'");
    viewLoanMoreHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view shares the handler. The fragment returns early for its id.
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
    // This guard makes a second unbind fail loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before the field is cleared, so the view no longer holds a route
    // back to the fragment.
    viewLoanNo.setOnClickListener(null);
    viewLoanNo = null;
    viewLoanHalfHundred.setOnClickListener(null);
    viewLoanHalfHundred = null;
    viewLoanOneHundred.setOnClickListener(null);
    viewLoanOneHundred = null;
    viewLoanTwoHundred.setOnClickListener(null);
    viewLoanTwoHundred = null;
    viewLoanMoreHundred.setOnClickListener(null);
    viewLoanMoreHundred = null;
    viewToLastStep.setOnClickListener(null);
    viewToLastStep = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
