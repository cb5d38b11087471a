/*
 * Picks a SimpleDateFormat pattern by comparing the date's year and day of year with today's and
 * then with yesterday's, and formats the date once with that pattern; the checks run in that
 * order, so the first match wins.
 */
package com.cybemex.junren.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The time of a chat-list row: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
 * year and "yyyy-MM-dd" before that.
 */
public class DateUtils2 {

    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);

        // Taking one day off today also crosses the year: on 1 January, yesterday gives 31
        // December of the year before.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String pattern;
        if (isSameDay(time, now)) {
            pattern = "HH:mm";
        } else if (isSameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
