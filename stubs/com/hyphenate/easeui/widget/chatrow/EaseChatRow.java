// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.chatrow.EaseChatRow (Hyphenate's UI library),
// which no registry serves. Written from its subclasses, the app's rows in src/main/java/.../chatrow.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

/**
 * One message row of the chat list. The subclass inflates its layout into the row and finds its
 * views when the row is made, then fills them from each message it is set up with.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected EMMessage message;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /**
     * Shows message (the row may be reused for another message than the one it was made with).
     */
    public void setUpView(EMMessage message) {
        this.message = message;
        onSetUpView();
        // sending is immediate here, so the message's state is already final
        onViewUpdate(message);
    }

    /** inflate the row's layout into this */
    protected abstract void onInflateView();

    /** find the row's views */
    protected abstract void onFindViewById();

    /** fill the views from message */
    protected abstract void onSetUpView();

    /** show a change of the message's send state */
    protected abstract void onViewUpdate(EMMessage msg);
}
