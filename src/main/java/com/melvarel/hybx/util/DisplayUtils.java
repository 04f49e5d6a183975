package com.melvarel.hybx.util;

import android.view.View;

import com.melvarel.hybx.utils.DensityUtils;

public class DisplayUtils {
    /** Gives the image the pressed-state feedback of the other tappable entries. */
    public static void adjustSize(View view) {
        DensityUtils.setTouchFeedback(view);
    }
}
