/*
 * Reports the manufacturer ("" in place of null) and the SDK level, and checks whether a package
 * is installed through util.ChannelUtils.
 */
package com.melvarel.hybx.hybx_lib.utils;

import android.content.Context;
import android.os.Build;

import com.melvarel.hybx.hybx_lib.util.ChannelUtils;

public class DeviceInfoUtils {
    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return ChannelUtils.isAppInstalled(context, packageName);
    }
}
