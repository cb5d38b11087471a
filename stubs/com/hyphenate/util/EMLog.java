// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.util.EMLog, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate.util;

import android.util.Log;

/**
 * The SDK's logger: forwards to android.util.Log.
 */
public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
