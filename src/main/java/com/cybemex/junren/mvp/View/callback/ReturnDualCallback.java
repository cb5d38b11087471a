package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Two result methods share one type; the one that fires tells them apart.
 */
public interface ReturnDualCallback {
    void onFirstResult(ReturnModel firstResult);

    void onSecondResult(ReturnModel secondResult);

    void onError(String msg);

    void onWarning(String warnMsg);
    }
