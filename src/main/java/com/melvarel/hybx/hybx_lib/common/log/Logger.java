/*
 * Same forwarding as LogUtils: hands the message to LogHelper.log unchanged.
 */
package com.melvarel.hybx.hybx_lib.common.log;

import com.melvarel.hybx.hybx_lib.log.LogHelper;

public class Logger {
    public static void log(String msg) {
        LogHelper.log(msg);
    }
}
