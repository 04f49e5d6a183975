/*
 * Writes at info level under the tag "hybx", and only while LogConfig.enabled is true.
 */
package com.melvarel.hybx.hybx_lib.log2;

import android.util.Log;

import com.melvarel.hybx.hybx_lib.log.LogConfig;

/**
 * Plain and formatted debug output; silent unless LogConfig.enabled.
 */
public class Logger {
    private static final String TAG = "hybx";

    public static void print(Object msg) {
        if (LogConfig.enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void printFormatted(String format, Object... args) {
        if (LogConfig.enabled) {
            // String.format runs only when arguments are given, so printFormatted("100%") prints
            // the text as is; a null format prints "null".
            Log.i(TAG, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
        }
    }
}
