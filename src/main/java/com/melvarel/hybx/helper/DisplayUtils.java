/*
 * Converts dp to pixels by handing both arguments to DensityUtils.dpToPx unchanged.
 */
package com.melvarel.hybx.helper;

import android.content.Context;

import com.melvarel.hybx.utils.DensityUtils;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
