/*
 * Supplies the view for this message type: onCreateChatRow builds a new
 * EaseChatRowFinishConversation from the context, message, position and adapter, and all other
 * behaviour, including bubble clicks, stays as EaseChatRowPresenter defines it.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowFinishConversation;

/**
 * 结束评论
 *
 */

public class EaseChatFinishConversationPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowFinishConversation(cxt, message, position, adapter);
    }

}
