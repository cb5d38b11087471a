/*
 * Listener for doctor groupings: a list of WzDoctorGroupingModel, an Integer id, and separate
 * error and warning strings so implementers can handle them differently.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;

import java.util.List;

public interface DoctorGroupingCallback {
    void onGroupingsLoaded(List<WzDoctorGroupingModel>  doctorGroupingsList);
    void onIdLoaded(Integer id);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
