/*
 * Connects ActivityPostOrderExA to its layout. The constructor looks up each annotated field by
 * resource id in the source view and assigns it to the target. For the seven clickable views it
 * also installs a debouncing listener that forwards to onViewClicked, and keeps a reference to
 * each so the listener can be removed later. unbind reverses all of this and must be called at
 * most once.
 */
package com.melvarel.hybx.mvp.mall.post.ascheme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPostOrderExA_ViewBinding<T extends ActivityPostOrderExA> implements Unbinder {
  /**
   * target is non-null between construction and unbind. unbind uses a null target to detect a
   * second call.
   */
  protected T target;

  /**
   * These seven views are held only so that unbind can detach their click listeners.
   */
  private View selectManView;
  private View addLinkManView;
  private View agreeView;
  private View insItemsView;
  private View customerKnowView;
  private View customerNoticeView;
  private View makeSureView;

  public ActivityPostOrderExA_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the description string if the id is missing
    // from the layout, so a layout edit that drops an id breaks binding here.
    target.tvStartDateData = Utils.findRequiredViewAsType(source, R.id.tv_start_date_data, "field 'tvStartDateData'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etNameData = Utils.findRequiredViewAsType(source, R.id.et_name_data_a, "field 'etNameData'", EditText.class);
    View view;
    // Clickable views are looked up untyped first, so the same View can be cast for the field and
    // also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_a, "field 'ivSelectMan' and method 'onViewClicked'");
    target.ivSelectMan = Utils.castView(view, R.id.iv_arrow_down_a, "field 'ivSelectMan'", ImageView.class);
    selectManView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // decides what to do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLicenseData = Utils.findRequiredViewAsType(source, R.id.et_license_data_a, "field 'etLicenseData'", EditText.class);
    target.etPhoneData = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhoneData'", EditText.class);
    target.etEmailData = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmailData'", EditText.class);
    // Every clickable view uses the same wiring pattern and routes to the single onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_add_link_man, "field 'btAddLinkMan' and method 'onViewClicked'");
    target.btAddLinkMan = Utils.castView(view, R.id.bt_add_link_man, "field 'btAddLinkMan'", Button.class);
    addLinkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "field 'tvInsItems' and method 'onViewClicked'");
    target.tvInsItems = Utils.castView(view, R.id.tv_ins_items, "field 'tvInsItems'", TextView.class);
    insItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_know, "field 'tvCustomerKnow' and method 'onViewClicked'");
    target.tvCustomerKnow = Utils.castView(view, R.id.tv_customer_know, "field 'tvCustomerKnow'", TextView.class);
    customerKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_notice, "field 'tvCustomerNotice' and method 'onViewClicked'");
    target.tvCustomerNotice = Utils.castView(view, R.id.tv_customer_notice, "field 'tvCustomerNotice'", TextView.class);
    customerNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The travel, switch and layout-container fields have no click wiring. The activity attaches
    // its own listeners where it needs them.
    target.etTravel = Utils.findRequiredViewAsType(source, R.id.et_travel, "field 'etTravel'", EditText.class);
    target.llTravel = Utils.findRequiredViewAsType(source, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
    target.switchA = Utils.findRequiredViewAsType(source, R.id.switch_a, "field 'switchA'", Switch.class);
    target.llAddLinkMan = Utils.findRequiredViewAsType(source, R.id.ll_add_link_man, "field 'llAddLinkMan'", LinearLayout.class);
    target.llTaps = Utils.findRequiredViewAsType(source, R.id.ll_taps, "field 'llTaps'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 19 bound fields are cleared so the activity no longer holds the views.
    target.tvStartDateData = null;
    target.tvEndDate = null;
    target.etNameData = null;
    target.ivSelectMan = null;
    target.etLicenseData = null;
    target.etPhoneData = null;
    target.etEmailData = null;
    target.btAddLinkMan = null;
    target.btAgree = null;
    target.tvInsItems = null;
    target.tvCustomerKnow = null;
    target.tvCustomerNotice = null;
    target.tvMoney = null;
    target.btMakeSure = null;
    target.etTravel = null;
    target.llTravel = null;
    target.switchA = null;
    target.llAddLinkMan = null;
    target.llTaps = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the target.
    selectManView.setOnClickListener(null);
    selectManView = null;
    addLinkManView.setOnClickListener(null);
    addLinkManView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    insItemsView.setOnClickListener(null);
    insItemsView = null;
    customerKnowView.setOnClickListener(null);
    customerKnowView = null;
    customerNoticeView.setOnClickListener(null);
    customerNoticeView = null;
    makeSureView.setOnClickListener(null);
    makeSureView = null;

    this.target = null;
  }
}
