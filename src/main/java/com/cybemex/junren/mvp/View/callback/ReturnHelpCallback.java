/*
 * Receives a ReturnModel message result, or an error string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnHelpCallback {
    void onResult(ReturnModel message);

    void onError(String msg);

    }
