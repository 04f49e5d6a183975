/*
 * A SwitchCompat with no behavior of its own; its three constructors only pass their arguments
 * through, so it can be created from code or inflated from XML layouts.
 */
package com.melvarel.hybx.hybx_lib.widget.button;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** On/off switch of the message settings. */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
