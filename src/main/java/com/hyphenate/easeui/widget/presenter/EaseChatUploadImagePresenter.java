/*
 * Supplies the view for this message type: onCreateChatRow builds a new EaseChatRowUploadImage
 * from its four arguments, and bubble clicks keep the EaseChatRowPresenter behaviour.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowUploadImage;

public class EaseChatUploadImagePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowUploadImage(cxt, message, position, adapter);
    }

}
