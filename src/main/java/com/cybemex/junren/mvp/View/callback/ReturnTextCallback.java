/*
 * Takes a ReturnModel result, or an error message given only as text.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnTextCallback {
    void onResult(ReturnModel result);

    void onError(String msg);
    }
