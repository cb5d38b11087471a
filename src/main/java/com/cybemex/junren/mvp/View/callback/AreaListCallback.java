/*
 * Listener receiving a list of WzAreaModel areas, with a separate method for error text.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzAreaModel;

import java.util.List;

public interface AreaListCallback {
    void onAreasLoaded(List<WzAreaModel> areasList);
    void onAreasError(String msg);
    }
