// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMCallManager, which no registry serves.
// The members VoiceCallActivity calls, plus makeVoiceCall/answerCall/rejectCall/endCall for its base
// CallActivity, and notifyCallStateChanged, through which a test (there is no remote phone here) plays
// the other party (e.g. ACCEPTED when the patient answers, DISCONNECTED with REJECTED).
package com.hyphenate.chat;

import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One voice call at a time, in memory. State changes reach the listeners on the calling thread.
 */
public class EMCallManager {

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private String remoteUser;

    EMCallManager() {
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Dials username: the call is connecting, then connected (ringing at the other side) until the
     * other side answers or the call ends.
     */
    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        synchronized (this) {
            if (!EMClient.getInstance().isLoggedInBefore()) {
                throw new EMServiceNotReadyException("not logged in");
            }
            if (remoteUser != null) {
                throw new EMServiceNotReadyException("a call is already in progress");
            }
            remoteUser = username;
        }
        notifyCallStateChanged(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        notifyCallStateChanged(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() throws EMNoActiveCallException {
        checkActiveCall();
        notifyCallStateChanged(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() throws EMNoActiveCallException {
        checkActiveCall();
        notifyCallStateChanged(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void endCall() throws EMNoActiveCallException {
        checkActiveCall();
        notifyCallStateChanged(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /**
     * Mutes this side of the call (there is no audio stream in memory, so only the call is checked).
     */
    public void pauseVoiceTransfer() throws HyphenateException {
        checkActiveCall();
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        checkActiveCall();
    }

    /**
     * Reports a call state to every listener; DISCONNECTED ends the call.
     */
    public void notifyCallStateChanged(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        if (state == EMCallStateChangeListener.CallState.DISCONNECTED) {
            synchronized (this) {
                remoteUser = null;
            }
        }
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, error);
        }
    }

    private synchronized void checkActiveCall() throws EMNoActiveCallException {
        if (remoteUser == null) {
            throw new EMNoActiveCallException("no active call");
        }
    }
}
