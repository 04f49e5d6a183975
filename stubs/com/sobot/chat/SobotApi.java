// Stand-in for the Sobot customer-service SDK (not served on Maven): the chat service can't be had here, so init records the key and starting a chat opens nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    private static String appKey;

    public static void initSobotSDK(Context context, String appkey, String partnerId) {
        appKey = appkey;
    }

    public static void startSobotChat(Context context, Information info) {
    }
}
