/*
 * Listener with one ReturnModel success method and one error-string method.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnSimpleCallback {
    void onResult(ReturnModel result);

    void onError(String msg);
    }
