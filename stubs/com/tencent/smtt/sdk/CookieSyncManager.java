// Stand-in for Tencent X5/TBS (tbssdk 44286 is served, but under Robolectric it starts a download of its
// native core from its maker's servers and runs on the platform WebView anyway): hands on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
