/*
 * Listener for two distinct ReturnModel results, discount and processing fee, plus two separate
 * failure strings, onRequestFailed and onLoadError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnDualCallback {
    void onDiscountResult(ReturnModel firstResult);

    void onProcessingFeeResult(ReturnModel secondResult);

    void onRequestFailed(String msg);

    void onLoadError(String warnMsg);
    }
