package com.melvarel.hybx.utils;

public class ShortCodeValidator {
    public static boolean isValidCode(String code) {

        if (code.matches("[0-9]+")) {
            if (code.length() == 2) {
                return true;
            } else if (code.length() == 3) {
                if (code.startsWith("1") || code.startsWith("2")) {
                    return true;
                }
            }
        }
        return false;
    }
}
