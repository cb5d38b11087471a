/*
 * Builds an EaseChatRowWZDQuestion row. A bubble click follows the same path as
 * EaseChatPersonInformationPresenter, starting the activity for the same action with the message's
 * askid extension value.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowWZDQuestion;

/**
 * 回答问诊单
 *
 */

public class EaseChatWZDQuestionPresenters extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowWZDQuestion(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The message must carry an askid entry in ext, since toString is called on it directly.
        String askid = message.ext().get("askid").toString();
        Intent intent = new Intent();
        intent.putExtra("askid", askid);
        intent.setAction("com.example.medapp.InterrogationDetailActivity");
        getContext().startActivity(intent);
    }
}
