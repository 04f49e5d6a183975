/*
 * Binds the views of an ActivityFamilyDetail screen to its fields and routes taps on six of them
 * to its click method. The constructor looks up each view by id in the given root view and assigns
 * it to a field on the target. It also keeps the six clickable views in its own fields so that
 * unbind can remove their listeners later. The object is built once per layout, and unbind is then
 * called at most once. After unbind, the target's view fields are null and the listeners no longer
 * reach the target.
 */
package com.melvarel.hybx.mvp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

public class ActivityFamilyDetail_ViewBinding<T extends ActivityFamilyDetail> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value marks bindings that are
   * already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners; the target
   * has no field for them.
   */
  private View backView;

  private View familyIconView;

  private View treatmentView;

  private View strickenView;

  private View accidentView;

  private View moneyView;

  public ActivityFamilyDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if no view with this id exists under source, or if it has another type;
    // the quoted string names the field in that error.
    target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_family, "field 'pRecyclerView'", RecyclerView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowtag_family, "field 'flowTagLayout'", FlowTagLayout.class);
    target.ivTreatment = Utils.findRequiredViewAsType(source, R.id.iv_family_treatment, "field 'ivTreatment'", ImageView.class);
    target.ivStricken = Utils.findRequiredViewAsType(source, R.id.iv_family_stricken, "field 'ivStricken'", ImageView.class);
    target.ivAccident = Utils.findRequiredViewAsType(source, R.id.iv_family_accident, "field 'ivAccident'", ImageView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_family_money, "field 'ivMoney'", ImageView.class);
    target.ivDown1 = Utils.findRequiredViewAsType(source, R.id.iv_family_down1, "field 'ivDown1'", ImageView.class);
    target.ivDown2 = Utils.findRequiredViewAsType(source, R.id.iv_family_down2, "field 'ivDown2'", ImageView.class);
    target.ivDown3 = Utils.findRequiredViewAsType(source, R.id.iv_family_down3, "field 'ivDown3'", ImageView.class);
    target.ivDown4 = Utils.findRequiredViewAsType(source, R.id.iv_family_down4, "field 'ivDown4'", ImageView.class);
    target.ivFamilyIcon = Utils.findRequiredViewAsType(source, R.id.iv_family_icon, "field 'ivFamilyIcon'", ImageView.class);
    target.tvFamilyMember = Utils.findRequiredViewAsType(source, R.id.tv_family_member, "field 'tvFamilyMember'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_family_desc, "field 'tvResultDesc'", TextView.class);
    target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tv_family_sort_desc, "field 'tvSortDesc'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_family_realName, "field 'tvRealName'", TextView.class);
    // The same local variable is reused for each clickable view; the "method 'click'" text is only
    // used in the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Every clickable view calls the same click method, so click has to tell the views apart by
    // the View it receives, such as by its id.
    view = Utils.findRequiredView(source, R.id.rl_family_icon, "method 'click'");
    familyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_treatment, "method 'click'");
    treatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_stricken, "method 'click'");
    strickenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_accident, "method 'click'");
    accidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_money, "method 'click'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of failing later on the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pRecyclerView = null;
    target.flowTagLayout = null;
    target.ivTreatment = null;
    target.ivStricken = null;
    target.ivAccident = null;
    target.ivMoney = null;
    target.ivDown1 = null;
    target.ivDown2 = null;
    target.ivDown3 = null;
    target.ivDown4 = null;
    target.ivFamilyIcon = null;
    target.tvFamilyMember = null;
    target.tvResultDesc = null;
    target.tvSortDesc = null;
    target.tvRealName = null;

    // Removing each listener drops the anonymous listener, which holds the target, so the views no
    // longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    familyIconView.setOnClickListener(null);
    familyIconView = null;
    treatmentView.setOnClickListener(null);
    treatmentView = null;
    strickenView.setOnClickListener(null);
    strickenView = null;
    accidentView.setOnClickListener(null);
    accidentView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;

    // Cleared last, so that a later call stops at the check above.
    this.target = null;
  }
}
