/*
 * Receives a ReturnModel result, or an error message as a string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnNoticeCallback {
    void onResult(ReturnModel result);

    void onError(String msg);
    }
