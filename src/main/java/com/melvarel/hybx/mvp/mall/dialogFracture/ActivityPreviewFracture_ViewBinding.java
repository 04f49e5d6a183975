/*
 * Binds the views of ActivityPreviewFracture's layout into the target's fields and routes clicks
 * to its methods. The constructor looks up each id in source and casts views that have fields. For
 * every clickable view it installs a debounced listener that calls a target method, and it keeps
 * that view in a private field. unbind later nulls every target field and removes each kept
 * listener. A second unbind throws, because the target reference is cleared at the end of the
 * first.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPreviewFracture_ViewBinding<T extends ActivityPreviewFracture> implements
        Unbinder {
  /**
   * The target is non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each view field below holds a view whose listener was set. For the close, date, job type and
   * order views the target has no field, so these are the only references unbind can use to detach
   * them.
   */
  private View viewBtn5060;

  private View viewBtn6170;

  private View viewBtn7180;

  private View viewBtn8190;

  private View viewBtn606;

  private View viewBtn717;

  private View viewBtn2030;

  private View viewBtn3140;

  private View viewBlank;

  private View viewStartDate;

  private View viewEndDate;

  private View viewMakeSure;

  private View viewJobTypeUrl;

  private View viewBtnOnce;

  private View viewBtnYearly;

  private View viewCancel;

  /**
   * Every lookup uses the required form, which throws with the quoted description if the id is not
   * in source. Construction therefore either binds everything or fails.
   */
  public ActivityPreviewFracture_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused local that holds each clickable view between lookup, cast and listener setup.
    View view;
    // Views with no click handler are found and cast in one step.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivCompany'", ImageView.class);
    target.tvProcuctName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvProcuctName'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_protected_plan, "field 'tvPlan'", TextView.class);
    target.recyclerViewSchema = Utils.findRequiredViewAsType(source, R.id.recyclerView_schame, "field 'recyclerViewSchema'", RecyclerView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    // Views that have both a field and a click method are looked up uncast first. The raw view is
    // kept for its listener, and castView assigns the typed field.
    view = Utils.findRequiredView(source, R.id.btn_50_60, "field 'btn_50_60' and method 'click5060Age'");
    target.btn_50_60 = Utils.castView(view, R.id.btn_50_60, "field 'btn_50_60'", Button.class);
    viewBtn5060 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click5060Age();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_61_70, "field 'btn_61_70' and method 'click6170Age'");
    target.btn_61_70 = Utils.castView(view, R.id.btn_61_70, "field 'btn_61_70'", Button.class);
    viewBtn6170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click6170Age();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_71_80, "field 'btn_71_80' and method 'click7180Age'");
    target.btn_71_80 = Utils.castView(view, R.id.btn_71_80, "field 'btn_71_80'", Button.class);
    viewBtn7180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click7180Age();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_81_90, "field 'btn_81_90' and method 'click8190Age'");
    target.btn_81_90 = Utils.castView(view, R.id.btn_81_90, "field 'btn_81_90'", Button.class);
    viewBtn8190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click8190Age();
      }
    });
    // The same field, listener and kept-view pattern repeats for the remaining age buttons, each
    // with its own target method.
    view = Utils.findRequiredView(source, R.id.btn_60_6, "field 'btn_60_6' and method 'clickSix'");
    target.btn_60_6 = Utils.castView(view, R.id.btn_60_6, "field 'btn_60_6'", Button.class);
    viewBtn606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSix();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_7_17, "field 'btn_7_17' and method 'clickSeven'");
    target.btn_7_17 = Utils.castView(view, R.id.btn_7_17, "field 'btn_7_17'", Button.class);
    viewBtn717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSeven();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_20_30, "field 'btn_20_30' and method 'clickPregnantSmall'");
    target.btn_20_30 = Utils.castView(view, R.id.btn_20_30, "field 'btn_20_30'", Button.class);
    viewBtn2030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPregnantSmall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_31_40, "field 'btn_31_40' and method 'clickPregnantOld'");
    target.btn_31_40 = Utils.castView(view, R.id.btn_31_40, "field 'btn_31_40'", Button.class);
    viewBtn3140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPregnantOld();
      }
    });
    // Container layouts are bound without listeners; whatever shows or hides them lives in the
    // target.
    target.ll_old = Utils.findRequiredViewAsType(source, R.id.ll_old_insurance_age, "field 'll_old'", LinearLayout.class);
    target.ll_children = Utils.findRequiredViewAsType(source, R.id.ll_children_insurance_age, "field 'll_children'", LinearLayout.class);
    target.ll_pregnant = Utils.findRequiredViewAsType(source, R.id.ll_pregnant_insurance_age, "field 'll_pregnant'", LinearLayout.class);
    target.rl_jobType = Utils.findRequiredViewAsType(source, R.id.rl_jobType, "field 'rl_jobType'", RelativeLayout.class);
    target.rl_shiDai = Utils.findRequiredViewAsType(source, R.id.rl_age_shiDai, "field 'rl_shiDai'", RelativeLayout.class);
    target.tv_shiDai = Utils.findRequiredViewAsType(source, R.id.tv_age_shiDai, "field 'tv_shiDai'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_shiDai_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_shiDai_date, "field 'tv_end_date'", TextView.class);
    target.rl_protected_plan = Utils.findRequiredViewAsType(source, R.id.rl_protected_plan, "field 'rl_protected_plan'", RelativeLayout.class);
    target.rlInsuredAge = Utils.findRequiredViewAsType(source, R.id.rl_insured_age, "field 'rlInsuredAge'", RelativeLayout.class);
    target.rlRangeShiDai = Utils.findRequiredViewAsType(source, R.id.rl_range_shiDai, "field 'rlRangeShiDai'", RelativeLayout.class);
    target.rlDateRangeShiDai = Utils.findRequiredViewAsType(source, R.id.rl_shiDai_date_range, "field 'rlDateRangeShiDai'", RelativeLayout.class);
    // The grid and the total-day text are read from the layout but receive no listener here.
    target.gvRange = Utils.findRequiredViewAsType(source, R.id.gv_range, "field 'gvRange'", GridView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_choose_total_day, "field 'tvTotalDay'", TextView.class);
    target.rlOnceOrYearly = Utils.findRequiredViewAsType(source, R.id.rl_once_or_yearly, "field 'rlOnceOrYearly'", RelativeLayout.class);
    // The once and yearly buttons follow the same pattern, and each calls its own target method.
    view = Utils.findRequiredView(source, R.id.btn_once, "field 'btnOnce' and method 'clickOnce'");
    target.btnOnce = Utils.castView(view, R.id.btn_once, "field 'btnOnce'", Button.class);
    viewBtnOnce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnce();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yearly, "field 'btnYearly' and method 'clickYearly'");
    target.btnYearly = Utils.castView(view, R.id.btn_yearly, "field 'btnYearly'", Button.class);
    viewBtnYearly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYearly();
      }
    });
    // These views exist only to trigger a method, so the description names no field and nothing is
    // assigned on the target.
    view = Utils.findRequiredView(source, R.id.tv_jobType_url, "method 'jobType'");
    viewJobTypeUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jobType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_post_order, "method 'toPostOrder'");
    viewMakeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPostOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'cancelDialog'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // iv_close and bt_close1042 both route to cancelDialog, so either one closes through the same
    // method.
    view = Utils.findRequiredView(source, R.id.bt_close1042, "method 'cancelDialog'");
    viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // The start and end date rows are bound the same way and call startDate and endDate.
    view = Utils.findRequiredView(source, R.id.rl_start_shiDai_date, "method 'startDate'");
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_shiDai_date, "method 'endDate'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endDate();
      }
    });
  }

  /**
   * The order is: clear the target's fields, detach each listener, then drop the target reference
   * last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The guard depends on the target being nulled at the end of a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the target from keeping views after unbind.
    target.ivCompany = null;
    target.tvProcuctName = null;
    target.tvPlan = null;
    target.recyclerViewSchema = null;
    target.tvPeriod = null;
    target.btMoney = null;
    target.btn_50_60 = null;
    target.btn_61_70 = null;
    target.btn_71_80 = null;
    target.btn_81_90 = null;
    target.btn_60_6 = null;
    target.btn_7_17 = null;
    target.btn_20_30 = null;
    target.btn_31_40 = null;
    target.ll_old = null;
    target.ll_children = null;
    target.ll_pregnant = null;
    target.rl_jobType = null;
    target.rl_shiDai = null;
    target.tv_shiDai = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.rl_protected_plan = null;
    target.rlInsuredAge = null;
    target.rlRangeShiDai = null;
    target.rlDateRangeShiDai = null;
    target.gvRange = null;
    target.tvTotalDay = null;
    target.rlOnceOrYearly = null;
    target.btnOnce = null;
    target.btnYearly = null;

    // Each kept view is non-null here, because the constructor assigned all of them or threw. Its
    // listener is removed before the reference is dropped.
    viewBtn5060.setOnClickListener(null);
    viewBtn5060 = null;
    viewBtn6170.setOnClickListener(null);
    viewBtn6170 = null;
    viewBtn7180.setOnClickListener(null);
    viewBtn7180 = null;
    viewBtn8190.setOnClickListener(null);
    viewBtn8190 = null;
    viewBtn606.setOnClickListener(null);
    viewBtn606 = null;
    viewBtn717.setOnClickListener(null);
    viewBtn717 = null;
    viewBtn2030.setOnClickListener(null);
    viewBtn2030 = null;
    viewBtn3140.setOnClickListener(null);
    viewBtn3140 = null;
    viewBtnOnce.setOnClickListener(null);
    viewBtnOnce = null;
    viewBtnYearly.setOnClickListener(null);
    viewBtnYearly = null;
    viewJobTypeUrl.setOnClickListener(null);
    viewJobTypeUrl = null;
    viewMakeSure.setOnClickListener(null);
    viewMakeSure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;

    // This is set last so the guard at the top rejects any later call.
    this.target = null;
  }
}
