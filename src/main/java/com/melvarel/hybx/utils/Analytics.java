/*
 * Sends an analytics event with a label to TCAgent, always using the application context.
 */
package com.melvarel.hybx.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class Analytics {

    public static void trackEvent(Context context, String eventId, String label) {
        TCAgent.onEvent(context.getApplicationContext(), eventId, label);
    }
}
