package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Plain messages go to onMessage, kept apart from onSecondMessage.
 */
public interface ReturnStringCallback {
    void onResult(ReturnModel result);
    void onMessage(String message);
    void onSecondResult(ReturnModel secondResult);

    void onSecondMessage(String msg);
    }
