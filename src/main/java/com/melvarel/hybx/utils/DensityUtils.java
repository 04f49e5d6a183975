/*
 * Static helpers that read a Context's display metrics, set compound drawables at their intrinsic
 * size, and dim tappable views while they are pressed. Several methods only forward: dp2px and
 * dip2px go to dpToPx, setLeftDrawable and setTextDrawable go to setDrawable, and adaptLayout,
 * applyDensity, adjustButton, adjustTextView and styleText go to setTouchFeedback, which is all
 * they do.
 */
package com.melvarel.hybx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * dp/px conversion, screen size, compound drawables of text views, and the pressed-state
 * feedback (dimming while touched) of tappable rows and buttons.
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: at density 2.75,
        // 10 dp gives 27.5 + 0.5 = 28, where a plain cast would give 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Puts the drawable left of the text at its own size. */
    public static void setDrawable(TextView textView, Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds as they are, so a drawable with no bounds
            // would not show; a null drawable skips this step and clears the slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The other three slots are set to null, so any top, right or bottom drawable is removed;
        // setTopDrawable likewise clears the left slot.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setLeftDrawable(TextView textView, Drawable drawable) {
        setDrawable(textView, drawable);
    }

    public static void setTextDrawable(TextView textView, Drawable drawable) {
        setDrawable(textView, drawable);
    }

    /** Puts the drawable above the text at its own size. */
    public static void setTopDrawable(TextView textView, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /** Dims the view while it is pressed; clicks still go to its click listener. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchFeedback(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                // Returning false lets the view handle the event itself, so clicks still fire;
                // ACTION_UP and ACTION_CANCEL reach this listener only when the view takes the
                // gesture, as a clickable view does.
                return false;
            }
        });
    }

    public static void adaptLayout(View view) {
        setTouchFeedback(view);
    }

    public static void applyDensity(View view) {
        setTouchFeedback(view);
    }

    public static void adjustButton(View view) {
        setTouchFeedback(view);
    }

    public static void adjustTextView(View view) {
        setTouchFeedback(view);
    }

    public static void styleText(View view) {
        setTouchFeedback(view);
    }
}
