package com.melvarel.hybx.hybx_lib.widget.span;

import android.view.View;

/** Called with the segment text that was tapped. */
public interface ClickableSpanListener {
    void onClick(View widget, String text);
}
