/*
 * Receives an AXBAutoBindModel through onBound, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.AXBAutoBindModel;

public interface AxbBindCallback {
    void onBound(AXBAutoBindModel axbAutoBindDto);
    void onError(String msg);
    }
