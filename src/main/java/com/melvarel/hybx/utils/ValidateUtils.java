package com.melvarel.hybx.utils;

import android.widget.TextView;

/**
 * Text from the community server, made ready for display: null becomes "", HTML line breaks
 * become new lines and non-breaking spaces plain spaces.
 */
public class ValidateUtils {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?i)<br\\s*/?>", "\n").replace("&nbsp;", " ");
    }

    public static String formatText(String text) {
        return format(text);
    }

    /** Titles are shown on one line. */
    public static String formatTitle(String text) {
        return format(text).replace('\n', ' ').trim();
    }

    public static void setText(TextView view, String text) {
        view.setText(format(text));
    }

    public static void setFormattedText(TextView view, String text) {
        view.setText(format(text));
    }

    public static void setTextSafely(TextView view, String text) {
        view.setText(format(text));
    }

    public static void setTextContent(TextView view, String text) {
        view.setText(format(text));
    }
}
