/*
 * Binds the views of ActivityPostOrderV2 from a layout root using Butter Knife helpers. The
 * constructor looks up each required view by id and casts it to the field's declared type. It then
 * stores the view on the activity, and for fifteen views it also installs a debouncing click
 * listener that forwards to a no-argument method on the activity. Those clickable views are also
 * kept in private fields so that unbind can later detach their listeners. The binding is built
 * after the layout exists, and unbind reverses it; calling unbind a second time throws.
 */
package com.melvarel.hybx.mvp.mall.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * T is bounded by the activity type, so the same binding also serves its subclasses. Every field
 * is assigned directly on target, so none of those fields can be private in the activity.
 */
public class ActivityPostOrderV2_ViewBinding<T extends ActivityPostOrderV2> implements Unbinder {
  /**
   * Holds the activity between construction and unbind. Unbind sets it to null, and that null is
   * what makes a second unbind call throw.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove the click listeners. Unbind clears the
   * activity's own fields first, so by then it can no longer reach these views through target.
   */
  private View blueButtonView;

  private View relationshipView;

  private View makeSureView;

  private View dateView;

  private View customerKnowView;

  private View addLinkManView;

  private View insuranceAddressView;

  private View insuranceLinkManArrowView;

  private View jobAView;

  private View addressAView;

  private View assuredLinkManArrowView;

  private View jobView;

  private View addressView;

  private View insItemsView;

  private View customerNoticeView;

