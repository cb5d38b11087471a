/*
 * Receives a ReturnModel via onAuthCodeResult, or failure text via onAuthCodeError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnPayCallback {
    void onAuthCodeResult(ReturnModel result);
    void onAuthCodeError(String msg);
    }
