// Stand-in for Tencent X5/TBS (tbssdk 44286 is served, but under Robolectric it starts a download of its
// native core from its maker's servers and runs on the platform WebView anyway): hands on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** No X5 core is loaded; the web views use the platform WebView. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
