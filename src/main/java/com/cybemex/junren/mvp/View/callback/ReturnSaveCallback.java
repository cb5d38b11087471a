package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * onDrugsPriceError carries only a String; no exception object reaches the implementer.
 */
public interface ReturnSaveCallback {
    void onResult(ReturnModel result);
    void onDrugsPriceError(String msg);

}
