// Stand-in for Tencent X5/TBS (tbssdk 44286 is served, but under Robolectric it starts a download of its
// native core from its maker's servers and runs on the platform WebView anyway): hands on to android.webkit.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
