/*
 * Wires a FragmentHomeV4 to its layout through ButterKnife. The constructor looks up five views by
 * id and stores them in the target's fields. It then finds nine clickable views, keeps each one in
 * a private field and gives it a debouncing click listener that calls one target method. unbind
 * undoes all of this: it nulls the target's view fields, detaches each listener, drops the held
 * views and clears target. The source view passed in must contain every id used here.
 */
package com.melvarel.hybx.mvp.surface.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.widget.mzbanner.MZBannerView;
import com.youth.banner.Banner;

/**
 * T lets a subclass of FragmentHomeV4 use this binding, with its fields and click methods reached
 * through the same target reference.
 */
public class FragmentHomeV4_ViewBinding<T extends FragmentHomeV4> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats null as "already
   * unbound".
   */
  protected T target;

  /**
   * Each of the nine View fields is kept only so unbind can remove that view's click listener.
   */
  private View viewSearch;

  private View viewMessage;

  private View viewMall;

  private View viewSign;

  private View viewUseInstrument;

  private View viewService;

  private View viewQuickAsk;

  private View viewMoreAsk;

  private View viewMoreNews;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
   * wrong type, so a layout change shows up here at bind time; the quoted string only names the
   * field or method in that error.
   */
  public FragmentHomeV4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_surface, "field 'banner'", Banner.class);
    target.listViewAsk = Utils.findRequiredViewAsType(source, R.id.listview_hot_asks, "field 'listViewAsk'", ListView.class);
    target.listViewNews = Utils.findRequiredViewAsType(source, R.id.listview_hot_news, "field 'listViewNews'", ListView.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.banner_mall, "field 'mzBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_surface, "method 'serachAll'");
    viewSearch = view;
    // The debouncing listener drops a click that follows another in quick succession, so a rapid
    // double tap on the search bar calls serachAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serachAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_message_surface, "method 'toMessage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurance_mall, "method 'toMall'");
    viewMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_sign, "method 'toSign'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_instrument, "method 'toUseInstrument'");
    viewUseInstrument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUseInstrument();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'toService'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_ask, "method 'toBarAsk'");
    viewQuickAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBarAsk();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_ask, "method 'toHomeAnswer'");
    viewMoreAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHomeAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_news, "method 'toHomeRecomend'");
    viewMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHomeRecomend();
      }
    });
  }

  /**
   * A second call throws, because the first call ends by setting target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from holding views after they are released.
    target.swipeRefresh = null;
    target.banner = null;
    target.listViewAsk = null;
    target.listViewNews = null;
    target.mzBanner = null;

    // Each listener is an anonymous class that refers to target, so it is removed from its view
    // before the view reference is dropped.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMall.setOnClickListener(null);
    viewMall = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewUseInstrument.setOnClickListener(null);
    viewUseInstrument = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewQuickAsk.setOnClickListener(null);
    viewQuickAsk = null;
    viewMoreAsk.setOnClickListener(null);
    viewMoreAsk = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;

    // Cleared last, after every field has been reset, so the guard above only trips once unbinding
    // has finished.
    this.target = null;
  }
}
