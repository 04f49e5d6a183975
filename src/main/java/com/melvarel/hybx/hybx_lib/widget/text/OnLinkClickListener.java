package com.melvarel.hybx.hybx_lib.widget.text;

import android.view.View;

/** Called with the link text that was tapped. */
public interface OnLinkClickListener {
    void onLinkClick(View view, String content);
}
