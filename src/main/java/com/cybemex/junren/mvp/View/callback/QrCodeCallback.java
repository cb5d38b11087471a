/*
 * Receives one QrCodeModel, or an error message as a string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.QrCodeModel;

public interface QrCodeCallback {
    void onCodeLoaded(QrCodeModel qrCode);
    void onError(String msg);
    }
