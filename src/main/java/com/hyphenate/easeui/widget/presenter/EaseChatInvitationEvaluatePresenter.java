/*
 * Supplies the view for this message type: onCreateChatRow returns a new
 * EaseChatRowInvitationEvaluate built from the context, message, position and adapter, and nothing
 * else is overridden, so clicks follow EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowInvitationEvaluate;

/**
 * 邀请评价
 *
 */

public class EaseChatInvitationEvaluatePresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowInvitationEvaluate(cxt, message, position, adapter);
    }

}
