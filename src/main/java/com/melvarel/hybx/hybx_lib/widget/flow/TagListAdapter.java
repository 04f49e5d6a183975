package com.melvarel.hybx.hybx_lib.widget.flow;

import android.content.Context;

/** Tag adapter name used by older main screens; same as FlowTagAdapter. */
public class TagListAdapter<T> extends FlowTagAdapter<T> {
    public TagListAdapter(Context context) {
        super(context);
    }
}
