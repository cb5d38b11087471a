/*
 * Receives a ReturnModel through onNoticeResult, or error text through onNoticeError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnMessageCallback {
    void onNoticeResult(ReturnModel model);
    void onNoticeError(String msg);
}
