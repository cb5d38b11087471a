/*
 * Receives a DLoginModel, or login failure text through onLoginError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.DLoginModel;

public interface LoginStatusCallback {
    void onLoginLoaded(DLoginModel dloginDto);
    void onLoginError(String msg);

    }
