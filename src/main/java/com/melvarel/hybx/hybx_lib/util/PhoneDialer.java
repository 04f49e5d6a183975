/*
 * Forwards to IntentUtils.dial, which opens the dialer in a new task.
 */
package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;

public class PhoneDialer {
    public static void dial(Context context, String phone) {
        IntentUtils.dial(context, phone);
    }
}
