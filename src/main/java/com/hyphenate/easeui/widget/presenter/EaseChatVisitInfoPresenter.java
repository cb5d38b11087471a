/*
 * Supplies the view for this message type: onCreateChatRow returns a new EaseChatRowVisitInfo
 * built from its four arguments, and nothing else is overridden from EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVisitInfo;

/**
 * 就诊信息
 *
 */

public class EaseChatVisitInfoPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowVisitInfo(cxt, message, position, adapter);
    }

}
