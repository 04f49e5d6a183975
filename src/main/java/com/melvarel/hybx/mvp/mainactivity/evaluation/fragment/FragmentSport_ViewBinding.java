/*
 * Wires five answer views in a sport question layout to the target fragment's onViewClicked, and
 * later removes that wiring. The constructor finds each view by id in source, keeps it in a field
 * and gives it a debouncing listener that passes the clicked view on. unbind undoes both steps and
 * may be called only once, after construction.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * T only has to be a FragmentSport, so a subclass binds through this same code.
 */
public class FragmentSport_ViewBinding<T extends FragmentSport> implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind sets it to null.
   */
  protected T target;

  private View viewSportOnce;

  private View viewSportTwiceOrMore;

  private View viewSportEveryday;

  private View viewSportNever;

  private View viewToLastStep;

  public FragmentSport_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is missing from source, and the
    // message names onViewClicked. A layout that lacks any of the five ids therefore fails while
    // binding, not on a later click.
    view = Utils.findRequiredView(source, R.id.tv_sport_once, "method 'onViewClicked'");
    viewSportOnce = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with an earlier one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_twice_or_more, "method 'onViewClicked'");
    viewSportTwiceOrMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_everyday, "method 'onViewClicked'");
    viewSportEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_never, "method 'onViewClicked'");
    viewSportNever = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // A second unbind reaches this check and throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewSportOnce.setOnClickListener(null);
    viewSportOnce = null;
    viewSportTwiceOrMore.setOnClickListener(null);
    viewSportTwiceOrMore = null;
    viewSportEveryday.setOnClickListener(null);
    viewSportEveryday = null;
    viewSportNever.setOnClickListener(null);
    viewSportNever = null;
    viewToLastStep.setOnClickListener(null);
    viewToLastStep = null;

    // Once target and every view field are null, this binding object no longer keeps the fragment
    // or its views reachable.
    this.target = null;
  }
}
