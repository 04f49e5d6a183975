/*
 * Formats a date with a pattern through util.DateUtils, so a null date gives "".
 */
package com.melvarel.hybx.hybx_lib.utils;

import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.Date;

public class DateFormatter {
    public static String format(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }
}
