/*
 * Generated ButterKnife binder for ActivityLoveTreatment. Its constructor looks up the activity's
 * views in the given root view and stores them in the activity's fields. It also attaches
 * debounced click listeners that call the activity's handler methods. It keeps its own reference
 * to each clicked view so that unbind() can later detach every listener and clear the activity's
 * fields, and unbind() may run only once.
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

/**
 * The generic bound lets subclasses of ActivityLoveTreatment reuse this binder, since it only
 * touches fields and methods declared on that type.
 */
public class ActivityLoveTreatment_ViewBinding<T extends ActivityLoveTreatment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it and uses the null as its "already
   * cleared" check.
   */
  protected T target;

  /**
   * Each of these view fields is kept only so unbind() can remove the listener it set; none of
   * them is exposed to the activity.
   */
  private View haveSocialSecurityView;

  private View noSocialSecurityView;

  private View jobTypeView;

  private View cancelView;

  private View loveView;

  private View selectAgeView;

  private View sureView;

  public ActivityLoveTreatment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required id is missing from the layout or has the wrong type, and
    // the quoted description names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_lovetreat_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_lovetreat_name, "field 'tvCompanyName'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_lovetreat_money, "field 'btMoney'", Button.class);
    target.recyPlan = Utils.findRequiredViewAsType(source, R.id.recy_lovetreat_plan, "field 'recyPlan'", RecyclerView.class);
    target.btSelectAge = Utils.findRequiredViewAsType(source, R.id.bt_select_age, "field 'btSelectAge'", TextView.class);
    // When a view is both a field and a click target, it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity' and method 'haveSocialSecurity'");
    target.btHaveSocialSecurity = Utils.castView(view, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity'", Button.class);
    haveSocialSecurityView = view;
    // ButterKnife's debouncing listener drops a further click on any such listener until the
    // current one has been handled, so rapid double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haveSocialSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity' and method 'noSocialSecurity'");
    target.btNoSocialSecurity = Utils.castView(view, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity'", Button.class);
    noSocialSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSocialSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_job_type, "method 'jobTypeUrl'");
    jobTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jobTypeUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The background view_love is wired to the same cancel() as the close icon, so tapping outside
    // the content behaves like pressing close.
    view = Utils.findRequiredView(source, R.id.view_love, "method 'cancel'");
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_age, "method 'selectAge'");
    selectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_love_treatment_sure, "method 'makeSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeSure();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvCompanyName = null;
    target.btMoney = null;
    target.recyPlan = null;
    target.btSelectAge = null;
    target.btHaveSocialSecurity = null;
    target.btNoSocialSecurity = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // closures that capture the activity.
    haveSocialSecurityView.setOnClickListener(null);
    haveSocialSecurityView = null;
    noSocialSecurityView.setOnClickListener(null);
    noSocialSecurityView = null;
    jobTypeView.setOnClickListener(null);
    jobTypeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    selectAgeView.setOnClickListener(null);
    selectAgeView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Cleared last, after every field and listener, so the null check above only passes once the
    // full teardown has happened.
    this.target = null;
  }
}
