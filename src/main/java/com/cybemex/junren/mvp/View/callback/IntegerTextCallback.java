/*
 * Receives an Integer id, or failure text through onFinishConversationFail.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IntegerTextCallback {
    void onIdLoaded(Integer id);
    void onFinishConversationFail(String msg);

    }
