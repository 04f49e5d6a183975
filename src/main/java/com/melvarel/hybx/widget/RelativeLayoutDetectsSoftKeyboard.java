/*
 * Adds nothing to RelativeLayout. Its three constructors pass straight to the matching superclass
 * ones, so it can be built in code or inflated from XML, with or without a default style.
 */
package com.melvarel.hybx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the comment screen (it resizes with the soft keyboard).
 */
public class RelativeLayoutDetectsSoftKeyboard extends RelativeLayout {

    public RelativeLayoutDetectsSoftKeyboard(Context context) {
        super(context);
    }

    public RelativeLayoutDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutDetectsSoftKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
