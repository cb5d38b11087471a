/*
 * Shows a voice message row and plays its audio on click through the shared
 * EaseChatRowVoicePlayer. onCreateChatRow has to run before onBubbleClick, because that is where
 * the player is fetched. A click stops any playback in progress and then either ends there or
 * starts the row animation, marks the row read and plays, with the completion callback stopping
 * the animation.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPersonAudio;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;

import org.greenrobot.eventbus.EventBus;

public class EaseChatPersonAudioPresenter extends EaseChatRowPresenter {
	private static final String TAG = "PersonAudioPresenter";
	/**
	 * Null until onCreateChatRow assigns it.
	 */
	private EaseChatRowVoicePlayer voicePlayer;

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		voicePlayer = EaseChatRowVoicePlayer.getInstance(cxt);
		return new EaseChatRowPersonAudio(cxt, message, position, adapter);
	}

	@Override
	public void onBubbleClick(EMMessage message) {
		// Posted on every click, before playback is toggled, so the message is reported read even
		// when the click only stops it.
		EaseMessageEvent messageEvent = new EaseMessageEvent("make_message_voice_read");
		messageEvent.setChatMessage(message);
		EventBus.getDefault().post(messageEvent);
		String msgId = message.getMsgId();
        if (voicePlayer.isPlaying()) {
			voicePlayer.stop();
			((EaseChatRowPersonAudio) getChatRow()).stopVoicePlayAnimation();
            // a second click on the message that is playing only stops it
            if(msgId.equals(voicePlayer.getCurrentPlayingId())){
                return;
            }
        }

		((EaseChatRowPersonAudio) getChatRow()).startVoicePlayAnimation();
		((EaseChatRowPersonAudio) getChatRow()).setVoiceRead();
		playVoice(message);
	}

	private void playVoice(EMMessage message) {
		// The animation is stopped on whichever row getChatRow() returns when playback finishes.
		voicePlayer.playPersonAudio(message, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				((EaseChatRowPersonAudio) getChatRow()).stopVoicePlayAnimation();
			}
		});
	}
}
