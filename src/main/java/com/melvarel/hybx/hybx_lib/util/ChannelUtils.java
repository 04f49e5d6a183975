package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /** True when a package of that name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
