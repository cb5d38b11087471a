/*
 * Listener receiving WzDepartmentsModel departments through onSymptomDepartmentsLoaded, with
 * failures arriving as a message through onSymptomDepartmentsError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDepartmentsModel;

import java.util.List;

public interface DepartmentsCallback {
    void onSymptomDepartmentsLoaded(List<WzDepartmentsModel> departmentsList);
    void onSymptomDepartmentsError(String msg);
    }
