// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMCallStateChangeListener, which no
// registry serves. Only the members the project calls; written from its callers (VoiceCallActivity).
package com.hyphenate.chat;

/**
 * Told by EMCallManager how a voice call goes on.
 */
public interface EMCallStateChangeListener {

    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, NETWORK_UNSTABLE, NETWORK_NORMAL, VOICE_PAUSE, VOICE_RESUME
    }

    enum CallError {
        ERROR_NONE, REJECTED, ERROR_BUSY, ERROR_UNAVAILABLE, ERROR_TRANSPORT, ERROR_NORESPONSE, ERROR_NO_DATA,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
