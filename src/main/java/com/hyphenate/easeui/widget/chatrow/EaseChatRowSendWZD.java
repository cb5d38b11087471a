/*
 * Shows a form row whose text view carries the ext map's "name" value. When that key is missing or
 * null, a fixed default label is used instead. onFindViewById finds the view, which onSetUpView
 * then fills.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.Map;

/**
 * @描述: 发送问诊单
 */

public class EaseChatRowSendWZD extends EaseChatRow{

    private TextView wzd_name_tv;

    public EaseChatRowSendWZD(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        wzd_name_tv = (TextView) findViewById(R.id.wzd_name_tv);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_send_wzd, this);
    }

    @Override
    protected void onSetUpView() {

        String name;

        Map<String, Object> map = message.ext();
        // Only a missing or null entry triggers the default; an empty string is shown as is, so
        // the row appears blank.
        if (map.get("name") == null) {
            name = "问诊单";
        } else {
            name = map.get("name").toString();
        }

        wzd_name_tv.setText(name);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
