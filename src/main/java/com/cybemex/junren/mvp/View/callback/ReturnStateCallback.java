/*
 * Receives a ReturnModel via onPriceResult, or failure text via onPriceError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnStateCallback {
    void onPriceResult(ReturnModel state);

    void onPriceError(String msg);
    }
