// Stand-in for Umeng analytics (analytics 6.1.4 is served, but it sends its logs to its maker's servers on
// every session, which can't be reached here): page, session and event tracking that records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static class UMAnalyticsConfig {
        public String mAppkey;
        public String mChannelId;
        public Context mContext;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            this.mContext = context;
            this.mAppkey = appkey;
            this.mChannelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
