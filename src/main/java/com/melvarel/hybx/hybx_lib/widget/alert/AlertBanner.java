/*
 * Builds a red banner on the fly and lays it over the top of the activity's window. The setters
 * only store values and return the same object for chaining; nothing is created until show reads
 * them all at once, so calls made after show do not change a banner already shown. Each show call
 * adds a new banner to the decor view and schedules its own removal after the stored duration, so
 * repeated calls stack banners rather than replace one.
 */
package com.melvarel.hybx.hybx_lib.widget.alert;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner over the top of the activity with an icon, a title and a line of text. It hides
 * itself after the duration; the click listener gets the banner view.
 */
public class AlertBanner {

    private final Activity activity;
    private String title;
    private String text;
    /**
     * Milliseconds the banner stays before the delayed task in show removes it.
     */
    private long duration = 3000L;
    /**
     * Zero means no icon; show adds an image only for a non-zero resource id.
     */
    private int iconRes;
    private View.OnClickListener onClickListener;

    protected AlertBanner(Activity activity) {
        this.activity = activity;
    }

    public static AlertBanner create(Activity activity) {
        return new AlertBanner(activity);
    }

    public AlertBanner setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertBanner setText(String text) {
        this.text = text;
        return this;
    }

    public AlertBanner setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AlertBanner setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public AlertBanner setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public View show() {
        // Returns null instead of a view when there is no activity or it is finishing, so callers
        // must check the result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(Color.parseColor("#E53935"));
        int pad = dp(12);
        // Top padding is twice the others: with dp(12) = 24 px on a 2x screen, the banner gets 48
        // px on top and 24 px on the other sides.
        banner.setPadding(pad, pad * 2, pad, pad);
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            banner.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        if (title != null) {
            TextView tvTitle = new TextView(activity);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTitle.setText(title);
            texts.addView(tvTitle);
        }
        if (text != null) {
            TextView tvText = new TextView(activity);
            tvText.setTextColor(Color.WHITE);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvText.setText(text);
            texts.addView(tvText);
        }
        // Width 0 with weight 1 lets the text column take whatever width the optional 32 dp icon
        // leaves.
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        banner.setOnClickListener(onClickListener);
        // The layout params are those of a frame layout, so Gravity.TOP pins the banner to the top
        // edge, above the content.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The removal is posted on the banner itself and captures this banner and decor, so it
        // removes only this one banner.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(banner);
            }
        }, duration);
        return banner;
    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics, dropping the
     * fraction: 12 dp at density 1.5 is 18 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
