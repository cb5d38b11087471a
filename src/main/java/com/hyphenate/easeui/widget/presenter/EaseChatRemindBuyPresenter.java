/*
 * Supplies the view for this message type: onCreateChatRow builds a new EaseChatRowRemindBuy from
 * its four arguments, and clicks and everything else are left to EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRemindBuy;

public class EaseChatRemindBuyPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowRemindBuy(cxt, message, position, adapter);
    }
}
