// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter (Hyphenate's
// UI library), which no registry serves. Written from its subclasses, the app's presenters in
// src/main/java/.../presenter, and from the chat screen that uses them (EaseChatFragment).
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Makes the row for one kind of message and answers clicks on it (the whole row is the bubble).
 */
public abstract class EaseChatRowPresenter {

    private EaseChatRow chatRow;
    private Context context;
    private EMMessage message;

    /**
     * Makes the row (kept for getChatRow) and routes its clicks to onBubbleClick with the message
     * it currently shows.
     */
    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.message = message;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(EaseChatRowPresenter.this.message);
            }
        });
        return chatRow;
    }

    /**
     * Shows message in the row.
     */
    public void setup(EMMessage message) {
        this.message = message;
        chatRow.setUpView(message);
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** a click on the row; nothing by default */
    public void onBubbleClick(EMMessage message) {
    }

    protected EaseChatRow getChatRow() {
        return chatRow;
    }

    protected Context getContext() {
        return context;
    }
}
