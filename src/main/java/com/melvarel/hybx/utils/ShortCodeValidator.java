/*
 * Groups small string helpers: a short numeric code check, an all-fields-filled check with several
 * alias names, and HTML-to-plain-text formatting, which can also be applied straight to a
 * TextView. The aliases pass their arguments straight to isNotEmpty or format.
 */
package com.melvarel.hybx.utils;

import android.widget.TextView;

public class ShortCodeValidator {
    public static boolean isValidCode(String code) {

        // Only digits are accepted: two digits of any value, or three digits starting with 1 or 2.
        // So "07" and "250" pass, while "300" and "1234" fail. A null code throws
        // NullPointerException.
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

    /** True when no value is null or blank. */
    public static boolean isNotEmpty(String... values) {
        if (values == null) {
            return false;
        }
        // A call with no arguments returns true, because the loop has nothing to reject.
        for (String v : values) {
            if (v == null || v.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllNotEmpty(String... values) {
        return isNotEmpty(values);
    }

    public static boolean isAllFilled(String... values) {
        return isNotEmpty(values);
    }

    public static boolean checkRequiredFields(String... values) {
        return isNotEmpty(values);
    }

    /**
     * Post and comment text for display: null becomes "", HTML line breaks and the common
     * entities become plain text, surrounding blanks are trimmed.
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        // The br match ignores case and accepts "<br>", "<BR/>" and "<br />". "&amp;" is replaced
        // last so an entity is decoded only once: "&amp;lt;" becomes "&lt;", not "<".
        return text.replaceAll("(?i)<br\\s*/?>", "\n")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }

    public static String formatText(String text) {
        return format(text);
    }

    public static String formatTitle(String text) {
        return format(text);
    }

    public static void setFormattedText(TextView textView, String text) {
        textView.setText(format(text));
    }

    public static void setText(TextView textView, String text) {
        setFormattedText(textView, text);
    }

    public static void setTextContent(TextView textView, String text) {
        setFormattedText(textView, text);
    }

    public static void setTextSafely(TextView textView, String text) {
        setFormattedText(textView, text);
    }
}
