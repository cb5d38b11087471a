package com.cybemex.junren.adapter;

import android.content.Context;

/**
 * Chips of the chosen "good at" items on the authentication and edit screens; the same cells as
 * SymptomAdapter.
 */
public class ActivityDepartmentSelectAdapter extends SymptomAdapter {

    public ActivityDepartmentSelectAdapter(Context context) {
        super(context);
    }
}
