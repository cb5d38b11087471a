/*
 * Connects a ConversationListAdapter.MyViewHolder to the child views of one inflated item, then
 * detaches them again. The constructor looks up six views of source by id, checks each one's type
 * and stores it in the holder. unbind clears the same fields and works once per binding: it nulls
 * the stored target first, so a second call throws.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ConversationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ConversationListAdapter.MyViewHolder target;

    @UiThread
    public ConversationListAdapter$MyViewHolder_ViewBinding(ConversationListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if source has no view with that id
        // or the view is not of the given class.
        target.conversationListName = Utils.findRequiredViewAsType(source, R.id.conversation_list_name, "field 'conversationListName'", TextView.class);
        target.conversationListTime = Utils.findRequiredViewAsType(source, R.id.conversation_list_time, "field 'conversationListTime'", TextView.class);
        target.messageLast = Utils.findRequiredViewAsType(source, R.id.message_last, "field 'messageLast'", TextView.class);
        target.mPatientIconIv = Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'mPatientIconIv'", ImageView.class);
        target.askTagIv = Utils.findRequiredViewAsType(source, R.id.ask_tag_iv, "field 'askTagIv'", ImageView.class);
        target.messageBubbleTv = Utils.findRequiredViewAsType(source, R.id.message_bubble_tv, "field 'messageBubbleTv'", TextView.class);
    }

    public void unbind() {
        ConversationListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationListName = null;
        target.conversationListTime = null;
        target.messageLast = null;
        target.mPatientIconIv = null;
        target.askTagIv = null;
        target.messageBubbleTv = null;
    }
}
