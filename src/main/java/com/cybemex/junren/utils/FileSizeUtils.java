/*
 * Divides the size by 1024, 1024² or 1024³, by the first bound it falls under, and writes two
 * decimals: 1536 gives 1.5, shown as "1.50KB".
 */
package com.cybemex.junren.utils;

import java.text.DecimalFormat;

/**
 * Writes a byte count in the largest fitting unit, e.g. "12.34MB".
 */
public class FileSizeUtils {

    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled apart, since "#.00" would write it as ".00".
        if (fileSize == 0) {
            return "0B";
        }
        if (fileSize < 1024) {
            return df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            return df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            return df.format((double) fileSize / 1048576) + "MB";
        } else {
            return df.format((double) fileSize / 1073741824) + "GB";
        }
    }
}
