package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Two results of one type; warnings are kept apart from onError.
 */
public interface ReturnOrderCallback {
    void onFirstResult(ReturnModel firstResult);
    void onSecondResult(ReturnModel secondResult);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
