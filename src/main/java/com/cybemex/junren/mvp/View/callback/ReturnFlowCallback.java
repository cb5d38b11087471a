/*
 * Listener for two ReturnModel results on separate methods, with save errors and warnings
 * delivered as separate strings.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnFlowCallback {
    void onFirstResult(ReturnModel firstResult);

    void onSecondResult(ReturnModel secondResult);

    void onSetupSaveError(String msg);

    void onWarning(String warnMsg);
    }
