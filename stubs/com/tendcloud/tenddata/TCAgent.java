// Stand-in for TalkingData analytics (not served on Maven): page and event tracking that records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void init(Context context, String appId, String channel) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
