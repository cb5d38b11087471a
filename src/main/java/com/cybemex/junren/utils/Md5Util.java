/*
 * Hashes a string's default-charset bytes with MD5 and returns the 16-byte digest as 32 lowercase
 * hex characters; on any exception, including a null input, it returns an empty string.
 */
package com.cybemex.junren.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String pwd) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(pwd.getBytes());
            byte[] hashcode = md.digest();
            for (int i = 0; i < hashcode.length; i++) {
                String fo = Integer.toHexString(0xFF & hashcode[i]);
                // toHexString drops leading zeros, so a byte such as 0x0A gives "a" and is padded
                // to "0a" to keep two characters per byte.
                if (fo.length() == 1) {
                    result += "0" + fo;
                } else {
                    result += fo;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



}
