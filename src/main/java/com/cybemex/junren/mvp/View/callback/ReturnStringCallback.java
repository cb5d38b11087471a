package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Plain messages go to onMessage, kept apart from onError.
 */
public interface ReturnStringCallback {
    void onResult(ReturnModel result);
    void onMessage(String message);
    void onSecondResult(ReturnModel secondResult);

    void onError(String msg);
    }
