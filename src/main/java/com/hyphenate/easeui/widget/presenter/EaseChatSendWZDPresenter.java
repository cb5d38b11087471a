/*
 * Builds an EaseChatRowSendWZD row and, on a bubble click, starts the activity matching an action
 * string, passing the problemid value from the message's extension map.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowSendWZD;

/**
 * 发问诊单
 *
 */

public class EaseChatSendWZDPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowSendWZD(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // A problemid entry must be present in ext, because toString is called on it without a
        // check; its text form goes into the extra.
        String problemid = message.ext().get("problemid").toString();
        Intent intent = new Intent();
        intent.putExtra("problemid", problemid);
        intent.setAction("com.example.medapp.InquiryQuestionDetailActivity");
        getContext().startActivity(intent);
    }
}
