/*
 * Receives a ReturnModel via onRegisterResult, or failure text via onRegisterFailed.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnCancelCallback {
    void onRegisterResult(ReturnModel result);
    void onRegisterFailed(String msg);
    }
