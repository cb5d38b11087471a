/*
 * Listener that takes a loaded list of WzAreaModel entries, or an error message.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzAreaModel;

import java.util.List;

public interface AreaCallback{
    void onProvincesLoaded(List<WzAreaModel>  areaList);
    void onProvincesError(String msg);
    }
