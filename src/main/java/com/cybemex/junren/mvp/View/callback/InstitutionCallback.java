/*
 * Listener receiving a list of WzInstitutionModel institutions, with failures reported as a
 * message through onInstitutionsError.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzInstitutionModel;

import java.util.List;

public interface InstitutionCallback {
    void onInstitutionsLoaded(List<WzInstitutionModel> institutionsList);
    void onInstitutionsError(String msg);
    }
