/*
 * Connects an ActivityCoinV3 to its layout. The constructor looks up each annotated view by id
 * under source, checks its type and stores it in the activity's field, then routes the sign-in
 * button's clicks to signIn(). unbind reverses this by clearing every field and the click
 * listener, so the activity no longer holds the views. It can run only once per binding.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityCoinV3_ViewBinding<T extends ActivityCoinV3> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the sign-in button.
   */
  private View signInView;

  public ActivityCoinV3_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_normal, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_sliding_content, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_sliding_content, "field 'viewpager'", ViewPager.class);
    // The sign-in button feeds both a field and a click method, so it is found once, then cast
    // separately with a description naming both.
    View view = Utils.findRequiredView(source, R.id.bt_signin, "field 'btSignIn' and method 'signIn'");
    target.btSignIn = Utils.castView(view, R.id.bt_signin, "field 'btSignIn'", Button.class);
    signInView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single signIn() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    target.award = Utils.findRequiredViewAsType(source, R.id.tv_award_activity_signIn, "field 'award'", TextView.class);
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt_week1, "field 'bt1'", Button.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt_week2, "field 'bt2'", Button.class);
    target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt_week3, "field 'bt3'", Button.class);
    target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt_week4, "field 'bt4'", Button.class);
    target.bt5 = Utils.findRequiredViewAsType(source, R.id.bt_week5, "field 'bt5'", Button.class);
    target.bt6 = Utils.findRequiredViewAsType(source, R.id.bt_week6, "field 'bt6'", Button.class);
    target.bt7 = Utils.findRequiredViewAsType(source, R.id.bt_week7, "field 'bt7'", Button.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_week1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_week2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_week3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_week4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_week5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_week6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_week7, "field 'iv7'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tablayout = null;
    target.viewpager = null;
    target.btSignIn = null;
    target.award = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.bt5 = null;
    target.bt6 = null;
    target.bt7 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;

    // Removing the listener drops the anonymous class's reference to target before the binding
    // lets go of the view.
    signInView.setOnClickListener(null);
    signInView = null;

    // Clearing target marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
