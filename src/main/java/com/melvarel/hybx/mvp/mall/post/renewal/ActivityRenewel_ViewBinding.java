/*
 * Connects the renewal activity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field, and attaches debounced click listeners: the expand arrow calls
 * showAllRange, and five other views share onViewClicked. The click-target views are also kept in
 * private fields so unbind can detach their listeners. unbind clears the activity's view fields
 * and listeners, and it can run only once, because a second call throws.
 */
package com.melvarel.hybx.mvp.mall.post.renewal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.mvp.mall.customView.CustomListView;

public class ActivityRenewel_ViewBinding<T extends ActivityRenewel> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These six view fields hold click targets only so that unbind can remove their listeners.
   */
  private View showAllRangeView;

  private View agreeView;

  private View makeSureView;

  private View insItemsView;

  private View customerKnowView;

  private View customerNoticeView;

  /**
   * The description strings name the field or method involved and appear in the error raised when
   * a required view is missing or has the wrong type.
   */
  public ActivityRenewel_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_renewal_insurance_name, "field 'tvInsuranceName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_renewal_companylogo, "field 'ivLogo'", ImageView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_renewal_plan, "field 'tvPlan'", TextView.class);
    target.lvRange = Utils.findRequiredViewAsType(source, R.id.lv_renewal_range, "field 'lvRange'", CustomListView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_renewal_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_renewal_endDate, "field 'tvEndDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_renewal_name, "field 'tvName'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_renewal_licence, "field 'tvLicence'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_renewal_email, "field 'tvEmail'", TextView.class);
    target.rlRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'rlRange'", RelativeLayout.class);
    // The arrow is both a field and a click target, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_show_all_range, "field 'ivShowAllDown' and method 'showAllRange'");
    target.ivShowAllDown = Utils.castView(view, R.id.iv_show_all_range, "field 'ivShowAllDown'", ImageView.class);
    showAllRangeView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just passed on, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllRange();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The agree button and the other views below all share onViewClicked, which tells them
        // apart by view id.
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'onViewClicked'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    makeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views have no field in the activity and are looked up only to take clicks.
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "method 'onViewClicked'");
    insItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_know, "method 'onViewClicked'");
    customerKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_notice, "method 'onViewClicked'");
    customerNoticeView = view;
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
    // Guards against a second unbind, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after it is unbound.
    target.tvInsuranceName = null;
    target.ivLogo = null;
    target.tvPlan = null;
    target.lvRange = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvName = null;
    target.tvLicence = null;
    target.tvEmail = null;
    target.rlRange = null;
    target.ivShowAllDown = null;
    target.btAgree = null;
    target.tvMoney = null;
    target.btMakeSure = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    showAllRangeView.setOnClickListener(null);
    showAllRangeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    makeSureView.setOnClickListener(null);
    makeSureView = null;
    insItemsView.setOnClickListener(null);
    insItemsView = null;
    customerKnowView.setOnClickListener(null);
    customerKnowView = null;
    customerNoticeView.setOnClickListener(null);
    customerNoticeView = null;

    this.target = null;
  }
}
