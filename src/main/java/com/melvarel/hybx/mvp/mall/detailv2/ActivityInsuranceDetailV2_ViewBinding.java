/*
 * Binds ActivityInsuranceDetailV2's annotated fields to its views and wires the buy button, in the
 * form ButterKnife generates. The constructor looks up each required view in source, checks its
 * type and stores it in the target's field, then routes buy-button clicks to toBuyInsurance
 * through a debouncing listener. unbind undoes this: it nulls every bound field, detaches the
 * click listener and drops the target, so a second call throws.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInsuranceDetailV2_ViewBinding<T extends ActivityInsuranceDetailV2> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View buyView;

  public ActivityInsuranceDetailV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, using the quoted description in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.recyclerViewSchema = Utils.findRequiredViewAsType(source, R.id.recyclerView_schame, "field 'recyclerViewSchema'", RecyclerView.class);
    target.rlProductIntro = Utils.findRequiredViewAsType(source, R.id.rl_product_intro, "field 'rlProductIntro'", RelativeLayout.class);
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.rl_market_root, "field 'rlMarket'", RelativeLayout.class);
    target.rlIssues = Utils.findRequiredViewAsType(source, R.id.rl_issues_root, "field 'rlIssues'", RelativeLayout.class);
    target.iconCompany = Utils.findRequiredViewAsType(source, R.id.icon_company, "field 'iconCompany'", ImageView.class);
    target.btRate = Utils.findRequiredViewAsType(source, R.id.bt_rate, "field 'btRate'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    target.ivImageDes = Utils.findRequiredViewAsType(source, R.id.iv_image_des, "field 'ivImageDes'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
    target.ivIssues = Utils.findRequiredViewAsType(source, R.id.iv_issues, "field 'ivIssues'", ImageView.class);
    target.tvGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    target.tvUsualQuestion = Utils.findRequiredViewAsType(source, R.id.tv_usual_question, "field 'tvUsualQuestion'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The description names the bound method, which the error message reports if bt_buy is
    // missing.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'toBuyInsurance'");
    buyView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks, so toBuyInsurance runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBuyInsurance();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvBaseInfo = null;
    target.tvItems = null;
    target.recyclerViewSchema = null;
    target.rlProductIntro = null;
    target.rlMarket = null;
    target.rlIssues = null;
    target.iconCompany = null;
    target.btRate = null;
    target.tvMoney = null;
    target.btMoney = null;
    target.ivImageDes = null;
    target.ivMarket = null;
    target.ivIssues = null;
    target.tvGuarantee = null;
    target.tvUsualQuestion = null;
    target.ivArrow = null;

    // Detaching the listener stops later clicks from reaching a target that has already been
    // released.
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
