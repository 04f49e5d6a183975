/*
 * Connects ActivityLoveDialog to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields and attaches click listeners that call the activity's
 * handlers; unbind undoes all of this. The clickable views are kept in fields so unbind can detach
 * their listeners. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.lovedialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityLoveDialog_ViewBinding<T extends ActivityLoveDialog> implements Unbinder {
  protected T target;

  private View viewLoveSure;

  private View viewLove;

  private View viewStartDate;

  private View viewEndDate;

  private View viewLoveCancel;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source or the view
   * has the wrong type; the quoted text names the field or method in that error.
   */
  public ActivityLoveDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyPlan = Utils.findRequiredViewAsType(source, R.id.recy_love_plan, "field 'recyPlan'", RecyclerView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_love_age, "field 'tvAge'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_love_money, "field 'btMoney'", Button.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_love_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_love_name, "field 'tvCompanyName'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_shiDai_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_shiDai_date, "field 'tv_end_date'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_choose_total_day, "field 'tvTotalDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_love_sure, "method 'makeSure'");
    viewLoveSure = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap does not run makeSure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeSure();
      }
    });
    // view_love, the backdrop, only closes this screen.
    view = Utils.findRequiredView(source, R.id.view_love, "method 'cancel'");
    viewLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_date, "method 'startDate'");
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "method 'endDate'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate();
      }
    });
    // The close icon is the second view wired to cancel.
    view = Utils.findRequiredView(source, R.id.iv_love_cancel, "method 'cancel'");
    viewLoveCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; clearing it at the end makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyPlan = null;
    target.tvAge = null;
    target.btMoney = null;
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tvTotalDay = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewLoveSure.setOnClickListener(null);
    viewLoveSure = null;
    viewLove.setOnClickListener(null);
    viewLove = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewLoveCancel.setOnClickListener(null);
    viewLoveCancel = null;

    this.target = null;
  }
}
