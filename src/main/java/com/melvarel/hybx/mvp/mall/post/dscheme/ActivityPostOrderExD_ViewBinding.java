/*
 * Wires an ActivityPostOrderExD screen to its layout. The constructor looks up each widget in the
 * source view by resource id and stores it in the matching field of the target. It also attaches
 * click listeners that all forward to target.onViewClicked. Views that get a listener are also
 * kept in private fields of this binder, so unbind can detach those listeners later. unbind clears
 * the target's widget fields, removes every listener and drops the target reference, and a second
 * call throws.
 */
package com.melvarel.hybx.mvp.mall.post.dscheme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Implements Unbinder so the owner can release every view reference and click handler through one
 * unbind call; the type bound lets the same binder work with any subtype of ActivityPostOrderExD.
 */
public class ActivityPostOrderExD_ViewBinding<T extends ActivityPostOrderExD> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; it is null afterward, and unbind uses that null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can call setOnClickListener(null) on them; the
   * target's own fields are cleared separately, and one of these views (cardValidityBeibaoView)
   * has no target field at all.
   */
  private View arrowDownView3;

  private View selectRelationshipView;

  private View arrowDownView4;

  private View selectJobToubaoView;

  private View addLinkManView;

  private View agreeView;

  private View insItemsView;

  private View customerKnowView;

  private View customerNoticeView;

  private View makeSureView;

  private View chooseBankView;

  private View cardValidityView;

  private View cardValidityBeibaoView;

  /**
   * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw an
   * exception naming the quoted field or method when the id is absent from source or the view has
   * the wrong class. A layout missing any of these ids therefore cannot be bound, and source must
   * be a root that contains every id used here.
   */
  public ActivityPostOrderExD_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable widget; it holds the raw lookup result so the
    // same instance can be cast into the target field, saved in a binder field and given its
    // listener.
    View view;
    target.tvStartDateData = Utils.findRequiredViewAsType(source, R.id.tv_start_date_data, "field 'tvStartDateData'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etNameData = Utils.findRequiredViewAsType(source, R.id.et_name_data_a, "field 'etNameData'", EditText.class);
    // For clickable widgets the lookup and the cast are separate steps: findRequiredView returns a
    // plain View, and castView then checks that it is an ImageView before it is assigned to
    // ivArrowDown3.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_a, "field 'ivArrowDown3' and method 'onViewClicked'");
    target.ivArrowDown3 = Utils.castView(view, R.id.iv_arrow_down_a, "field 'ivArrowDown3'", ImageView.class);
    arrowDownView3 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onViewClicked once. The anonymous class captures the constructor's final target
    // parameter rather than this.target, which is why unbind has to detach it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget forwards here with the clicked view as p0, so onViewClicked has
        // to tell the thirteen sources apart from that view alone.
        target.onViewClicked(p0);
      }
    });
    target.etLicenseData = Utils.findRequiredViewAsType(source, R.id.et_license_data_a, "field 'etLicenseData'", EditText.class);
    target.etPhoneData = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhoneData'", EditText.class);
    target.etEmailData = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmailData'", EditText.class);
    // rlSelectRelationship is cast to LinearLayout; changing that widget's type in the layout
    // without changing this cast makes construction of the binder fail.
    view = Utils.findRequiredView(source, R.id.item_ll_insured_select_relationship, "field 'rlSelectRelationship' and method 'onViewClicked'");
    target.rlSelectRelationship = Utils.castView(view, R.id.item_ll_insured_select_relationship, "field 'rlSelectRelationship'", LinearLayout.class);
    selectRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameData2 = Utils.findRequiredViewAsType(source, R.id.et_name_data_b, "field 'etNameData2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_b, "field 'ivArrowDown4' and method 'onViewClicked'");
    target.ivArrowDown4 = Utils.castView(view, R.id.iv_arrow_down_b, "field 'ivArrowDown4'", ImageView.class);
    arrowDownView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLicenseData2 = Utils.findRequiredViewAsType(source, R.id.et_license_data_b, "field 'etLicenseData2'", EditText.class);
    target.llJobToubao = Utils.findRequiredViewAsType(source, R.id.ll_job_toubao, "field 'llJobToubao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_job_toubao, "field 'rlSelectJobToubao' and method 'onViewClicked'");
    target.rlSelectJobToubao = Utils.castView(view, R.id.rl_select_job_toubao, "field 'rlSelectJobToubao'", RelativeLayout.class);
    selectJobToubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressContractFixed = Utils.findRequiredViewAsType(source, R.id.ll_address_contract_fixed, "field 'llAddressContractFixed'", LinearLayout.class);
    target.tvAddressContractFixed = Utils.findRequiredViewAsType(source, R.id.tv_address_contract_fixed, "field 'tvAddressContractFixed'", TextView.class);
    target.etWriteDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_write_detailAddress, "field 'etWriteDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_link_man, "field 'btAddLinkMan' and method 'onViewClicked'");
    target.btAddLinkMan = Utils.castView(view, R.id.bt_add_link_man, "field 'btAddLinkMan'", Button.class);
    addLinkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "field 'tvInsItems' and method 'onViewClicked'");
    target.tvInsItems = Utils.castView(view, R.id.tv_ins_items, "field 'tvInsItems'", TextView.class);
    insItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_know, "field 'tvCustomerKnow' and method 'onViewClicked'");
    target.tvCustomerKnow = Utils.castView(view, R.id.tv_customer_know, "field 'tvCustomerKnow'", TextView.class);
    customerKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_notice, "field 'tvCustomerNotice' and method 'onViewClicked'");
    target.tvCustomerNotice = Utils.castView(view, R.id.tv_customer_notice, "field 'tvCustomerNotice'", TextView.class);
    customerNoticeView = view;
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
    // Fields bound with findRequiredViewAsType get no handler and need no binder field; below,
    // only llChooseBank, rlCardValidity and the last view are clickable.
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.item_tv_relation_insured, "field 'tvRelationship'", TextView.class);
    target.tvJobSelectToubao = Utils.findRequiredViewAsType(source, R.id.tv_job_select_toubao, "field 'tvJobSelectToubao'", TextView.class);
    target.llRenewalBank = Utils.findRequiredViewAsType(source, R.id.ll_d_renewal_bank, "field 'llRenewalBank'", LinearLayout.class);
    target.llHeightWeight = Utils.findRequiredViewAsType(source, R.id.ll_d_height_weight, "field 'llHeightWeight'", LinearLayout.class);
    target.llHeightWeight2 = Utils.findRequiredViewAsType(source, R.id.ll_d_height_weight2, "field 'llHeightWeight2'", LinearLayout.class);
    target.llInsured = Utils.findRequiredViewAsType(source, R.id.ll_d_insured, "field 'llInsured'", LinearLayout.class);
    target.etWeightInsured = Utils.findRequiredViewAsType(source, R.id.et_d_weight, "field 'etWeightInsured'", EditText.class);
    target.etHeightInsured = Utils.findRequiredViewAsType(source, R.id.et_d_height, "field 'etHeightInsured'", EditText.class);
    target.etWeightPolicy = Utils.findRequiredViewAsType(source, R.id.et_d_weight2, "field 'etWeightPolicy'", EditText.class);
    target.etHeightPolicy = Utils.findRequiredViewAsType(source, R.id.et_d_height2, "field 'etHeightPolicy'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_d_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_renewal_bank, "field 'llChooseBank' and method 'onViewClicked'");
    target.llChooseBank = Utils.castView(view, R.id.ll_choose_renewal_bank, "field 'llChooseBank'", LinearLayout.class);
    chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_d_bank_card, "field 'etBankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_card_validity_select_job_toubao, "field 'rlCardValidity' and method 'onViewClicked'");
    target.rlCardValidity = Utils.castView(view, R.id.rl_card_validity_select_job_toubao, "field 'rlCardValidity'", RelativeLayout.class);
    cardValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_d, "field 'switchButton'", Switch.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.llMyself = Utils.findRequiredViewAsType(source, R.id.ll_myself, "field 'llMyself'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSaveMan = Utils.findRequiredViewAsType(source, R.id.tv_save_man, "field 'tvSaveMan'", TextView.class);
    // This view is bound only for its click: the description names a method but no field, so the
    // target receives its clicks without holding a reference, and cardValidityBeibaoView is the
    // only place it is stored.
    view = Utils.findRequiredView(source, R.id.rl_card_validity_select_job_beibao, "method 'onViewClicked'");
    cardValidityBeibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. The target check comes first so a second call
   * fails before touching anything. The target's widget fields are nulled next, then each saved
   * view loses its listener, and this.target is cleared last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block, any code in the target that reads these widget fields sees null instead of
    // a view.
    target.tvStartDateData = null;
    target.tvEndDate = null;
    target.etNameData = null;
    target.ivArrowDown3 = null;
    target.etLicenseData = null;
    target.etPhoneData = null;
    target.etEmailData = null;
    target.rlSelectRelationship = null;
    target.etNameData2 = null;
    target.ivArrowDown4 = null;
    target.etLicenseData2 = null;
    target.llJobToubao = null;
    target.rlSelectJobToubao = null;
    target.llAddressContractFixed = null;
    target.tvAddressContractFixed = null;
    target.etWriteDetailAddress = null;
    target.btAddLinkMan = null;
    target.btAgree = null;
    target.tvInsItems = null;
    target.tvCustomerKnow = null;
    target.tvCustomerNotice = null;
    target.tvMoney = null;
    target.btMakeSure = null;
    target.tvRelationship = null;
    target.tvJobSelectToubao = null;
    target.llRenewalBank = null;
    target.llHeightWeight = null;
    target.llHeightWeight2 = null;
    target.llInsured = null;
    target.etWeightInsured = null;
    target.etHeightInsured = null;
    target.etWeightPolicy = null;
    target.etHeightPolicy = null;
    target.tvBank = null;
    target.llChooseBank = null;
    target.etBankCard = null;
    target.rlCardValidity = null;
    target.switchButton = null;
    target.tv_person = null;
    target.llMyself = null;
    target.tvTip = null;
    target.tvSaveMan = null;

    // Removing each listener matters because it captured the target; left attached, a view still
    // on screen would call onViewClicked on an unbound activity whose widget fields are now null.
    arrowDownView3.setOnClickListener(null);
    arrowDownView3 = null;
    selectRelationshipView.setOnClickListener(null);
    selectRelationshipView = null;
    arrowDownView4.setOnClickListener(null);
    arrowDownView4 = null;
    selectJobToubaoView.setOnClickListener(null);
    selectJobToubaoView = null;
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
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    cardValidityView.setOnClickListener(null);
    cardValidityView = null;
    cardValidityBeibaoView.setOnClickListener(null);
    cardValidityBeibaoView = null;

    // Cleared last; from here a further unbind hits the null check above.
    this.target = null;
  }
}
