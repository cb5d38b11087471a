/*
 * Listener receiving a list of WzHospitalModel hospitals, with failures passed as text to
 * onHospitalsError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzHospitalModel;

import java.util.List;

public interface HospitalCallback{
    void onHospitalsLoaded(List<WzHospitalModel>  hospitalList);
    void onHospitalsError(String msg);
}
