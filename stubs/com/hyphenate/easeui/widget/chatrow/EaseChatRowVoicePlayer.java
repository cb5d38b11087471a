// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer (Hyphenate's
// UI library), which no registry serves. Written from its caller, EaseChatPersonAudioPresenter; its
// playPersonAudio is the app's own addition to the kit.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

/**
 * Plays one voice message at a time.
 */
public class EaseChatRowVoicePlayer {

    private static final String TAG = "ChatRowVoicePlayer";
    /**
     * ext key of the voice file's path (relative to EaseConstant.LOAD_VOICE_URL). The project's
     * code does not show the key the patients' app writes; this is the stand-in's choice.
     */
    public static final String ATTR_AUDIO_URL = "audiourl";

    private static EaseChatRowVoicePlayer instance;

    private MediaPlayer mediaPlayer;
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    private EaseChatRowVoicePlayer() {
    }

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    /**
     * Id of the message played last (kept after it stops, as the kit does: a click on the row
     * that is playing stops it and then finds its own id here), or null.
     */
    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * Plays the message's voice file from the voice host; listener is told when it ends (also when
     * it cannot be played, or is stopped).
     */
    public void playPersonAudio(EMMessage message, MediaPlayer.OnCompletionListener listener) {
        stop();
        playingId = message.getMsgId();
        onCompletionListener = listener;
        Object path = message.ext().get(ATTR_AUDIO_URL);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra);
                stop();
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            if (path == null) {
                throw new IllegalArgumentException("no " + ATTR_AUDIO_URL + " in " + message.ext());
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(EaseConstant.LOAD_VOICE_URL + path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play message " + playingId, e);
            stop();
        }
    }

    /**
     * Stops playback (if any) and tells the listener of the stopped message.
     */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        mediaPlayer = null;
        onCompletionListener = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }
}
