/*
 * Receives a ReturnModel via onPhotosUploaded, or failure text via onPhotosUploadError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.ReturnModel;

public interface ReturnKeyCallback {
    void onPhotosUploaded(ReturnModel result);

    void onPhotosUploadError(String msg);
    }
