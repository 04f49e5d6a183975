/*
 * Checks a digit string with the Luhn rule: the last character must equal the check digit computed
 * from the digits before it.
 */
package com.melvarel.hybx.utils;

import android.text.TextUtils;

public class LuhnChecker {

    public static boolean isValid(String num) {
        if (num == null || TextUtils.isEmpty(num)) return false;
        // A one-character input leaves an empty payload, which yields 'N', so that input is
        // rejected.
        char verifyNum = computeCheckDigit(num.substring(0, num.length() - 1));
        return verifyNum != 'N'
                && num.charAt(num.length() - 1) == verifyNum;
    }

    private static char computeCheckDigit(String s) {
        char verifyNum = 'N';
        if (s == null || s.trim().length() == 0 || !s.matches("\\d+")) return verifyNum;

        char[] ss = s.trim().toCharArray();

        int sum = 0;
        int posOfDigit = 0;

        // Digits are walked from the right, and every other digit starting with the rightmost is
        // doubled, with two-digit results reduced to the sum of their digits. For the payload
        // 7992739871 the sum is 67, so the check digit is 10 - 7 = 3.
        for (int i = ss.length - 1; i >= 0; i--) {
            int num = ss[i] - '0';
            if (posOfDigit % 2 == 0) {
                num = 2 * num;
                num = (num / 10) + (num % 10);
            }
            sum += num;
            posOfDigit++;
        }

        if (sum % 10 == 0) {
            verifyNum = '0';
        } else {
            sum = 10 - (sum % 10);
            verifyNum = (char) (sum + '0');
        }
        return verifyNum;
    }
}
