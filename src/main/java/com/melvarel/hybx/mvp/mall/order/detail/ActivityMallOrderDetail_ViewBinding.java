/*
 * Binds the order-detail activity's views. The constructor finds each required view in the source
 * hierarchy by id, casts it, and stores it in a field of the target activity. It also wires seven
 * clickable views to target methods through debouncing listeners, and keeps each of those views in
 * a private field so unbind() can later detach its listener. unbind() must be called once after
 * construction: it nulls every target field, clears the listeners and drops the target, and a
 * second call throws.
 */
package com.melvarel.hybx.mvp.mall.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * T lets one binding serve the activity or any subclass of it; every target field assigned here
 * must be accessible from this package for the direct assignments to compile.
 */
public class ActivityMallOrderDetail_ViewBinding<T extends ActivityMallOrderDetail> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * Holds the claim button so unbind() can remove its click listener; the other view fields below
   * do the same for their buttons and the range arrow.
   */
  private View viewClaim;

  private View viewCall;

  private View viewBuyAgain;

  private View viewToPay;

  private View viewModifyInfo;

  private View viewRenewel;

  private View viewShowAllRange;

  public ActivityMallOrderDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder: each clickable view is first fetched as a plain View, then cast into the
    // target field and kept in its own private field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is absent from source or the view is not a TextView, so the layout must contain every id
    // listed here.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_time_guide, "field 'tvGuide'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_icon_insurance_company, "field 'ivCompany'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_productState, "field 'tvStatus'", TextView.class);
    target.tvInsuranceNo = Utils.findRequiredViewAsType(source, R.id.tv_insurance_num, "field 'tvInsuranceNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreatTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvRootName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvRootName'", TextView.class);
    target.tvRootLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvRootLicense'", TextView.class);
    target.tvPurches = Utils.findRequiredViewAsType(source, R.id.tv_bought_num, "field 'tvPurches'", TextView.class);
    target.tvInsurancedMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_sum, "field 'tvInsurancedMoney'", TextView.class);
    target.tvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_cost, "field 'tvActualPayMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // Kept as a plain View, so no type check is made on this line view.
    target.lineViewInsuranced = Utils.findRequiredView(source, R.id.view3, "field 'lineViewInsuranced'");
    // The description names both the field and the handler, so a missing view reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.bt_claim, "field 'btClaim' and method 'showDialog'");
    target.btClaim = Utils.castView(view, R.id.bt_claim, "field 'btClaim'", Button.class);
    viewClaim = view;
    // The debouncing listener ignores a click on any debounced view that arrives before the main
    // thread runs the re-enable step posted after an earlier accepted click, so a fast double tap
    // calls showDialog() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'call'");
    target.btCall = Utils.castView(view, R.id.bt_call, "field 'btCall'", Button.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_again, "field 'btBuyAgain' and method 'buyAgain'");
    target.btBuyAgain = Utils.castView(view, R.id.bt_buy_again, "field 'btBuyAgain'", Button.class);
    viewBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_pay, "field 'btToPay' and method 'toPay'");
    target.btToPay = Utils.castView(view, R.id.bt_to_pay, "field 'btToPay'", Button.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify_info, "field 'btModify' and method 'modifyInfo'");
    target.btModify = Utils.castView(view, R.id.bt_modify_info, "field 'btModify'", Button.class);
    viewModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_renewel, "field 'btRenewel' and method 'renewel'");
    target.btRenewel = Utils.castView(view, R.id.bt_to_renewel, "field 'btRenewel'", Button.class);
    viewRenewel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.renewel();
      }
    });
    target.rangeListView = Utils.findRequiredViewAsType(source, R.id.listView_range, "field 'rangeListView'", ListView.class);
    // The arrow image is clickable as well and calls showAllRange(); it is cast as an ImageView
    // rather than a Button.
    view = Utils.findRequiredView(source, R.id.iv_show_all_range, "field 'ivShowAllDown' and method 'showAllRange'");
    target.ivShowAllDown = Utils.castView(view, R.id.iv_show_all_range, "field 'ivShowAllDown'", ImageView.class);
    viewShowAllRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllRange();
      }
    });
    target.recyInsuredInfo = Utils.findRequiredViewAsType(source, R.id.recyclerview_insured_info, "field 'recyInsuredInfo'", RecyclerView.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the guard and the nulling below work on one reference.
    T target = this.target;
    // A second unbind() finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this block every bound field of the activity reads null, so code touching a view after
    // unbind() gets null instead of a stale view.
    target.tvGuide = null;
    target.ivCompany = null;
    target.tvProductName = null;
    target.tvStatus = null;
    target.tvInsuranceNo = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCity = null;
    target.tvPlan = null;
    target.tvRange = null;
    target.tvRootName = null;
    target.tvRootLicense = null;
    target.tvPurches = null;
    target.tvInsurancedMoney = null;
    target.tvActualPayMoney = null;
    target.tvPayWay = null;
    target.lineViewInsuranced = null;
    target.btClaim = null;
    target.btCall = null;
    target.btBuyAgain = null;
    target.btToPay = null;
    target.btModify = null;
    target.btRenewel = null;
    target.rangeListView = null;
    target.ivShowAllDown = null;
    target.recyInsuredInfo = null;
    target.tvMoneyDiscount = null;
    target.tvMoneyPay = null;

    // Listeners are removed because each one captures target; a view that outlived the activity
    // would otherwise keep it reachable, and a late click would call into it.
    viewClaim.setOnClickListener(null);
    viewClaim = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewBuyAgain.setOnClickListener(null);
    viewBuyAgain = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
    viewModifyInfo.setOnClickListener(null);
    viewModifyInfo = null;
    viewRenewel.setOnClickListener(null);
    viewRenewel = null;
    viewShowAllRange.setOnClickListener(null);
    viewShowAllRange = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
