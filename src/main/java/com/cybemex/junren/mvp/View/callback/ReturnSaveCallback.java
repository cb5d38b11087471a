package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * onError carries only a String; no exception object reaches the implementer.
 */
public interface ReturnSaveCallback {
    void onResult(ReturnModel result);
    void onError(String msg);

}
