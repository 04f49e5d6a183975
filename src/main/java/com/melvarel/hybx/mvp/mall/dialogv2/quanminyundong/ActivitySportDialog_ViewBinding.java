/*
 * Generated ButterKnife binder for ActivitySportDialog. The constructor looks up each @BindView id
 * in the root view and assigns it to the activity's field. Four of those views also get debounced
 * click listeners, and every listener forwards the clicked view to onViewClicked, which switches
 * on its id. The binder keeps those four views so that unbind() can detach their listeners, clear
 * all the activity's bound fields and mark itself used.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.melvarel.hybx.R;

public class ActivitySportDialog_ViewBinding<T extends ActivitySportDialog> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(), which treats null as already
   * unbound.
   */
  protected T target;

  /**
   * These view fields exist only so unbind() can remove the listeners; they mirror the activity's
   * clickable fields.
   */
  private View blankView;

  private View cancelView;

  private View searchJobInfoView;

  private View makeSureView;

  public ActivitySportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_blank needs no cast, because its field is a plain View, unlike the typed views below.
    view = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank' and method 'onViewClicked'");
    target.viewBlank = view;
    blankView = view;
    // Passing p0 through lets one onViewClicked method serve all four ids; ButterKnife's
    // debouncing ignores a second click until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and assigned; a missing id or wrong type
    // throws during construction.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tvAgeSport = Utils.findRequiredViewAsType(source, R.id.tv_age_sport, "field 'tvAgeSport'", TextView.class);
    target.rlTaibaoAge = Utils.findRequiredViewAsType(source, R.id.rl_taibao_age, "field 'rlTaibaoAge'", LinearLayout.class);
    target.fblPlanSport = Utils.findRequiredViewAsType(source, R.id.fbl_plan_sport, "field 'fblPlanSport'", FlexboxLayout.class);
    target.tvProtectedPlan = Utils.findRequiredViewAsType(source, R.id.tv_protected_plan, "field 'tvProtectedPlan'", TextView.class);
    target.fblTimeSport = Utils.findRequiredViewAsType(source, R.id.fbl_time_sport, "field 'fblTimeSport'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_job_info, "field 'tvSearchJobInfo' and method 'onViewClicked'");
    target.tvSearchJobInfo = Utils.castView(view, R.id.tv_search_job_info, "field 'tvSearchJobInfo'", TextView.class);
    searchJobInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'onViewClicked'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    makeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here instead of failing on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewBlank = null;
    target.ivLogo = null;
    target.tvName = null;
    target.ivCancel = null;
    target.rl1 = null;
    target.tvAgeSport = null;
    target.rlTaibaoAge = null;
    target.fblPlanSport = null;
    target.tvProtectedPlan = null;
    target.fblTimeSport = null;
    target.tvSearchJobInfo = null;
    target.tvMoney = null;
    target.btMakeSure = null;

    // Listeners are detached before the references are dropped, so the views stop referencing the
    // activity through the closures.
    blankView.setOnClickListener(null);
    blankView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchJobInfoView.setOnClickListener(null);
    searchJobInfoView = null;
    makeSureView.setOnClickListener(null);
    makeSureView = null;

    this.target = null;
  }
}
