package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;

public class PhoneUtils {

    /** The number without blanks and a leading +86. */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String p = phone.replace(" ", "").replace("-", "").trim();
        if (p.startsWith("+86")) {
            p = p.substring(3);
        }
        return p;
    }

    /** The normalized phone when valid; otherwise a toast and null. */
    public static String validatePhone(Context context, String phone) {
        return ValidationUtils.formatPhoneNum(context, normalizePhone(phone));
    }
}
