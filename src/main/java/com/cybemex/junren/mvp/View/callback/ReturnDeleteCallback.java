package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

/**
 * The result is a ReturnModel reference; null is legal, so check it.
 */
public interface ReturnDeleteCallback{
    void onResult(ReturnModel result);

    void onError(String msg);

    }
