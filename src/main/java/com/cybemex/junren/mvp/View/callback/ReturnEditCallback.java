/*
 * Receives a ReturnModel through onWithdrawResult, or error text through onWithdrawError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnEditCallback {
    void onWithdrawResult(ReturnModel reviewResult);

    void onWithdrawError(String errorMsg);
    }
