/*
 * Base activity that wraps every subclass layout in a PageHolder, which provides a toolbar with a
 * back arrow, a content area and loading overlays. onCreate installs the holder's layout as the
 * real window content, then calls the subclass hooks initLayout, initViews and initData in that
 * order. The setContentView overrides send the subclass layout into the holder and bind
 * ButterKnife fields again. Events from the shared RxBus reach onEvent through a subscription that
 * onDestroy cancels, and onResume and onPause report page start and end to two analytics agents.
 */
package com.melvarel.hybx.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import rx.Subscription;

import com.tendcloud.tenddata.TCAgent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.holder.PageHolder;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.CommonBaseActivity;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.widget.alert.AlertBuilder;

import io.github.rockerhieu.emojiconize.Emojiconize;

public abstract class ToolBarActivity extends CommonBaseActivity implements OnReloadListener {
              protected Toolbar toolbar;
              protected rx.subscriptions.CompositeSubscription subscriptions;
              /**
               * Built in onCreate; every setContentView override and every show or hide method
               * goes through it, so none of them may be called before onCreate.
               */
              private PageHolder holder;

              @Override
              protected void onCreate(Bundle savedInstanceState) {
                            // Runs before super.onCreate, ahead of inflating the holder's layout
                            // and any subclass views below.
                            Emojiconize.activity(this).go();
                            super.onCreate(savedInstanceState);
                            // Asks for no title before any content is set; Android rejects window
                            // feature requests once content has been added.
                            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                            holder = new PageHolder(this, this, true);
                            toolbar = holder.getToolbar();
                            // Calls the superclass version directly, because the overrides below
                            // would try to add the holder's own layout into the holder.
                            super.setContentView(holder.getLayout());

                            // Must be created before subscribeEvents, which adds to it.
                            subscriptions = new rx.subscriptions.CompositeSubscription();
                            initNavigation();
                            subscribeEvents();
                            initStatusBar();
                            // initLayout is expected to call setContentView with the subclass
                            // layout, which puts it in the holder and binds ButterKnife fields, so
                            // initViews can use them next; initData runs only once, at the end of
                            // onCreate.
                            initLayout();
                            initViews();
                            initData();
              }

              protected void initStatusBar() {
                            // Tints the status bar with the primary colour; a subclass can
                            // override this to change or skip the tint.
                            com.jaeger.library.StatusBarUtil.setColor(this,
                                        this.getResources().getColor(R.color.primary), 65);
              }

              private void initNavigation() {
                            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
                            // The toolbar's back arrow behaves like the system back key.
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                                        onBackPressed();
                                          }
                            });
              }

              protected void subscribeEvents() {
                            // Dispatch works as in BaseFragment: the raw Action1 receives Object,
                            // casts it to EventMessage and forwards to onEvent; a value that is
                            // not an EventMessage would throw ClassCastException.
                            Subscription subscription = RxBus.getInstance()
                                                                     .toObservable(EventMessage.class)
                                                                     .subscribe(new rx.functions.Action1() {
                                                                                   @Override
                                                                                   public void call(Object o) {
                                                                                                 call((EventMessage) o);
                                                                                   }

                                                                                   public void call(EventMessage event) {
                                                                                                 onEvent(event);
                                                                                   }
                                                                     });
                            subscriptions.add(subscription);
              }


              /**
               * Ignores events by default; override it to handle them.
               */
              protected void onEvent(EventMessage event) {


              }


              protected abstract void initLayout();

              protected abstract void initViews();

              protected abstract void initData();


              protected void postEvent(EventMessage event) {
                            RxBus.getInstance().post(event);
              }


              @Override
              public void setContentView(int layoutResID) {
                            // The layout is inflated with no parent, so its root's own layout
                            // attributes are dropped; the chain of overloads ends in the
                            // three-argument version with null params.
                            setContentView(getLayoutInflater().inflate(layoutResID, null));
              }

              @Override
              public void setContentView(View view) {
                            setContentView(view, null);
              }

              @Override
              public void setContentView(View view, ViewGroup.LayoutParams params) {
                            // Binds after adding the view so that annotated views can be found in
                            // the window; every call binds again.
                            holder.addContent(view, params);
                            ButterKnife.bind(this);
              }


              @Override
              protected void onResume() {
                            super.onResume();
                            // Paired with the calls in onPause; both agents report every subclass
                            // under the same fixed page name, so these calls do not tell pages
                            // apart.
                            com.umeng.analytics.MobclickAgent.onResume(this);
                            TCAgent.onPageStart(this, "com.melvarel.hybx");

              }

              @Override
              protected void onPause() {
                            super.onPause();
                            com.umeng.analytics.MobclickAgent.onPause(this);
                            TCAgent.onPageEnd(this, "com.melvarel.hybx");

              }


              protected void showContent() {
                            holder.showContent();
              }

              protected void showLoading() {
                            holder.showLoading();
              }

              protected void showTransparentLoading() {
                            holder.showTransparentLoading();
              }

              protected void hideTransparentLoading() {
                            holder.hideTransparentLoading();
              }

              @Override
              public void setOnReloadListener() {
                            // The OnReloadListener callback; it forwards to reloadData, which does
                            // nothing unless a subclass overrides it.
                            reloadData();
              }

              protected void reloadData() {
              }

              @Override
              protected void onDestroy() {
                            super.onDestroy();
                            // Skips unsubscribe when nothing was added, for example when a
                            // subclass overrides subscribeEvents without calling super.
                            if (subscriptions.hasSubscriptions()) {
                                          subscriptions.unsubscribe();
                            }
              }


              protected void setToolbarVisibility(int visibility) {
                            toolbar.setVisibility(visibility);
              }

              /**
               * 检测网络连接
               */
              protected void checkNetwork() {
                            // Uses the activity as context and otherwise shows the same alert as
                            // BaseFragment.checkNetwork: tapping it hides the tapped view and
                            // opens the system Settings screen.
                            if (!isNetworkAvailable()) {
                                          AlertBuilder.create(this)
                                                      .setTitle("未检测到网络")
                                                      .setText("点击设置网络连接")
                                                      .setDuration(5000L)
                                                      .setIcon(R.drawable.icon_network_error)
                                                      .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                          view.setVisibility(View.GONE);
                                                                          Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                                          startActivity(intent);
                                                            }
                                                      }).show();
                            }
              }


              private boolean isNetworkAvailable() {
                            // A null active network means unavailable; a network that is still
                            // connecting counts as available.
                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
              }


}
