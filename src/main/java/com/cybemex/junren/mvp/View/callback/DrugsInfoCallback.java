/*
 * Listener receiving a list of DrugsInfoDtoModel entries, or an error message as a plain string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;

import java.util.List;

public interface DrugsInfoCallback {
    void onDrugsLoaded(List<DrugsInfoDtoModel> drugsList);
    void onError(String msg);
    }
