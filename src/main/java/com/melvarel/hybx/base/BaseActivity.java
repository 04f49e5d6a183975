/*
 * Base activity that wraps each screen's layout in a SimpleHolder, which supplies a TitleBar and a
 * transparent loading overlay. onCreate builds the holder and installs its root view. It then
 * subscribes to EventMessage on the app-wide RxBus, tints the status bar and calls the subclass
 * hooks initViews, initListeners and initData in that order. Every setContentView overload routes
 * the view into the holder and then binds ButterKnife. Analytics page events are reported on
 * resume and pause, and the bus subscription is released in onDestroy.
 */
package com.melvarel.hybx.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Subscription;

import com.tendcloud.tenddata.TCAgent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.holder.SimpleHolder;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.CommonBaseActivity;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.widget.TitleBar;

public abstract class BaseActivity extends CommonBaseActivity implements OnReloadListener {

    protected TitleBar titleBar;
    private SimpleHolder layoutHelper;
    protected rx.subscriptions.CompositeSubscription subscriptions;

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * Fluent wrapper around one title-bar view, built from either a TextView or an ImageView and
     * made visible on construction. Text setters only work on a TextView-built element and image
     * setters only on an ImageView-built one, because the other field is null and would throw
     * NullPointerException.
     */
    public class TitleElement {
        private final TextView textView;
        private final ImageView imageView;

        public TitleElement(TextView textView) {
            this.textView = textView;
            this.textView.setVisibility(View.VISIBLE);
            this.imageView = null;
        }

        public TitleElement(ImageView imageView) {
            this.imageView = imageView;
            this.imageView.setVisibility(View.VISIBLE);
            this.textView = null;
        }

        public TitleElement setText(String text) {
            this.textView.setText(text);
            return this;
        }

        public TitleElement setTextSize(int textSize) {
            this.textView.setTextSize(textSize);
            return this;
        }

        public TitleElement setTextClickListener(View.OnClickListener listener) {
            this.textView.setOnClickListener(listener);
            return this;
        }

        public TitleElement setBackgroundResource(int drawableId) {
            this.imageView.setBackgroundResource(drawableId);
            return this;
        }

        public TitleElement setImage(android.graphics.drawable.Drawable drawable) {
            this.imageView.setImageDrawable(drawable);
            return this;
        }

        public TitleElement setPadding(int left, int top, int right, int bottom) {
            this.imageView.setPadding(left, top, right, bottom);
            return this;
        }

        public TitleElement setImageClickListener(View.OnClickListener listener) {
            this.imageView.setOnClickListener(listener);
            return this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        io.github.rockerhieu.emojiconize.Emojiconize.activity(this).go();
        super.onCreate(savedInstanceState);
        layoutHelper = new SimpleHolder(this, this, true);
        titleBar = layoutHelper.getTitle();
        // super.setContentView installs the holder's root directly; this class's own override
        // would instead add the root into the holder's content area.
        super.setContentView(layoutHelper.getRootView());
        // Created before subscribeEvents, which adds to it, and before the subclass hooks, so they
        // can add their own subscriptions.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        subscribeEvents();
        setStatusBarColor();
        initViews();
        initListeners();
        initData();
    }

    /**
     * Every EventMessage posted on RxBus is cast and passed to onEventReceived; errors from the
     * stream reach the second action, which ignores them.
     */
    protected void subscribeEvents() {
        Subscription subscription = RxBus.getInstance()
                .toObservable(EventMessage.class).subscribe(
                        new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                onEventReceived((EventMessage) o);
                            }
                        },
                        new rx.functions.Action1() {
                            @Override
                            public void call(Object throwable) {

                            }
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Tints the status bar with the primary color; 65 is passed as StatusBarUtil's alpha argument.
     */
    protected void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.primary), 65);
    }

    protected void onEventReceived(EventMessage message) {

    }

    /**
     * Posts to the same RxBus, so every EventMessage subscriber, including this activity's own
     * subscription, receives the message.
     */
    protected void postEvent(EventMessage message) {
        RxBus.getInstance().post(message);
    }

    /**
     * Inflating with a null parent drops the layout root's layout_ attributes; the holder then
     * receives null params.
     */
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

    /**
     * Reports the page start to Umeng and TalkingData, with the package name as the TalkingData
     * page label; onPause reports the matching end.
     */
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

    // 透明无提示样式加载框
    public void showLoadingTransparent() {
        layoutHelper.showTransparentLoading();
    }

    /**
     * 透明无提示样式加载框 隐藏
     */
    protected void hideLoading() {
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
        // Unsubscribing the composite also ends the RxBus subscription, so a destroyed activity
        // stops receiving events.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    protected void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    /**
     * The naming is offset: titleBarLeftTxt returns titleLeft1 and titleBarLeft1Txt returns
     * titleLeft2, while titleBarRight1Txt returns titleRight1 and titleBarRightTxt returns
     * titleRight2.
     */
    public TextView titleBarLeftTxt() {
        return titleBar.titleLeft1;
    }

    public TextView titleBarLeft1Txt() {
        return titleBar.titleLeft2;
    }

    public TextView titleBarCenterTxt() {
        return titleBar.titleCenter;
    }

    public TextView titleBarRight1Txt() {
        return titleBar.titleRight1;
    }

    public TextView titleBarRightTxt() {
        return titleBar.titleRight2;
    }

    /**
     * Icons map in order: left, left1, center, right1 and right return titleImage1 through
     * titleImage5.
     */
    public ImageView titleBarLeftIcon() {
        return titleBar.titleImage1;
    }

    public ImageView titleBarLeft1Icon() {
        return titleBar.titleImage2;
    }

    public ImageView titleBarCenterIcon() {
        return titleBar.titleImage3;
    }

    public ImageView titleBarRight1Icon() {
        return titleBar.titleImage4;
    }

    public ImageView titleBarRightIcon() {
        return titleBar.titleImage5;
    }

    public void dismissAllTitleElement() {
        titleBar.hideViews();
    }
}
