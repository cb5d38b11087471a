/*
 * Receives a ReturnModel refresh result, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnRefreshCallback {
    void onResult(ReturnModel refreshResult);

    void onError(String errorMsg);

    }
