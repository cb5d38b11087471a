/*
 * Supplies the view for this message type: onCreateChatRow returns a new EaseChatRowRemindUpload
 * built from its four arguments, and no other method is overridden from EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRemindUpload;

/**
 * 提醒上传检验检查
 *
 */

public class EaseChatRemindUploadPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowRemindUpload(cxt, message, position, adapter);
    }

}
