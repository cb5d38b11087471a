/*
 * Receives a DLoginModel, or failure text through onDoctorDetailFail.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.DLoginModel;

public interface LoginErrorCallback {
    void onLoginLoaded(DLoginModel dloginDto);
    void onDoctorDetailFail(String msg);
    }
