/*
 * Listener that keeps a saved DLoginModel apart from a loaded one, plus a ReturnModel result and
 * three distinct strings for errors, warnings and onEmpty.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;

public interface LoginReturnCallback {
    void onLoginSaved(DLoginModel savedLogin);
    void onLoginLoaded(DLoginModel login);
    void onResult(ReturnModel result);

    void onError(String msg);

    void onWarning(String warnMsg);

    void onEmpty(String log);
    }
