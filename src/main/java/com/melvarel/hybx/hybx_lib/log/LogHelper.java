package com.melvarel.hybx.hybx_lib.log;

import android.util.Log;

/**
 * Debug log lines under one tag; silent unless LogConfig.enabled.
 */
public class LogHelper {
    private static final String TAG = "hybx";

    public static void debug(String msg) {
        if (LogConfig.enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        if (LogConfig.enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
