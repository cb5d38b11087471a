package com.cybemex.junren.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive: BaseActivity adds itself in onCreate and removes itself
 * in onDestroy.
 */
public class ActivityCollector {

    private static ActivityCollector instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
