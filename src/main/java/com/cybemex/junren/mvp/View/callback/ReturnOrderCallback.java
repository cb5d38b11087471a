package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Two results of one type; warnings are kept apart from onVisitSaveError.
 */
public interface ReturnOrderCallback {
    void onFirstResult(ReturnModel firstResult);
    void onSecondResult(ReturnModel secondResult);
    void onVisitSaveError(String msg);
    void onWarning(String warnMsg);
    }
