/*
 * Receives a ReturnModel result, or failure text through onSetupQueryError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnStatusCallback {
    void onResult(ReturnModel result);

    void onSetupQueryError(String msg);
    }
