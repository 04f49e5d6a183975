package com.melvarel.hybx.hybx_lib.check;

import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

public class CheckUtils {

    /** 6-20 characters of digits and letters, containing both. */
    public static boolean isPassword(String password) {
        return ValidationUtils.isValidPassword(password);
    }
}
