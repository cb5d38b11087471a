/*
 * Receives a ReturnModel through onRecipeTemporarySuccess, or failure text through onLoadFailed.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnDeleteCallback{
    void onRecipeTemporarySuccess(ReturnModel result);

    void onLoadFailed(String msg);

    }
