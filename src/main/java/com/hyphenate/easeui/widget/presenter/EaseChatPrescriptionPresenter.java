/*
 * Builds an EaseChatRowPrescription row. A bubble click turns the message's extension map into a
 * ChatPrescriptionSendModel through MapToModelUtil and starts the activity matching an action
 * string, passing that model along.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.MapToModelUtil;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPrescription;

/**
 * 处方
 */

public class EaseChatPrescriptionPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowPrescription(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        ChatPrescriptionSendModel chatPrescriptionSendModel = MapToModelUtil.mapToPrescriptionModel(message.ext());
        Intent intent = new Intent();
        // The whole model travels in a single extra, prescription_model, rather than one extra per
        // field, so the receiving activity reads it back under that key.
        intent.putExtra("prescription_model",chatPrescriptionSendModel);
        intent.setAction("com.example.medapp.AdjustmentActivity");
        getContext().startActivity(intent);
    }
}
