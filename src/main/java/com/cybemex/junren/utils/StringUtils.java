package com.cybemex.junren.utils;

/**
 * String checks used by the form screens.
 */
public class StringUtils {

    /**
     * True for null or "". Callers trim the text first where blanks should count as empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
