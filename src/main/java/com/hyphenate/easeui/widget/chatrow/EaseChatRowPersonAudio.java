/*
 * Draws a voice-message row from the extension map: a static voice icon, a length label built from
 * "timelength", and an unread dot that is hidden only when "isread" is "1". Callers then drive
 * playback through three public methods. startVoicePlayAnimation swaps the icon for a frame
 * animation, stopVoicePlayAnimation restores the static icon, and setVoiceRead hides the dot.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.Map;

/**
 * @描述: 音频
 */

public class EaseChatRowPersonAudio extends EaseChatRow {

    private ImageView voiceImageView;
    private TextView voiceLengthView; //语音文件时长
    private ImageView voiceUnreadIv; //是否已读图标
    /**
     * Set only by startVoicePlayAnimation and null until then, which is why stopVoicePlayAnimation
     * checks it before stopping.
     */
    private AnimationDrawable voiceAnimation;

    public EaseChatRowPersonAudio(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {

        voiceImageView = (ImageView) findViewById(R.id.iv_voice);
        voiceLengthView = (TextView) findViewById(R.id.tv_length);
        voiceUnreadIv = (ImageView) findViewById(R.id.iv_unread_voice);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_person_audio, this);

    }

    @Override
    protected void onSetUpView() {

        // 设置语音图片
        voiceImageView.setImageResource(R.drawable.ease_chatfrom_voice_playing_f3);


        // 设置语音时长文字
        Map<String, Object> map = message.ext();
        String number;
        if (map.get("timelength") != null) {
            // A timelength of 12 gives the label 12" ; when the key is missing, the label keeps
            // whatever text it already had.
            number = map.get("timelength").toString() + "\"";
            voiceLengthView.setText(number);
        }

        // 显示是否已读图标
        String ext;
        // A missing "isread" counts as "0", so the dot shows; any value other than exactly "1",
        // such as "true", also shows it.
        if (map.get("isread") == null) {
            ext = "0";
        } else {
            ext = map.get("isread").toString();
        }
        if ("1".equals(ext)) {
            voiceUnreadIv.setVisibility(GONE);
        } else {
            voiceUnreadIv.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    public void setVoiceRead() {
        voiceUnreadIv.setVisibility(GONE);
    }

    public void startVoicePlayAnimation() {

        // The animation resource becomes the image's drawable, so getDrawable returns it for the
        // cast and start below.
        voiceImageView.setImageResource(R.anim.voice_from_icon);
        voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
        voiceAnimation.start();

    }

    public void stopVoicePlayAnimation() {

        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        voiceImageView.setImageResource(R.drawable.ease_chatfrom_voice_playing_f3);

    }
}
