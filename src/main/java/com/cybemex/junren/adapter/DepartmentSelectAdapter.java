package com.cybemex.junren.adapter;

import android.content.Context;

import com.cybemex.junren.mvp.Model.WzSymptomModel;

import java.util.List;

/**
 * Chips of the symptoms picked in the popup; a tapped chip is removed and the rest shown again
 * through replaceSymptoms.
 */
public class DepartmentSelectAdapter extends SymptomAdapter {

    public DepartmentSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Shows exactly the given symptoms, dropping those shown before.
     */
    public void replaceSymptoms(List<WzSymptomModel> symptoms) {
        this.symptoms.clear();
        addSymptoms(symptoms);
    }
}
