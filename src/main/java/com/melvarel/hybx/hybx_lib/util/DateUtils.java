package com.melvarel.hybx.hybx_lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the order forms and lists: parsing and formatting, year/month/day offsets,
 * ages, and the birthday and gender held in an ID card number.
 */
public class DateUtils {

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Parses with the pattern; null for null or unparsable text. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return format(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses "yyyy-MM-dd". */
    public static Date parseShortDate(String text) {
        return parseDate(text, "yyyy-MM-dd");
    }

    /** Formats with the pattern; "" for null. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /** The date moved by whole years, then by days (negative values go back). */
    public static Date addYearsAndDays(Date date, int years, int days) {
        return addYearsMonthsDays(date, years, 0, days);
    }

    /** The date moved by years, then months, then days. */
    public static Date addYearsMonthsDays(Date date, int years, int months, int days) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** Full years from the birthday to today (0 for null or a future date). */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Number of days of the current month. */
    public static int getLastDayOfMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Birthday held in an 18- or 15-digit ID card number; null when there is none. */
    public static Date parseBirthdayFromIdCard(String idCard) {
        if (idCard == null) {
            return null;
        }
        String id = idCard.trim();
        SimpleDateFormat f = format("yyyyMMdd");
        f.setLenient(false);
        try {
            if (id.length() == 18) {
                return f.parse(id.substring(6, 14));
            } else if (id.length() == 15) {
                return f.parse("19" + id.substring(6, 12));
            }
        } catch (ParseException e) {
            return null;
        }
        return null;
    }

    /** "男" for an odd sequence digit, "女" for an even one; "" when the number is too short. */
    public static String getGenderFromIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        char c;
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return "";
        }
        if (!Character.isDigit(c)) {
            return "";
        }
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as a short relative text: 刚刚, N分钟前, N小时前, 昨天, else the date
     * ("MM-dd" this year, "yyyy-MM-dd" before).
     */
    public static String formatFriendlyDate(String dateTime) {
        Date date = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return dateTime == null ? "" : dateTime;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            diff = 0;
        }
        long minute = 60 * 1000L;
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < 60 * minute) {
            return diff / minute + "分钟前";
        }
        if (diff < 24 * 60 * minute && isSameDay(date, new Date())) {
            return diff / (60 * minute) + "小时前";
        }
        if (isSameDay(date, addYearsAndDays(new Date(), 0, -1))) {
            return "昨天";
        }
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        c.setTime(date);
        return c.get(Calendar.YEAR) == thisYear ? formatDate(date, "MM-dd") : formatDate(date, "yyyy-MM-dd");
    }

    /** As formatFriendlyDate, with the time of day added to yesterday and older dates. */
    public static String formatFriendlyDateTime(String dateTime) {
        String friendly = formatFriendlyDate(dateTime);
        Date date = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        if (date == null || friendly.endsWith("前") || "刚刚".equals(friendly)) {
            return friendly;
        }
        return friendly + " " + formatDate(date, "HH:mm");
    }

    private static boolean isSameDay(Date a, Date b) {
        return formatDate(a, "yyyyMMdd").equals(formatDate(b, "yyyyMMdd"));
    }
}
