// Stand-in for Tencent X5/TBS (tbssdk 44286 is served, but under Robolectric it starts a download of its
// native core from its maker's servers and runs on the platform WebView anyway): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void removeSessionCookie() {
        android.webkit.CookieManager.getInstance().removeSessionCookies(null);
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }
}
