package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;

/**
 * String checks of the older login and order screens; the rules are those of ValidationUtils.
 */
public class StringUtils {

    public static boolean isPhoneNumber(String phone) {
        return ValidationUtils.isMobileNumber(phone);
    }

    public static boolean isIdCard(String idCard) {
        return ValidationUtils.isValidIdCard(idCard);
    }

    public static boolean isChineseName(String name) {
        return ValidationUtils.isChineseName(name);
    }

    /** The phone without blanks when valid; otherwise a toast and null. */
    public static String checkPhoneNumber(Context context, String phone) {
        return ValidationUtils.formatPhoneNum(context, phone);
    }
}
