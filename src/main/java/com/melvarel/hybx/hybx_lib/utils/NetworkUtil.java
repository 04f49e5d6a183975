/*
 * Returns whatever NetworkUtils.isNetworkAvailable reports for the given context, with no added
 * checks or caching.
 */
package com.melvarel.hybx.hybx_lib.utils;

import android.content.Context;

import com.melvarel.hybx.hybx_lib.util.NetworkUtils;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
