/*
 * Binds ActivitySplash's views and click handler against a source view in Butter Knife's generated
 * style. The constructor looks up each required id, casts it into the activity's package-private
 * fields and routes clicks on bt_splash to toMainActivity. unbind reverses this and may run only
 * once.
 */
package com.melvarel.hybx.mvp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivitySplash_ViewBinding<T extends ActivitySplash> implements Unbinder {
  protected T target;

  private View viewBt;

  public ActivitySplash_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookups throw when the id is missing or has the wrong type, so the layout
    // must contain all five views.
    target.viewpagerSplash = Utils.findRequiredViewAsType(source, R.id.viewpager_splash, "field 'viewpagerSplash'", ViewPager.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator_splash, "field 'llIndicator'", LinearLayout.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'relativelayout'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.bt_splash, "field 'bt' and method 'toMainActivity'");
    target.bt = Utils.castView(view, R.id.bt_splash, "field 'bt'", Button.class);
    viewBt = view;
    // Debouncing drops rapid repeat clicks, so toMainActivity is not started twice by one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMainActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerSplash = null;
    target.ivSplash = null;
    target.llIndicator = null;
    target.relativelayout = null;
    target.bt = null;

    viewBt.setOnClickListener(null);
    viewBt = null;

    this.target = null;
  }
}
