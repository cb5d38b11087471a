/*
 * Receives a SendMessageResultModel through onMessageSent, or failure text through onSendError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.SendMessageResultModel;

public interface SendMessageCallback {
    void onMessageSent(SendMessageResultModel result);
    void onSendError(String msg);
}
