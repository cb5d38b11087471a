/*
 * Receives a ReturnModel via onSaveResult, or failure text via onTemporarySaveFail.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnFetchCallback {
    void onSaveResult(ReturnModel result);

    void onTemporarySaveFail(String msg);
    }
