/*
 * Static pass-through from an activity to KeyboardUtils.hideSoftKeyboard, with no logic of its
 * own.
 */
package com.melvarel.hybx.hybx_lib.utils;

import android.app.Activity;

import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;

public class KeyboardUtil {
    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftKeyboard(activity);
    }
}
