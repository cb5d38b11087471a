/*
 * Builds an EaseChatRowPersonInformation row and, on a bubble click, opens the activity registered
 * for an action string, passing along the askid value from the message's extension map.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPersonInformation;

/**
 * 个人信息
 *
 */

public class EaseChatPersonInformationPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowPersonInformation(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The ext map must hold an askid entry, since toString is called on it directly; the value
        // is forwarded as a String.
        String askid = message.ext().get("askid").toString();
        Intent intent = new Intent();
        intent.putExtra("askid", askid);
        // Only an action is set, so Android picks the target activity through intent filters that
        // declare it.
        intent.setAction("com.example.medapp.InterrogationDetailActivity");
        getContext().startActivity(intent);
    }
}
