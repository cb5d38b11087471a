/*
 * Receives a ReturnModel state, or failure text through onHospitalListError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnNoteCallback {
    void onResult(ReturnModel state);

    void onHospitalListError(String msg);
    }
