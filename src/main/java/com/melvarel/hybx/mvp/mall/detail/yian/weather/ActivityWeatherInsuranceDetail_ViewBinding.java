/*
 * Binds ActivityWeatherInsuranceDetail to its layout. The constructor fills the activity's view
 * fields from source and routes clicks on the expand arrow, buy button and rate button to
 * showMoreIssues, buy and weatherRateTable. unbind nulls those fields and detaches the three
 * listeners. bt_buy and bt_rate are looked up only for their listeners, so the activity has no
 * fields for them.
 */
package com.melvarel.hybx.mvp.mall.detail.yian.weather;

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

public class ActivityWeatherInsuranceDetail_ViewBinding<T extends ActivityWeatherInsuranceDetail> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind, which needs these views after the target's fields are nulled. buyView and
   * rateView are the only references this class holds to those two buttons.
   */
  private View ivShowMoreView;

  private View buyView;

  private View rateView;

  public ActivityWeatherInsuranceDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or a view of another class, makes construction throw with the
    // quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPic'", ImageView.class);
    target.ivImageDes = Utils.findRequiredViewAsType(source, R.id.iv_short_instro, "field 'ivImageDes'", ImageView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
    target.ivIssues = Utils.findRequiredViewAsType(source, R.id.iv_issues, "field 'ivIssues'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_expand, "field 'ivShowMore' and method 'showMoreIssues'");
    target.ivShowMore = Utils.castView(view, R.id.iv_arrow_expand, "field 'ivShowMore'", ImageView.class);
    ivShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreIssues();
      }
    });
    target.rlIssues4 = Utils.findRequiredViewAsType(source, R.id.rl_issues_4, "field 'rlIssues4'", RelativeLayout.class);
    target.rlIssues5 = Utils.findRequiredViewAsType(source, R.id.rl_issues_5, "field 'rlIssues5'", RelativeLayout.class);
    // The description names only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rate, "method 'weatherRateTable'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weatherRateTable();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvProductName = null;
    target.tvMoney = null;
    target.btMoney = null;
    target.icon = null;
    target.ivPic = null;
    target.ivImageDes = null;
    target.tvBaseInfo = null;
    target.tvItems = null;
    target.ivMarket = null;
    target.ivIssues = null;
    target.ivShowMore = null;
    target.rlIssues4 = null;
    target.rlIssues5 = null;

    ivShowMoreView.setOnClickListener(null);
    ivShowMoreView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    // Clearing each listener releases the anonymous class and the target it captured.
    rateView.setOnClickListener(null);
    rateView = null;

    this.target = null;
  }
}
