/*
 * Receives a DateCompareModel result, or a string through onCompareError when comparing fails.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.DateCompareModel;

public interface DateCompareCallback {
    void onCompared(DateCompareModel result);

    void onCompareError(String msg);

    }
