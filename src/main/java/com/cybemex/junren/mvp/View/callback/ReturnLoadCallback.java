/*
 * Receives a ReturnModel through queryMemberStatusSuccess, or failure text through
 * queryMemberStatusFail.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnLoadCallback {
    void queryMemberStatusSuccess(ReturnModel result);

    void queryMemberStatusFail(String msg);

    }
