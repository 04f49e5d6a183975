/*
 * Wires an ActivityBarUse to its layout. The constructor looks up six required views by id and
 * fills the matching fields. It also attaches click listeners to the city label and the
 * insurance-company text, which call cityPicker and insurance. unbind reverses all of this by
 * clearing the fields and the two listeners, and it refuses to run twice.
 */
package com.melvarel.hybx.mvp.tabuse.usev4;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBarUse_ViewBinding<T extends ActivityBarUse> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the fields
   * are cleared.
   */
  private View cityView;

  private View insuranceView;

  public ActivityBarUse_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View and then cast, so the same instance both fills tvLocateCity
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_city_bar_use, "field 'tvLocateCity' and method 'cityPicker'");
    target.tvLocateCity = Utils.castView(view, R.id.tv_city_bar_use, "field 'tvLocateCity'", TextView.class);
    cityView = view;
    // Debouncing ignores a tap that comes right after another, so a double tap opens the picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityPicker();
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_weather_xianxing, "field 'tvLimit'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'tvWeather'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.tv_weather_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_weather_tell_list, "field 'tvCompany' and method 'insurance'");
    target.tvCompany = Utils.castView(view, R.id.tv_weather_tell_list, "field 'tvCompany'", TextView.class);
    insuranceView = view;
    // The insurance text gets the same debounced wiring, calling insurance instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insurance();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvLocateCity = null;
    target.tvLimit = null;
    target.tvWeather = null;
    target.ivPic = null;
    target.tvCompany = null;

    cityView.setOnClickListener(null);
    cityView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;

    this.target = null;
  }
}
