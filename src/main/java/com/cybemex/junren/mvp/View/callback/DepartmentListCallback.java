/*
 * Listener receiving a list of WzDepartmentsModel departments, with failures reported as text
 * through onDepartmentListError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDepartmentsModel;

import java.util.List;

public interface DepartmentListCallback {
    void onDepartmentsLoaded(List<WzDepartmentsModel> departmentsList);
    void onDepartmentListError(String msg);

    }
