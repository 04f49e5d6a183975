/*
 * A horizontal row whose spinner visibility and single text line are set together by setState, the
 * one place that maps a state to what is shown. The texts live in fields so setTexts can swap them
 * and re-run setState for the current state. It starts hidden, and the owning list moves it
 * between states as pages load.
 */
package com.melvarel.hybx.hybx_lib.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of a paged list: a spinner with the loading text, the no-more text, or the
 * failure text. States: 0 loading, 1 no more data, 2 load failed, 3 done (hidden).
 */
public class LoadingFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_COMPLETE = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Default texts; setTexts replaces the first two, and no method here changes errorText.
     */
    private String loadingText = "正在加载";
    private String noMoreText = "没有更多了";
    private String errorText = "加载失败，请重试";
    private int state = STATE_COMPLETE;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp in pixels for this screen, e.g. 36 at density 3.0; the text gets half of it as a
        // left gap from the spinner.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(pad / 2, 0, 0, 0);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView);
        // Starts hidden (GONE), so an idle list shows no footer content.
        setState(STATE_COMPLETE);
    }

    public void setTexts(String loadingText, String noMoreText) {
        // A null argument keeps the current text, so one text can be changed alone.
        if (loadingText != null) {
            this.loadingText = loadingText;
        }
        if (noMoreText != null) {
            this.noMoreText = noMoreText;
        }
        // Re-applies the current state so a visible text updates at once.
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // STATE_COMPLETE and any unknown value fall to the default branch and hide the whole row;
        // the spinner shows only while loading.
        switch (state) {
            case STATE_LOADING:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(loadingText);
                break;
            case STATE_NO_MORE:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText(noMoreText);
                break;
            case STATE_ERROR:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText(errorText);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }
}
