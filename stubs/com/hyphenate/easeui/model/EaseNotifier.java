// Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseNotifier (Hyphenate's UI library), which
// no registry serves. Only the members the project calls; written from its callers (MainActivity).
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;

/**
 * Alerts the user to a new message with a short vibration and the notification tone, at most
 * once a second.
 */
public class EaseNotifier {

    private static final long MIN_INTERVAL = 1000;

    private final Context appContext;
    private long lastNotifyTime;
    private Ringtone ringtone;

    public EaseNotifier(Context appContext) {
        this.appContext = appContext;
    }

    public synchronized void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < MIN_INTERVAL) {
            return;
        }
        lastNotifyTime = now;
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
