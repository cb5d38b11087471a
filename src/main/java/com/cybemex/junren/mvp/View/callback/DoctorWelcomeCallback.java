/*
 * Listener receiving an Integer id or one WzDoctorWelcomingModel, plus distinct methods for error
 * text and warning text.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDoctorWelcomingModel;

public interface DoctorWelcomeCallback {
    void onIdLoaded(Integer id);
    void onWelcomeLoaded(WzDoctorWelcomingModel doctorWelcome);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
