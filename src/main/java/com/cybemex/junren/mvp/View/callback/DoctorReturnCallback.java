/*
 * Listener with four outcomes: a ReturnModel result, a loaded WzDoctorModel, an error message, and
 * a warning message kept apart from errors.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;

public interface DoctorReturnCallback {
    void onResult(ReturnModel resultAndId);
    void onDoctorLoaded(WzDoctorModel doctor);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
