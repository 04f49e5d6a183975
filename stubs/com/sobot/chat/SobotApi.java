// Stand-in for the Sobot customer-service SDK (not served on Maven): the chat service can't be had here, so init records the key and starting a chat only records its visitor (lastChat).
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    private static String appKey;

    public static void initSobotSDK(Context context, String appkey, String partnerId) {
        appKey = appkey;
    }

    /** The visitor of the last chat started (null before any); nothing else opens here. */
    public static Information lastChat;

    public static void startSobotChat(Context context, Information info) {
        lastChat = info;
    }
}
