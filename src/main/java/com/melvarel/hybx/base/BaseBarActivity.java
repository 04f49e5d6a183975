/*
 * Base activity for screens with a Toolbar-based Title bar, wrapping content in a BarHolder that
 * switches between content, loading and a transparent loading overlay. onCreate builds the holder
 * before super.onCreate and installs its root layout. It then copies the title views into public
 * fields, wires the back arrow, subscribes to EventMessage on RxBus and tints the status bar.
 * Finally it calls initLayout, initData and initViews in that order. setContentView overloads add
 * views into the holder and bind ButterKnife. checkNetworkAndPrompt shows a banner when no network
 * is active.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Subscription;

import com.tendcloud.tenddata.TCAgent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.holder.BarHolder;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.CommonBaseActivity;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.widget.alert.AlertBanner;
import com.melvarel.hybx.widget.Title;

import io.github.rockerhieu.emojiconize.Emojiconize;

public abstract class BaseBarActivity extends CommonBaseActivity implements OnReloadListener {

    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected Title titleBar;
    private BarHolder layoutHelper;
    /**
     * Read once, when the BarHolder is built at the start of onCreate. Only a value assigned in a
     * subclass field initializer or constructor reaches the holder; reassigning the field later
     * does not change the String already passed.
     */
    public String loadingText;
    public TextView titleTextLeft;
    public TextView titleTextLeft1;
    public ImageView titleImageLeft;
    public ImageView titleImageLeft1;
    public TextView titleTextCenter;
    public ImageView titleImageCenter;
    public TextView titleTextLeft3;
    public TextView titleTextLeft4;
    public Toolbar toolbar;
    public View titleLine;
    public ImageView titleImageLeft3;
    public ImageView titleImageLeft4;
    public RelativeLayout root;

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Emojiconize.activity(this).go();
        layoutHelper = new BarHolder(this, this, true, loadingText);
        titleBar = layoutHelper.getTitle();
        titleLine = layoutHelper.getTitleLine();
        root = layoutHelper.getContentContainer();
        super.onCreate(savedInstanceState);
        super.setContentView(layoutHelper.getRootLayout());
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // bindTitleViews must come before setupToolbarNavigation, which dereferences the toolbar
        // field set there.
        bindTitleViews();
        setupToolbarNavigation();
        subscribeEvents();
        setStatusBarColor();
        // initLayout runs first so the content view, and the ButterKnife fields bound with it,
        // exist before initData and initViews use them.
        initLayout();
        initData();
        initViews();
    }


    /**
     * The navigation arrow only calls onBackPressed, so a subclass changes its behavior by
     * overriding onBackPressed.
     */
    private void setupToolbarNavigation() {
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseBarActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Copies Title's views into the public fields: ivLeft1 to titleImageLeft, ivLeft2 to
     * titleImageLeft1, ivLeft3 and ivLeft4 to titleImageLeft3 and titleImageLeft4, and the tv
     * fields the same way.
     */
    private void bindTitleViews() {
        toolbar = titleBar.toolbar;
        titleImageLeft = titleBar.ivLeft1;
        titleImageLeft1 = titleBar.ivLeft2;
        titleImageLeft3 = titleBar.ivLeft3;
        titleImageLeft4 = titleBar.ivLeft4;
        titleImageCenter = titleBar.ivCenter;
        titleTextLeft = titleBar.tvLeft1;
        titleTextLeft1 = titleBar.tvLeft2;
        titleTextLeft3 = titleBar.tvLeft3;
        titleTextLeft4 = titleBar.tvLeft4;
        titleTextCenter = titleBar.tvCenter;
    }

    protected void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.primary), 65);
    }

    /**
     * Only an onNext action is supplied; every EventMessage posted on RxBus is cast and passed to
     * onEventReceived.
     */
    protected void subscribeEvents() {
        Subscription subscription = RxBus.getInstance()
                .toObservable(EventMessage.class).subscribe(
                        new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                onEventReceived((EventMessage) o);
                            }
                        }
                );
        subscriptions.add(subscription);
    }

    protected void onEventReceived(EventMessage message) {

    }

    protected void postEvent(EventMessage message) {
        RxBus.getInstance().post(message);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layoutHelper.addContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        TCAgent.onPageStart(this, "com.melvarel.hybx");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
        TCAgent.onPageEnd(this, "com.melvarel.hybx");
    }

    /**
     * 显示内容页面
     */
    protected void showContent() {
        layoutHelper.showContent();
    }

    /**
     * Shows the holder's loading state.
     */
    protected void showLoading() {
        layoutHelper.showLoading();
    }

    /**
     * 透明无提示样式加载框
     */
    protected void showTransparentLoading() {
        layoutHelper.showTransparentLoading();
    }

    /**
     * 透明无提示样式加载框隐藏
     */
    protected void hideTransparentLoading() {
        layoutHelper.hideTransparentLoading();
    }

    /**
     * Ends loading: shows the content again (showLoading hides it) and hides the transparent
     * overlay (the one showTransparentLoading shows).
     */
    protected void hideLoading() {
        layoutHelper.showContent();
        layoutHelper.hideTransparentLoading();
    }

    /**
     * 错误页面重新加载触发事件
     */
    @Override
    public void setOnReloadListener() {
        // OnReloadListener callback, forwarded to the onReload hook, whose default does nothing.
        onReload();
    }

    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription and any subscription a subclass added to the composite.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    protected void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    /**
     * With no active network, shows a banner for 5000 ms; tapping it hides the tapped view and
     * opens the system Settings screen. Nothing is shown when a network is connected or
     * connecting.
     */
    protected void checkNetworkAndPrompt() {
        if (!isNetworkAvailable()) {
            AlertBanner.create(this)
                    .setTitle("未检测到网络")
                    .setText("点击设置网络连接")
                    .setDuration(5000L)
                    .setIcon(R.drawable.icon_network_error)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network still connecting counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
