/*
 * Keeps user and app settings under fixed keys in the shared preferences store through
 * SharedPrefs, with each getter supplying its own default. Most accessors use App.getInstance(),
 * so they need no Context; a few take one. It also hashes passwords with salted PBKDF2 and holds a
 * device id in memory only.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.util.Base64;

import com.melvarel.hybx.App;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserPrefs {

    public static void setFirstLaunch(Context context, boolean val) {
        SharedPrefs.putSharedPref(context, "ISFIRST", val);
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is called.
        return (boolean) SharedPrefs.getSharedPref(context, "ISFIRST", true);
    }

    public static void setUserName(String val) {
        SharedPrefs.putSharedPref(App.getInstance(), "USER_NAME", val);
    }

    public static void setNickName(String val) {
        SharedPrefs.putSharedPref(App.getInstance(), "NICK_NAME", val);
    }

    public static void setUserImage(String val) {
        SharedPrefs.putSharedPref(App.getInstance(), "USER_IMAGE", val);
    }
    /** A salted PBKDF2 hash of the password, as "salt:hash" in Base64, so that no password is kept as typed. */
    public static String hashPassword(String password) {
        // A fresh 16-byte salt on each call means hashing the same password twice gives different
        // strings, so a check must reuse the salt from the stored value.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // 10000 iterations with a 256-bit key give 32 hash bytes; with NO_WRAP the 16-byte
            // salt encodes to 24 characters and the hash to 44, so the result is 69 characters
            // long.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static void setHasPassword(boolean val) {
        SharedPrefs.putSharedPref(App.getInstance(), "HAS_PASSWORD", val);
    }

    public static void setPushPersonalMsg(Context context, String val) {
        SharedPrefs.putSharedPref(context, "PUSH_PERSONAL_MSG", val);
    }

    public static String getPushPersonalMsg(Context context) {
        // Defaults to "gr_on" when nothing is stored; getPushSystemMsg works the same way with
        // "xt_on".
        return (String) SharedPrefs.getSharedPref(context, "PUSH_PERSONAL_MSG", "gr_on");
    }

    public static void setUserId(String userId) {
        SharedPrefs.putSharedPref(App.getInstance(), "USER_ID", userId);
    }
    public static String getUserId() {
        return (String) SharedPrefs.getSharedPref(App.getInstance(), "USER_ID", "");
    }

    public static void setPushSystemMsg(Context context, String val) {
        SharedPrefs.putSharedPref(context, "PUSH_SYSTEM_MSG", val);
    }

    public static String getPushSystemMsg(Context context) {
        return (String) SharedPrefs.getSharedPref(context, "PUSH_SYSTEM_MSG", "xt_on");
    }

    /**
     * Held only in this static field and never written to preferences, so it is null until set and
     * is lost when the process ends.
     */
    private static String cachedDeviceId;
    public static String getCachedDeviceId() {
        return cachedDeviceId;
    }
    public static void setCachedDeviceId(String deviceId) {
        cachedDeviceId = deviceId;
    }

    // User Token

    public static void setUserToken(String token) {
        SharedPrefs.putSharedPref(App.getInstance(), "USER_TOKEN", token);
    }
    public static String getUserToken() {
        return (String) SharedPrefs.getSharedPref(App.getInstance(), "USER_TOKEN", "");
    }
    public static void setUserSid(String sid) {
        SharedPrefs.putSharedPref(App.getInstance(), "USER_SID", sid);
    }
    public static void setVersionCode(int versionCode) {
        SharedPrefs.putSharedPref(App.getInstance(), "VERSION_CODE", versionCode);
    }
    public static int getVersionCode() {
        // Returns -1 when no version code has been stored yet.
        return (int) SharedPrefs.getSharedPref(App.getInstance(), "VERSION_CODE", -1);
    }
}
