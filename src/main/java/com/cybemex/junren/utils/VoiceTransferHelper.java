package com.cybemex.junren.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the phone's call state so a voice chat can pause while a phone call is going on. The
 * listeners get the TelephonyManager state: 0 idle, 1 ringing, 2 off hook. The phone is watched
 * only while at least one listener is added.
 */
public class VoiceTransferHelper {

    private static VoiceTransferHelper instance;

    private final TelephonyManager telephonyManager;
    private final List<VoiceTransferListener> listeners = new ArrayList<>();
    // Made on the thread that first calls getInstance (the main thread in the app), so its
    // callbacks come on that thread's looper.
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            List<VoiceTransferListener> copy = new ArrayList<>(listeners);
            for (VoiceTransferListener listener : copy) {
                listener.onVoiceTransferChanged(state, incomingNumber);
            }
        }
    };

    private VoiceTransferHelper(Context context) {
        telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized VoiceTransferHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceTransferHelper(context);
        }
        return instance;
    }

    public void addListener(VoiceTransferListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void removeListener(VoiceTransferListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public interface VoiceTransferListener {
        void onVoiceTransferChanged(int state, String msg);
    }
}
