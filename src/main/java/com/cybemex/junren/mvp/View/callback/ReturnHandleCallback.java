/*
 * Receives a ReturnModel through onMemberInfoSuccess, or failure text through onQueryFail.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnHandleCallback {
    void onMemberInfoSuccess(ReturnModel insertResult);

    void onQueryFail(String errorMsg);
    }
