package com.melvarel.hybx.helper;

import android.content.Context;

import com.melvarel.hybx.channel.UserManager;

/** Signs the user out (after a password change). */
public class LogoutHelper {
    public static void logout(Context context) {
        UserManager.getInstance().logout();
    }
}
