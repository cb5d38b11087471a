package com.cybemex.junren.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the dates shown in the lists. Every method returns null for a null date, except
 * formatMemberTime, whose caller sets the result straight into a TextView and gets "".
 * A new SimpleDateFormat is made on every call, so threads share no formatter state.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd"; callers take the first four characters as the year.
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm"; callers take the first four characters as the year.
     */
    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * "MM-dd".
     */
    public static String formatShortDate(Date date) {
        return format(date, "MM-dd");
    }

    /**
     * "yyyy-MM-dd", or "" for a null date.
     */
    public static String formatMemberTime(Date date) {
        String text = format(date, "yyyy-MM-dd");
        return text == null ? "" : text;
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String formatArticleTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
