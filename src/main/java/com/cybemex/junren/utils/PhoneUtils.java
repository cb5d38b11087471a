package com.cybemex.junren.utils;

import java.util.regex.Pattern;

/**
 * Checks for an 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
 */
public class PhoneUtils {

    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        return MOBILE_PATTERN.matcher(phoneNumber).matches();
    }
}
