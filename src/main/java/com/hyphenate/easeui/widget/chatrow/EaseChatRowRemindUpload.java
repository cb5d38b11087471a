/*
 * Shows a static row: the layout is inflated into this view, and the message is never read, so the
 * content is exactly what the layout defines.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * @描述: 引导上传舌照面照
 */

public class EaseChatRowRemindUpload extends EaseChatRow{
    public EaseChatRowRemindUpload(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_remind_upload, this);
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
