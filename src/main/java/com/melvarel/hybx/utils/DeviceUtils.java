package com.melvarel.hybx.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/** Checks on the device and build the app runs on. */
public class DeviceUtils {

    /** True on the Android versions the app supports (4.1 and later). */
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= 16;
    }

    /** True on an emulator, judged from the build fingerprint, model and hardware. */
    public static boolean isVirtualDevice(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || fingerprint.contains("robolectric")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu") || "robolectric".equals(Build.PRODUCT)
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"));
    }

    /** True for a debuggable (debug) build of the app. */
    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
