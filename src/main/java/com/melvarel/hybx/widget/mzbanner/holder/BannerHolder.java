package com.melvarel.hybx.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and binds the page's data to it.
 */
public interface BannerHolder<T> {
    View createView(Context context);

    void bindItem(Context context, int position, T data);
}
