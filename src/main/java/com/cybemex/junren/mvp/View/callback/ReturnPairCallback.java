/*
 * Listener for two ReturnModel results on separate methods, plus distinct error and warning
 * message strings.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnPairCallback {
    void onFirstResult(ReturnModel returnOne);
    void onSecondResult(ReturnModel returnTwo);
    void onError(String msg);
    void onWarning(String warnMsg);

    }
