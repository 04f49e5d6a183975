/*
 * Checks whether a user is logged in. If not, it opens the login screen, shows the given message
 * as a toast and returns false so the caller can stop its action.
 */
package com.melvarel.hybx.utils;

import android.app.Activity;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;

public class LoginGuard {
    public static boolean checkLoggedIn(Activity context, String message) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(context);
            ToastUtil2.showToast(context, message);
            return false;
        } else {
            return true;
        }
    }
}
