/*
 * Holds one Activity through a weak reference and hands it back only while that activity is still
 * alive, so keeping it here does not stop a closed activity from being garbage-collected.
 */
package com.pgyersdk.b;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class a_2 {
    private WeakReference<Activity> a;

    public Activity a() {
        // Returns null if nothing was set, if the activity has been collected, or if it is
        // finishing or destroyed.
        Activity activity = this.a == null ? null : (Activity)this.a.get();
        return this.b(activity) ? activity : null;
    }

    public void a(Activity activity) {
        this.a = new WeakReference<>(activity);
    }

    // an activity counts as alive while it is neither finishing nor destroyed
    private boolean b(Activity activity) {
        boolean isAlive = false;
        if (activity != null) {

            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            isAlive = Build.VERSION.SDK_INT >= 17 ? !activity.isFinishing() && !activity.isDestroyed() : !activity.isFinishing();
        }

        return isAlive;
    }
}
