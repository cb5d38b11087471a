/*
 * Listener with first and second ReturnModel results on separate methods, and separate error and
 * warning strings.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnQuadCallback {
    void onFirstResult(ReturnModel result);

    void onSecondResult(ReturnModel result);

    void onError(String msg);

    void onWarning(String warnMsg);
    }
