package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Version name and code of the installed app. */
public class AppInfoUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Version name, "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code, 0 when unknown. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** Version part of the web views' user agent ("name/code"). */
    public static String getUserAgentVersion(Context context) {
        return getVersionName(context) + "/" + getVersionCode(context);
    }
}
