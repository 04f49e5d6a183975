package com.melvarel.hybx.hybx_lib.widget.span;

import android.view.View;

/** Called with the link text that was tapped. */
public interface OnLinkClickListener {
    void onClick(View view, String content);
}
