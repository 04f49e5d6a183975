/*
 * Connects the order activity's fields to views under a layout root and routes clicks from 15
 * views to the activity's single onViewClicked(View) handler, which must tell them apart by the
 * clicked view. The constructor looks up each view by id, checks its class and assigns it to the
 * matching target field; clickable views are also kept in private fields. unbind reverses this: it
 * clears every target field, detaches each stored click listener and then drops the target, so it
 * can run only once.
 */
package com.melvarel.hybx.mvp.mall.post.bscheme;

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
 * T is bounded by the activity type so the constructor can write its view fields and call
 * onViewClicked directly.
 */
public class ActivityPostOrderExB_ViewBinding<T extends ActivityPostOrderExB> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each of these private fields holds a clickable view apart from the target's own field, so
   * unbind can still reach it to remove its listener after the target fields are cleared.
   */
  private View viewIvArrowDown3;

  private View viewRlSelectRelationship;

  private View viewIvArrowDown4;

  private View viewRlSelectJob;

  private View viewRlSelectAddress;

  private View viewBtAddLinkMan;

  private View viewBtAgree;

  private View viewTvInsItems;

  private View viewTvCustomerKnow;

  private View viewTvCustomerNotice;

  private View viewBtMakeSure;

  private View viewBtHaveSheBao;

  private View viewBtNoSheBao;

  private View viewRlSelectJobA;

  private View viewRlSelectAddressA;

  /**
   * source is the root the views are searched under. Every lookup is required, so a missing id or
   * a view of the wrong class makes construction throw, and the quoted description names the field
   * in the error.
   */
  public ActivityPostOrderExB_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStartDateData = Utils.findRequiredViewAsType(source, R.id.tv_start_date_data, "field 'tvStartDateData'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // Ids and field names follow no single pattern: et_name_data_a feeds etNameData while
    // et_name_data_b below feeds etNameData2, and iv_arrow_down_a and _b feed ivArrowDown3 and 4.
    target.etNameData = Utils.findRequiredViewAsType(source, R.id.et_name_data_a, "field 'etNameData'", EditText.class);
    // Clickable views take two steps. findRequiredView fetches the plain View so it can be stored
    // and given a listener, then castView checks that it is the declared class.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_a, "field 'ivArrowDown3' and method 'onViewClicked'");
    target.ivArrowDown3 = Utils.castView(view, R.id.iv_arrow_down_a, "field 'ivArrowDown3'", ImageView.class);
    viewIvArrowDown3 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier bound click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLicenseData = Utils.findRequiredViewAsType(source, R.id.et_license_data_a, "field 'etLicenseData'", EditText.class);
    target.etPhoneData = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhoneData'", EditText.class);
    target.etEmailData = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmailData'", EditText.class);
    // The view behind item_ll_insured_select_relationship must be a LinearLayout even though the
    // field name starts with rl; the cast checks the class, not the name.
    view = Utils.findRequiredView(source, R.id.item_ll_insured_select_relationship, "field 'rlSelectRelationship' and method 'onViewClicked'");
    target.rlSelectRelationship = Utils.castView(view, R.id.item_ll_insured_select_relationship, "field 'rlSelectRelationship'", LinearLayout.class);
    viewRlSelectRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNameData2 = Utils.findRequiredViewAsType(source, R.id.et_name_data_b, "field 'etNameData2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_b, "field 'ivArrowDown4' and method 'onViewClicked'");
    target.ivArrowDown4 = Utils.castView(view, R.id.iv_arrow_down_b, "field 'ivArrowDown4'", ImageView.class);
    viewIvArrowDown4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLicenseData2 = Utils.findRequiredViewAsType(source, R.id.et_license_data_b, "field 'etLicenseData2'", EditText.class);
    target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    // rl_select_job and rl_select_job_a are separate views with separate listeners; the _a job and
    // address views are bound further down for the second section.
    view = Utils.findRequiredView(source, R.id.rl_select_job, "field 'rlSelectJob' and method 'onViewClicked'");
    target.rlSelectJob = Utils.castView(view, R.id.rl_select_job, "field 'rlSelectJob'", RelativeLayout.class);
    viewRlSelectJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressContract = Utils.findRequiredViewAsType(source, R.id.ll_address_contract, "field 'llAddressContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    viewRlSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    target.etWriteDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_write_detailAddress, "field 'etWriteDetailAddress'", EditText.class);
    // rlLoveSheBao gets no listener; only the two shebao buttons bound below are clickable.
    target.rlLoveSheBao = Utils.findRequiredViewAsType(source, R.id.rl_love_shebao, "field 'rlLoveSheBao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_link_man, "field 'btAddLinkMan' and method 'onViewClicked'");
    target.btAddLinkMan = Utils.castView(view, R.id.bt_add_link_man, "field 'btAddLinkMan'", Button.class);
    viewBtAddLinkMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    viewBtAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_items, "field 'tvInsItems' and method 'onViewClicked'");
    target.tvInsItems = Utils.castView(view, R.id.tv_ins_items, "field 'tvInsItems'", TextView.class);
    viewTvInsItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_know, "field 'tvCustomerKnow' and method 'onViewClicked'");
    target.tvCustomerKnow = Utils.castView(view, R.id.tv_customer_know, "field 'tvCustomerKnow'", TextView.class);
    viewTvCustomerKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_notice, "field 'tvCustomerNotice' and method 'onViewClicked'");
    target.tvCustomerNotice = Utils.castView(view, R.id.tv_customer_notice, "field 'tvCustomerNotice'", TextView.class);
    viewTvCustomerNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The confirm button also goes through onViewClicked, so the debouncing listener is what
    // limits repeated taps on it.
    view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'onViewClicked'");
    target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
    viewBtMakeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRelationship is read from the item_tv_relation_insured id, not from an id matching its
    // field name.
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.item_tv_relation_insured, "field 'tvRelationship'", TextView.class);
    target.tvJobSelect = Utils.findRequiredViewAsType(source, R.id.tv_job_select, "field 'tvJobSelect'", TextView.class);
    target.tvAddressContract = Utils.findRequiredViewAsType(source, R.id.tv_address_contract, "field 'tvAddressContract'", TextView.class);
    target.etTravel = Utils.findRequiredViewAsType(source, R.id.et_travel, "field 'etTravel'", EditText.class);
    target.llTravel = Utils.findRequiredViewAsType(source, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
    // btHaveSheBao and btNoSheBao share the same handler, which has to distinguish them by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_order_have_shebao, "field 'btHaveSheBao' and method 'onViewClicked'");
    target.btHaveSheBao = Utils.castView(view, R.id.bt_order_have_shebao, "field 'btHaveSheBao'", Button.class);
    viewBtHaveSheBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_no_shebao, "field 'btNoSheBao' and method 'onViewClicked'");
    target.btNoSheBao = Utils.castView(view, R.id.bt_order_no_shebao, "field 'btNoSheBao'", Button.class);
    viewBtNoSheBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvManA = Utils.findRequiredViewAsType(source, R.id.tv_man_a, "field 'tvManA'", TextView.class);
    // switchB is cast to android.widget.Switch, so the layout must use that class or a subclass of
    // it.
    target.switchB = Utils.findRequiredViewAsType(source, R.id.switch_b, "field 'switchB'", Switch.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_myself, "field 'tvSelf'", TextView.class);
    target.llManB = Utils.findRequiredViewAsType(source, R.id.ll_man_b, "field 'llManB'", LinearLayout.class);
    target.tvJobSelectA = Utils.findRequiredViewAsType(source, R.id.tv_job_select_a, "field 'tvJobSelectA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_job_a, "field 'rlSelectJobA' and method 'onViewClicked'");
    target.rlSelectJobA = Utils.castView(view, R.id.rl_select_job_a, "field 'rlSelectJobA'", RelativeLayout.class);
    viewRlSelectJobA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJobA = Utils.findRequiredViewAsType(source, R.id.ll_job_a, "field 'llJobA'", LinearLayout.class);
    target.tvAddressContractA = Utils.findRequiredViewAsType(source, R.id.tv_address_contract_a, "field 'tvAddressContractA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_address_a, "field 'rlSelectAddressA' and method 'onViewClicked'");
    target.rlSelectAddressA = Utils.castView(view, R.id.rl_select_address_a, "field 'rlSelectAddressA'", RelativeLayout.class);
    viewRlSelectAddressA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressContractA = Utils.findRequiredViewAsType(source, R.id.ll_address_contract_a, "field 'llAddressContractA'", LinearLayout.class);
    target.etWriteDetailAddressA = Utils.findRequiredViewAsType(source, R.id.et_write_detailAddress_a, "field 'etWriteDetailAddressA'", EditText.class);
    target.llAddressDetailA = Utils.findRequiredViewAsType(source, R.id.ll_address_detail_a, "field 'llAddressDetailA'", LinearLayout.class);
    target.tvSaveMan = Utils.findRequiredViewAsType(source, R.id.tv_save_man, "field 'tvSaveMan'", TextView.class);
    // This is the last lookup; a failure in any earlier lookup throws before the fields after it
    // are set.
    target.llTaps = Utils.findRequiredViewAsType(source, R.id.ll_taps, "field 'llTaps'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to the view tree after
    // unbinding.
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
    target.llJob = null;
    target.rlSelectJob = null;
    target.llAddressContract = null;
    target.rlSelectAddress = null;
    target.llAddressDetail = null;
    target.etWriteDetailAddress = null;
    target.rlLoveSheBao = null;
    target.btAddLinkMan = null;
    target.btAgree = null;
    target.tvInsItems = null;
    target.tvCustomerKnow = null;
    target.tvCustomerNotice = null;
    target.tvMoney = null;
    target.btMakeSure = null;
    target.tvRelationship = null;
    target.tvJobSelect = null;
    target.tvAddressContract = null;
    target.etTravel = null;
    target.llTravel = null;
    target.btHaveSheBao = null;
    target.btNoSheBao = null;
    target.tvManA = null;
    target.switchB = null;
    target.tvSelf = null;
    target.llManB = null;
    target.tvJobSelectA = null;
    target.rlSelectJobA = null;
    target.llJobA = null;
    target.tvAddressContractA = null;
    target.rlSelectAddressA = null;
    target.llAddressContractA = null;
    target.etWriteDetailAddressA = null;
    target.llAddressDetailA = null;
    target.tvSaveMan = null;
    target.llTaps = null;

    // Listeners are removed through the privately stored views, because the matching target fields
    // were just set to null.
    viewIvArrowDown3.setOnClickListener(null);
    viewIvArrowDown3 = null;
    viewRlSelectRelationship.setOnClickListener(null);
    viewRlSelectRelationship = null;
    viewIvArrowDown4.setOnClickListener(null);
    viewIvArrowDown4 = null;
    viewRlSelectJob.setOnClickListener(null);
    viewRlSelectJob = null;
    viewRlSelectAddress.setOnClickListener(null);
    viewRlSelectAddress = null;
    viewBtAddLinkMan.setOnClickListener(null);
    viewBtAddLinkMan = null;
    viewBtAgree.setOnClickListener(null);
    viewBtAgree = null;
    viewTvInsItems.setOnClickListener(null);
    viewTvInsItems = null;
    viewTvCustomerKnow.setOnClickListener(null);
    viewTvCustomerKnow = null;
    viewTvCustomerNotice.setOnClickListener(null);
    viewTvCustomerNotice = null;
    viewBtMakeSure.setOnClickListener(null);
    viewBtMakeSure = null;
    viewBtHaveSheBao.setOnClickListener(null);
    viewBtHaveSheBao = null;
    viewBtNoSheBao.setOnClickListener(null);
    viewBtNoSheBao = null;
    viewRlSelectJobA.setOnClickListener(null);
    viewRlSelectJobA = null;
    viewRlSelectAddressA.setOnClickListener(null);
    viewRlSelectAddressA = null;

    // Cleared last, after every listener is removed, so the null check at the top catches repeat
    // calls.
    this.target = null;
  }
}
