package com.melvarel.hybx.hybx_lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Clipboard and dialer helpers, and guards against a second tap within a short time.
 */
public class IntentUtils {

    private static final long RAPID_INTERVAL = 800L;
    private static long lastCopyTime;
    private static long lastDialTime;

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** True when called again within 800 ms of the last call (the tap is then ignored). */
    public static boolean isRapidCopy() {
        long now = System.currentTimeMillis();
        boolean rapid = now - lastCopyTime < RAPID_INTERVAL;
        lastCopyTime = now;
        return rapid;
    }

    public static boolean isRapidDial() {
        long now = System.currentTimeMillis();
        boolean rapid = now - lastDialTime < RAPID_INTERVAL;
        lastDialTime = now;
        return rapid;
    }
}
