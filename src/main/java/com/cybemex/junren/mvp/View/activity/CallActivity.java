package com.cybemex.junren.mvp.View.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;

/**
 * 通话界面的基类. handler dials (message 1) and hangs up (message 4); timeoutRunnable hangs up a
 * call nobody answered. The subclass sets remoteUserId and the call state fields.
 */
public class CallActivity extends BaseActivity {

    /**
     * How the call ended. VoiceCallActivity sets it from the DISCONNECTED error and its flags.
     */
    enum CallStatus {
        NORMAL, BEREFUSED, OFFLINE, BUSY, NO_RESPONSE, VERSION_NOT_SAME, REFUSED, UNANSWERED, CANCELLED
    }

    protected static final int MSG_CALL_MAKE_VOICE = 1;
    protected static final int MSG_CALL_END = 4;

    protected boolean isComingCall;
    protected boolean isRefused;
    protected boolean isRemoteHungUp;
    protected String remoteUserId;
    protected String callId;
    protected String callDuration;
    protected CallStatus callStatus;
    /**
     * The audio mode restored when the screen closes.
     */
    protected int audioMode;
    protected AudioManager audioManager;
    protected SoundPool soundPool;
    protected int soundId;
    protected int ringStreamId;
    protected EMCallStateChangeListener callStateListener;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CALL_MAKE_VOICE:
                    try {
                        EMClient.getInstance().callManager().makeVoiceCall(remoteUserId);
                    } catch (EMServiceNotReadyException e) {
                        // The call could not be placed, so no state change will ever close the
                        // screen.
                        showToast("呼叫失败：" + e.getMessage());
                        finish();
                    }
                    break;
                case MSG_CALL_END:
                    if (soundPool != null)
                        soundPool.stop(ringStreamId);
                    try {
                        EMClient.getInstance().callManager().endCall();
                    } catch (EMNoActiveCallException e) {
                        // No call is going on, so there is no DISCONNECTED to wait for.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    protected Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_CALL_END);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.em_activity_voice_call;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Plays the outgoing ring (soundId) in a loop on the speaker and returns its stream id.
     */
    protected int playOutgoingSound() {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        audioManager.setSpeakerphoneOn(true);
        return soundPool.play(soundId, 0.3f, 0.3f, 1, -1, 1);
    }

    protected void openSpeakerOn() {
        if (!audioManager.isSpeakerphoneOn())
            audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    protected void closeSpeakerOn() {
        if (audioManager.isSpeakerphoneOn())
            audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null)
            soundPool.release();
        if (callStateListener != null)
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(audioMode);
        }
        super.onDestroy();
    }
}
