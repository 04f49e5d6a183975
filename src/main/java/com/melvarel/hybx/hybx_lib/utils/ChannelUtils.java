/*
 * Reads the install channel name that the manifest declares under the meta-data key UMENG_CHANNEL.
 */
package com.melvarel.hybx.hybx_lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /** Channel name from the manifest meta-data "UMENG_CHANNEL"; "" when absent. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            // String.valueOf keeps a numeric meta-data value as text. A missing bundle or missing
            // key gives "".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
