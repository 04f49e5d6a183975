/*
 * Forwards each message unchanged to LogHelper.log.
 */
package com.melvarel.hybx.hybx_lib.util.log;

import com.melvarel.hybx.hybx_lib.log.LogHelper;

public class LogUtils {
    public static void log(String msg) {
        LogHelper.log(msg);
    }
}
