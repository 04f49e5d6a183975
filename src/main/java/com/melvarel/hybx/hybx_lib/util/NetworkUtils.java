package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks only the active network. A null manager or no active network gives false, and a network
 * that is still connecting counts as available.
 */
public class NetworkUtils {
    /** True when a network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
