package com.hyphenate.easeui.utils;

/**
 * Lenient number parsing for text typed into fields.
 */
public class BaseDataCastUtil {

    /**
     * The whole part of the number in s ("12.5" gives 12); 0 for null, blank or not a number.
     */
    public static int stringToInt(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