  /**
   * source is the root searched for each id. Every lookup is required: a missing id or a view of
   * the wrong class throws IllegalStateException carrying the quoted description. The binding then
   * stops at that point, with the earlier fields already set on target.
   */
  public ActivityPostOrderV2_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that receives both a field and a click listener.
    View view;
    // Plain field bindings find and cast the view in one call; the quoted string only feeds the
    // error message.
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.llRootUser = Utils.findRequiredViewAsType(source, R.id.ll_rootUser_info, "field 'llRootUser'", LinearLayout.class);
    target.llInsurancedUser = Utils.findRequiredViewAsType(source, R.id.ll_insuranceduser_info, "field 'llInsurancedUser'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date_data, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_data, "field 'etName'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license_data, "field 'etLicense'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmail'", EditText.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name_data_2, "field 'etName2'", EditText.class);
    target.etLicense2 = Utils.findRequiredViewAsType(source, R.id.et_license_data_2, "field 'etLicense2'", EditText.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    // Click-bound views are first found as a plain View and cast separately. This lets the same
    // instance be stored on target, kept for unbind and given a listener. The description names
    // both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.bt_blue, "field 'bt_blue' and method 'agree'");
    target.bt_blue = Utils.castView(view, R.id.bt_blue, "field 'bt_blue'", Button.class);
    blueButtonView = view;
    // DebouncingOnClickListener forwards to doClick but drops rapid repeat clicks, so a fast
    // double tap does not call agree twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree();
      }
    });
    // The handlers take no view argument, so showRelationship cannot tell which view fired it.
    view = Utils.findRequiredView(source, R.id.rl_select_relationship, "field 'rl_relationship' and method 'showRelationship'");
    target.rl_relationship = Utils.castView(view, R.id.rl_select_relationship, "field 'rl_relationship'", RelativeLayout.class);
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRelationship();
      }
    });
    target.ll_select_job = Utils.findRequiredViewAsType(source, R.id.ll_select_job, "field 'll_select_job'", LinearLayout.class);
    target.tv_jobtype = Utils.findRequiredViewAsType(source, R.id.tv_jobtype, "field 'tv_jobtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'makeSure'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    makeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeSure();
      }
    });
    // rlDate forwards clicks to showDateDialog, while the start and end date TextViews bound above
    // get no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'showDateDialog'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDateDialog();
      }
    });
    target.tvPerson1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tvPerson1'", TextView.class);
    // setOnClickListener also makes the view clickable, so this TextView fires customerKnow
    // without any clickable attribute in the layout.
    view = Utils.findRequiredView(source, R.id.tv_customer_know, "field 'tvKnow' and method 'customerKnow'");
    target.tvKnow = Utils.castView(view, R.id.tv_customer_know, "field 'tvKnow'", TextView.class);
    customerKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customerKnow();
      }
    });
    // The id bt_add_link_man lands in a field named btSaveOnce and triggers saveOnce. Search by id
    // when tracing this button in the layout.
    view = Utils.findRequiredView(source, R.id.bt_add_link_man, "field 'btSaveOnce' and method 'saveOnce'");
    target.btSaveOnce = Utils.castView(view, R.id.bt_add_link_man, "field 'btSaveOnce'", Button.class);
    addLinkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveOnce();
      }
    });
    target.ll_select_address = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvAddress'", TextView.class);
    target.ll_write_address = Utils.findRequiredViewAsType(source, R.id.ll_write_detailAddress, "field 'll_write_address'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_write_detailAddress, "field 'etDetailAddress'", EditText.class);
    target.llBeneficialOwner = Utils.findRequiredViewAsType(source, R.id.ll_beneficial_owner, "field 'llBeneficialOwner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance_select_address, "field 'llInsuranceAddress' and method 'selectInsuranceAddress'");
    target.llInsuranceAddress = Utils.castView(view, R.id.ll_insurance_select_address, "field 'llInsuranceAddress'", LinearLayout.class);
    insuranceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectInsuranceAddress();
      }
    });
    target.tvInsuranceAddress = Utils.findRequiredViewAsType(source, R.id.tv_insurance_select_address, "field 'tvInsuranceAddress'", TextView.class);
    target.switchA = Utils.findRequiredViewAsType(source, R.id.switch_a, "field 'switchA'", Switch.class);
    target.tvMyself = Utils.findRequiredViewAsType(source, R.id.tv_myself, "field 'tvMyself'", TextView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    // line1 is bound without a cast, so its field type is View and any widget at that id is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivArrowDown3 calls toLinkMan, while ivArrowDown4 further down calls assuredToLinkMan. The
    // two arrows route to different handlers.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_3, "field 'ivArrowDown3' and method 'toLinkMan'");
    target.ivArrowDown3 = Utils.castView(view, R.id.iv_arrow_down_3, "field 'ivArrowDown3'", ImageView.class);
    insuranceLinkManArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLinkMan();
      }
    });
    target.rlToLinkMan = Utils.findRequiredViewAsType(source, R.id.rl_to_link_man, "field 'rlToLinkMan'", RelativeLayout.class);
    target.tvJobtypeA = Utils.findRequiredViewAsType(source, R.id.tv_jobtype_a, "field 'tvJobtypeA'", TextView.class);
    // toSelectJob is wired both here on rl_select_job_a and below on rl_select_job. Because the
    // handler takes no view, both taps reach the same code path.
    view = Utils.findRequiredView(source, R.id.rl_select_job_a, "field 'rlSelectJobA' and method 'toSelectJob'");
    target.rlSelectJobA = Utils.castView(view, R.id.rl_select_job_a, "field 'rlSelectJobA'", RelativeLayout.class);
    jobAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectJob();
      }
    });
    target.llSelectJobA = Utils.findRequiredViewAsType(source, R.id.ll_select_job_a, "field 'llSelectJobA'", LinearLayout.class);
    target.tvSelectAddressA = Utils.findRequiredViewAsType(source, R.id.tv_select_address_a, "field 'tvSelectAddressA'", TextView.class);
    // rlSelectAddressA is bound as a field only; the selectAddress listener sits on
    // ll_select_address_a just below.
    target.rlSelectAddressA = Utils.findRequiredViewAsType(source, R.id.rl_select_address_a, "field 'rlSelectAddressA'", RelativeLayout.class);
    // selectAddress is shared with rl_select_address further down, in the same way that
    // toSelectJob is shared.
    view = Utils.findRequiredView(source, R.id.ll_select_address_a, "field 'llSelectAddressA' and method 'selectAddress'");
    target.llSelectAddressA = Utils.castView(view, R.id.ll_select_address_a, "field 'llSelectAddressA'", LinearLayout.class);
    addressAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.etWriteDetailAddressA = Utils.findRequiredViewAsType(source, R.id.et_write_detailAddress_a, "field 'etWriteDetailAddressA'", EditText.class);
    target.llWriteDetailAddressA = Utils.findRequiredViewAsType(source, R.id.ll_write_detailAddress_a, "field 'llWriteDetailAddressA'", LinearLayout.class);
    target.llIsVisibility = Utils.findRequiredViewAsType(source, R.id.ll_is_visibility, "field 'llIsVisibility'", LinearLayout.class);
    target.rlInsuranceSelectAddress = Utils.findRequiredViewAsType(source, R.id.rl_insurance_select_address, "field 'rlInsuranceSelectAddress'", RelativeLayout.class);
    target.tvInsuranceduserInfo = Utils.findRequiredViewAsType(source, R.id.tv_insuranceduser_info, "field 'tvInsuranceduserInfo'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvRelationsh = Utils.findRequiredViewAsType(source, R.id.tv_relationsh, "field 'tvRelationsh'", TextView.class);
    target.ivArrowDown2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down_2, "field 'ivArrowDown2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_4, "field 'ivArrowDown4' and method 'assuredToLinkMan'");
    target.ivArrowDown4 = Utils.castView(view, R.id.iv_arrow_down_4, "field 'ivArrowDown4'", ImageView.class);
    assuredLinkManArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assuredToLinkMan();
      }
    });
    target.rlToLinkMan2 = Utils.findRequiredViewAsType(source, R.id.rl_to_link_man2, "field 'rlToLinkMan2'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // This second toSelectJob view is kept in jobView, separate from jobAView, so unbind removes
    // each listener on its own.
    view = Utils.findRequiredView(source, R.id.rl_select_job, "field 'rlSelectJob' and method 'toSelectJob'");
    target.rlSelectJob = Utils.castView(view, R.id.rl_select_job, "field 'rlSelectJob'", RelativeLayout.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectJob();
      }
    });
    // This second selectAddress view is kept in addressView, apart from addressAView, for the same
    // reason.
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'selectAddress'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.tvAddLinkMan2 = Utils.findRequiredViewAsType(source, R.id.tv_add_link_man_2, "field 'tvAddLinkMan2'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "field 'tvInsItems' and method 'insItem'");
    target.tvInsItems = Utils.castView(view, R.id.tv_ins_items, "field 'tvInsItems'", TextView.class);
    insItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_notice, "field 'tvCustomerNotice' and method 'insNotice'");
    target.tvCustomerNotice = Utils.castView(view, R.id.tv_customer_notice, "field 'tvCustomerNotice'", TextView.class);
    customerNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insNotice();
      }
    });
    // The last four lookups are plain fields. If any of these ids is missing, every listener above
    // is already installed when the exception is thrown.
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.llTaps = Utils.findRequiredViewAsType(source, R.id.ll_taps, "field 'llTaps'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: it nulls every field set on the activity, removes every listener
   * installed, then drops its own target. The views themselves are not destroyed, only released by
   * this binding.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through target while this.target stays set until
    // the very end.
    T target = this.target;
    // A second call finds this.target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, activity code that reads any of these fields gets null.
    target.llStartDate = null;
    target.llEndDate = null;
    target.llRootUser = null;
    target.llInsurancedUser = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etName = null;
    target.etLicense = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvSelect = null;
    target.etName2 = null;
    target.etLicense2 = null;
    target.btMoney = null;
    target.bt_blue = null;
    target.rl_relationship = null;
    target.ll_select_job = null;
    target.tv_jobtype = null;
    target.btMakeSure = null;
    target.rlDate = null;
    target.tvPerson1 = null;
    target.tvKnow = null;
    target.btSaveOnce = null;
    target.ll_select_address = null;
    target.tvAddress = null;
    target.ll_write_address = null;
    target.etDetailAddress = null;
    target.llBeneficialOwner = null;
    target.llInsuranceAddress = null;
    target.tvInsuranceAddress = null;
    target.switchA = null;
    target.tvMyself = null;
    target.ivArrowDown = null;
    target.line1 = null;
    target.tvName = null;
    target.ivArrowDown3 = null;
    target.rlToLinkMan = null;
    target.tvJobtypeA = null;
    target.rlSelectJobA = null;
    target.llSelectJobA = null;
    target.tvSelectAddressA = null;
    target.rlSelectAddressA = null;
    target.llSelectAddressA = null;
    target.etWriteDetailAddressA = null;
    target.llWriteDetailAddressA = null;
    target.llIsVisibility = null;
    target.rlInsuranceSelectAddress = null;
    target.tvInsuranceduserInfo = null;
    target.line2 = null;
    target.tvRelationsh = null;
    target.ivArrowDown2 = null;
    target.ivArrowDown4 = null;
    target.rlToLinkMan2 = null;
    target.tvJob = null;
    target.rlSelectJob = null;
    target.rlSelectAddress = null;
    target.tvAddLinkMan2 = null;
    target.tvAgree = null;
    target.tvInsItems = null;
    target.tvCustomerNotice = null;
    target.rl5 = null;
    target.scrollview = null;
    target.llBt = null;
    target.llTaps = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity. The order among these pairs does not matter.
    blueButtonView.setOnClickListener(null);
    blueButtonView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    makeSureView.setOnClickListener(null);
    makeSureView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    customerKnowView.setOnClickListener(null);
    customerKnowView = null;
    addLinkManView.setOnClickListener(null);
    addLinkManView = null;
    insuranceAddressView.setOnClickListener(null);
    insuranceAddressView = null;
    insuranceLinkManArrowView.setOnClickListener(null);
    insuranceLinkManArrowView = null;
    jobAView.setOnClickListener(null);
    jobAView = null;
    addressAView.setOnClickListener(null);
    addressAView = null;
    assuredLinkManArrowView.setOnClickListener(null);
    assuredLinkManArrowView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    insItemsView.setOnClickListener(null);
    insItemsView = null;
    customerNoticeView.setOnClickListener(null);
    customerNoticeView = null;

    // Cleared last; this null is the marker the check at the top of unbind looks for.
    this.target = null;
  }
}
