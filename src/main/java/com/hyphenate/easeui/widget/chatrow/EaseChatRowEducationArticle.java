/*
 * Shows an article row whose single text view carries the "title" value from the message's
 * extension map. onFindViewById finds that view and onSetUpView fills it, so the lookup has to run
 * first.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.Map;

/**
 * @描述: 教育文章
 */

public class EaseChatRowEducationArticle extends EaseChatRow{

    private TextView content;

    public EaseChatRowEducationArticle(Context context, EMMessage message, int position,
                                       BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        inflater.inflate(R.layout.my_row_education_article, this);

    }

    @Override
    protected void onFindViewById() {
        content = (TextView) findViewById(R.id.chat_education_content_tv);
    }

    @Override
    protected void onSetUpView() {

        String title = "";

        // A null ext map and a missing or null "title" entry both leave the title as the empty
        // string set above, so the row shows blank text.
        Map<String, Object> map = message.ext();
        if (map != null) {
            if (map.get("title") != null) {
                title = map.get("title").toString();
            } else {
                title = "";
            }
        } else {
            title = "";
        }
        content.setText(title);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
