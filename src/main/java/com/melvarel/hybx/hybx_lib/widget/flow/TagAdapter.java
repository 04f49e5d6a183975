package com.melvarel.hybx.hybx_lib.widget.flow;

import android.content.Context;

/** Tag adapter name used by an older main screen; same as FlowTagAdapter. */
public class TagAdapter<T> extends FlowTagAdapter<T> {
    public TagAdapter(Context context) {
        super(context);
    }
}
