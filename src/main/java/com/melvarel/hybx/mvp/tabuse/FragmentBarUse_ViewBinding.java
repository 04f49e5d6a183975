/*
 * Finds each bound view by id in the given source view and assigns it to the fragment's fields. It
 * also attaches debouncing click listeners that call the fragment's handlers. unbind() later nulls
 * those fields and removes every listener set here. A view that is missing or of the wrong type
 * makes the constructor throw, with the field or method named in the message.
 */
package com.melvarel.hybx.mvp.tabuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Binds the views of FragmentBarUse and routes clicks to cityPicker, location and insurance, and
 * the long press to openDebug.
 */
public class FragmentBarUse_ViewBinding<T extends FragmentBarUse> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can clear their listeners; the fragment has no field
   * for the location or insurance views.
   */
  private View viewCityPicker;

  private View viewLocation;

  private View viewInsurance;

  @UiThread
  public FragmentBarUse_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    // The city text is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_city_bar_use, "field 'tvLocateCity' and method 'cityPicker'");
    target.tvLocateCity = Utils.castView(view, R.id.tv_city_bar_use, "field 'tvLocateCity'", TextView.class);
    viewCityPicker = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityPicker();
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_weather_xianxing, "field 'tvLimit'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'tvWeather'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.tv_weather_pic, "field 'ivPic'", ImageView.class);
    // Only the click is bound for the locate icon; the fragment keeps no reference to that view.
    view = Utils.findRequiredView(source, R.id.iv_locate_bar_use, "method 'location'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.location();
      }
    });
    // This one view carries both the insurance click and the long press. The long-press result
    // from openDebug() decides whether the click still fires.
    view = Utils.findRequiredView(source, R.id.tv_weather_tell_list, "method 'insurance' and method 'openDebug'");
    viewInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insurance();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.openDebug();
      }
    });
  }

  /**
   * Runs once: it clears the fragment's view fields first, then the listeners, then target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvLocateCity = null;
    target.tvLimit = null;
    target.tvWeather = null;
    target.ivPic = null;

    viewCityPicker.setOnClickListener(null);
    viewCityPicker = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewInsurance.setOnClickListener(null);
    // Both listeners of the shared view are removed, so neither keeps a reference to the fragment.
    viewInsurance.setOnLongClickListener(null);
    viewInsurance = null;

    this.target = null;
  }
}
