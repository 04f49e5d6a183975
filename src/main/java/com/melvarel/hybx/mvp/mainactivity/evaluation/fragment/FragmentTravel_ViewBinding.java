/*
 * Connects five views in the travel layout to FragmentTravel.onViewClicked, and unbind removes
 * those connections. Each view is found by id in source, kept in a field and given a debouncing
 * listener that passes the tapped view on. unbind must run once, after the constructor.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Any subclass of FragmentTravel can be bound by this class.
 */
public class FragmentTravel_ViewBinding<T extends FragmentTravel> implements Unbinder {
  /**
   * Non-null from construction until unbind clears it, so it also records whether bindings are
   * live.
   */
  protected T target;

  private View viewTravelOften;

  private View viewTravelOccasionally;

  private View viewSportHardly;

  private View viewSportNever;

  private View viewToLastStep;

  /**
   * If source lacks any of the five ids, findRequiredView throws IllegalStateException here with
   * "method 'onViewClicked'" in its message.
   */
  public FragmentTravel_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_travel_often, "method 'onViewClicked'");
    viewTravelOften = view;
    // A click that comes before the main thread has processed the previous one is ignored, so a
    // quick double tap records one answer rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_occasionally, "method 'onViewClicked'");
    viewTravelOccasionally = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_hardly, "method 'onViewClicked'");
    viewSportHardly = view;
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
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewTravelOften.setOnClickListener(null);
    viewTravelOften = null;
    viewTravelOccasionally.setOnClickListener(null);
    viewTravelOccasionally = null;
    viewSportHardly.setOnClickListener(null);
    viewSportHardly = null;
    viewSportNever.setOnClickListener(null);
    viewSportNever = null;
    viewToLastStep.setOnClickListener(null);
    viewToLastStep = null;

    // With the listeners removed and all references cleared, the views no longer call into the
    // fragment, and this object holds neither of them.
    this.target = null;
  }
}
