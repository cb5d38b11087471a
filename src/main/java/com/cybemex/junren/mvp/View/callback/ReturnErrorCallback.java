/*
 * Receives a ReturnModel via onLogisticsSuccess, or failure text via onLogisticsError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnErrorCallback  {
    void onLogisticsSuccess(ReturnModel result);

    void onLogisticsError(String msg);

    }
