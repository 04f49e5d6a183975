/*
 * Opens the customer service chat through SobotApi. When a user is logged in and known, it
 * attaches the user's name, the token as user id and the first avatar URL; otherwise the chat
 * starts without user details.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;

public class ServiceChatLauncher {

    public static void startChat(Context context) {
        Information information = new Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        if (UserManager.getInstance().isLoggedIn()) {
            EntityUser user = UserManager.getInstance().getUser();
            if (user != null) {
                information.setUname(user.getUserName());
                information.setUid(UserManager.getInstance().getToken());

                String userImage = user.getUserImage();
                // Only the first URL of a ;-separated list is sent as the avatar. A null or empty
                // image is passed on as is.
                if (!TextUtils.isEmpty(userImage) && userImage.contains(";")) {
                    userImage = userImage.split(";")[0];
                }
                information.setFace(userImage);
            }
        }
        SobotApi.startSobotChat(context, information);
    }
}
