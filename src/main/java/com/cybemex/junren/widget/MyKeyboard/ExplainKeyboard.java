/*
 * Keyboard with 10-unit left and right padding that turns key code -15 into a search callback
 * instead of text.
 */
package com.cybemex.junren.widget.MyKeyboard;

import android.content.Context;

/**
 * Explain Keyboard 功能键为搜索功能
 */

public class ExplainKeyboard extends EditTextKeyboard {

    public ExplainKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public Padding getPadding() {
        return new Padding(10, 0, 10, 0);
    }

    public SearchListener listener;

    public void setActionListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleSpecialKey(int primaryCode) {
        // -15 is consumed even when no listener is set, so it never reaches EditTextKeyboard's
        // default editing and is never inserted.
        if (primaryCode == -15) {
            if (listener != null) {
                listener.onSearch();
            }

            return true;
        }
        return false;
    }

    public interface SearchListener {
        void onSearch();
    }

}
