/*
 * Receives a ReturnModel result, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnBindCallback {
    void onResult(ReturnModel result);

    void onError(String msg);
    }
