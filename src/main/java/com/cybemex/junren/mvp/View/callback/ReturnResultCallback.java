/*
 * Receives a ReturnModel result, or error text through onError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnResultCallback {
    void onResult(ReturnModel result);

    void onError(String msg);
    }
