package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtils {
    /** Brand, model and Android version in one line. */
    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /** The device id used as anonymous user id. */
    public static String getUserId(Context context) {
        return DeviceUtils.getImei(context);
    }
}
