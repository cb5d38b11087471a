/*
 * Receives a ReturnModel result, or a plain error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnSubmitCallback {
    void onResult(ReturnModel result);

    void onError(String msg);

}
