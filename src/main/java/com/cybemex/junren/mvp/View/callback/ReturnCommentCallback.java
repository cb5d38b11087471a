/*
 * Receives a ReturnModel result, or failure text through onCommentError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnCommentCallback {
    void onResult(ReturnModel result);

    void onCommentError(String msg);
    }
