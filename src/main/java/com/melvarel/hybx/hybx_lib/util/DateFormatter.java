package com.melvarel.hybx.hybx_lib.util;

import java.util.Date;

/** Date formatting of the older order screens; the work is done by DateUtils. */
public class DateFormatter {

    public static String format(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }

    /** Parses "yyyy-MM-dd". */
    public static Date parse(String text) {
        return DateUtils.parseShortDate(text);
    }

    public static Date parseDate(String text) {
        return DateUtils.parseShortDate(text);
    }

    public static Date offsetDate(Date date, int years, int days) {
        return DateUtils.addYearsAndDays(date, years, days);
    }
}
