// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.util.EasyUtils, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {

    /**
     * True when the caller's task holds a single activity (so leaving it would leave the app).
     * For an activity that is its task's root, nothing lies below it.
     */
    public static boolean isSingleActivity(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isTaskRoot();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = null;
        try {
            tasks = activityManager.getRunningTasks(1);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return tasks != null && tasks.size() > 0 && tasks.get(0).numActivities == 1;
    }
}
