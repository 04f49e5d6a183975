// Stand-in for Umeng share (not served on Maven): no QQ or WeChat client is installed here unless ACCOUNTS lists one; then its sign-in completes with that account, else it is cancelled at once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;
    /**
     * Accounts of the QQ / WeChat clients "installed" here, by platform (keys as the SDK hands them on:
     * uid, openid, accessToken, gender, iconurl, city...). Empty unless the start or a test puts one in;
     * a platform listed here counts as installed and its sign-in completes with this map.
     */
    public static final java.util.Map<SHARE_MEDIA, java.util.Map<String, String>> ACCOUNTS = new java.util.HashMap<>();
    private UMShareConfig config;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return ACCOUNTS.containsKey(platform);
    }

    /** The client a platform shares through (QZONE through QQ, WEIXIN_CIRCLE through WeChat). */
    static boolean clientInstalled(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QZONE) {
            platform = SHARE_MEDIA.QQ;
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platform = SHARE_MEDIA.WEIXIN;
        }
        return ACCOUNTS.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            if (ACCOUNTS.containsKey(platform)) {
                listener.onComplete(platform, 2, new java.util.HashMap<>(ACCOUNTS.get(platform)));
                return;
            }
            listener.onCancel(platform, 2);
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
