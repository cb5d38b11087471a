/*
 * Listener with four outcomes: a WzDoctorModel, an Integer id, an authentication error message, or
 * a warning message.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDoctorModel;

public interface DoctorCallback {
    void onDoctorLoaded(WzDoctorModel doctor);
    void onIdLoaded(Integer id);
    void onAuthenticationError(String msg);
    void onWarning(String warnMsg);
    }
