package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * Implementers must provide both methods; no defaults are declared.
 */
public interface ReturnEditCallback {
    void onResult6(ReturnModel reviewResult);

    void onError25(String errorMsg);
    }
