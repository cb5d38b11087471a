/*
 * Declares a two-method callback: a ReturnModel on success or an error message on failure.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ResultCallback {
    void onResult(ReturnModel data);
    void onFailure(String errorMsg);
}
