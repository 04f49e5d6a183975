/*
 * Static shortcut that passes the context and phone number to IntentUtils.dial unchanged.
 */
package com.melvarel.hybx.hybx_lib.utils;

import android.content.Context;

import com.melvarel.hybx.hybx_lib.util.IntentUtils;

public class DialUtils {
    public static void dial(Context context, String phone) {
        IntentUtils.dial(context, phone);
    }
}
