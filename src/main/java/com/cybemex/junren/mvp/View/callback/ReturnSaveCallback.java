package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * onError20 carries only a String; no exception object reaches the implementer.
 */
public interface ReturnSaveCallback {
    void onResult(ReturnModel result);
    void onError20(String msg);

}
