/*
 * Receives a ReturnModel update result, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnCheckCallback {
    void onResult(ReturnModel updateResult);

    void onError(String errorMsg);
}
