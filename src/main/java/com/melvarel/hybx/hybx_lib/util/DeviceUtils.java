/*
 * Collects device facts such as version name, brand, model, SDK level, the Android id used as
 * device id and a local IPv4 address, each read on demand with no cached state. It also posts
 * tap-to-open notifications on the single channel named by CHANNEL_ID, creating that channel
 * first.
 */
package com.melvarel.hybx.hybx_lib.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Device facts for request headers and settings screens, and the push notification. */
public class DeviceUtils {

    /**
     * The same id must be used to create the channel and to build the notification, because on
     * Android 8 and later a notification for a channel that does not exist is not shown.
     */
    private static final String CHANNEL_ID = "hybx_push";

    public static String getAppVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getDeviceBrand() {
        return getBrand();
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A stable id of this device (Android id); "" when none is available. */
    public static String getImei(Context context) {
        // This is the Settings ANDROID_ID, not a modem IMEI. A null result becomes "" so callers
        // can concatenate it without a null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** First non-loopback IPv4 address, "" when offline. */
    public static String getIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first non-loopback IPv4 address wins. A device with only IPv6 gets "", and so does
            // any exception during the scan.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** Shows a notification that opens the intent when tapped. */
    public static void showNotification(Context context, int iconRes, String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists with this id does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE exists only from API 23, so it is added only there.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Using the current time as the request code keeps each notification's PendingIntent
        // distinct, so a later post does not overwrite an earlier one's intent.
        PendingIntent pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setAutoCancel(true)
                .setContentIntent(pending);
        // Masking to 28 bits keeps the id non-negative. A new id on each call stacks notifications
        // instead of replacing the previous one.
        manager.notify((int) (System.currentTimeMillis() & 0xFFFFFFF), builder.build());
    }
}
