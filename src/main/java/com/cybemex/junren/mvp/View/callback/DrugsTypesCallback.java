/*
 * Listener receiving a list of WzDrugsTypesModel drug types, or an error message as a string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;

import java.util.List;

public interface DrugsTypesCallback {
    void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsList);
    void  onError(String msg);

    }
