/*
 * Renders a fixed row by inflating its layout into itself; no view is looked up and no message
 * field is read, so its content comes from the layout alone.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * @描述: 邀请评价
 */

public class EaseChatRowInvitationEvaluate extends EaseChatRow{
    public EaseChatRowInvitationEvaluate(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_invitation_evaluate, this);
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
