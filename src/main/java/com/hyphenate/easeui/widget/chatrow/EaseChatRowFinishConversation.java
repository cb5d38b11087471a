/*
 * Renders a static row: it inflates a fixed layout into itself and never reads the message, so
 * every message handled here looks the same.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowFinishConversation extends EaseChatRow {

    public EaseChatRowFinishConversation(Context context, EMMessage message, int position,
                                         BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_finish_conversation, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onSetUpView() {


    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
