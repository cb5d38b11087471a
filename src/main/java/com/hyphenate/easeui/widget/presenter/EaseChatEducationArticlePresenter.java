/*
 * Maps a message to its list view: onCreateChatRow wraps the context, message, list position and
 * adapter in a new EaseChatRowEducationArticle, and every other behaviour, clicks included, is
 * inherited unchanged from EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowEducationArticle;

/**
 * 教育文章
 *
 */

public class EaseChatEducationArticlePresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowEducationArticle(cxt, message, position, adapter);
    }

}
