/*
 * Converts dp by the display density; the screen width comes from ScreenUtils.
 */
package com.cybemex.junren.utils;

import android.app.Activity;
import android.content.Context;

/**
 * dp to pixel conversion and the screen width.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return ScreenUtils.getScreenWidth(activity);
    }
}
