/*
 * Attaches the four TextViews of one solution list item to a
 * DoctorSolutionListAdapter.DoctorSolutionListViewHolder by id and type, failing on a missing or
 * mistyped view, and clears them again in unbind. unbind is valid once, because it nulls the
 * stored target first and any later call throws.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class DoctorSolutionListAdapter$DoctorSolutionListViewHolder_ViewBinding implements Unbinder {
    private DoctorSolutionListAdapter.DoctorSolutionListViewHolder target;

    @UiThread
    public DoctorSolutionListAdapter$DoctorSolutionListViewHolder_ViewBinding(DoctorSolutionListAdapter.DoctorSolutionListViewHolder target, View source) {
        this.target = target;

        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.show_detail_tv = Utils.findRequiredViewAsType(source, R.id.show_detail_tv, "field 'show_detail_tv'", TextView.class);
        target.diagnosis_tv = Utils.findRequiredViewAsType(source, R.id.diagnosis_tv, "field 'diagnosis_tv'", TextView.class);
        target.therapeutic_tv = Utils.findRequiredViewAsType(source, R.id.therapeutic_tv, "field 'therapeutic_tv'", TextView.class);
    }

    public void unbind() {
        DoctorSolutionListAdapter.DoctorSolutionListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second unbind hit the null check above,
        // so the fields are not cleared twice.
        this.target = null;

        target.time_tv = null;
        target.show_detail_tv = null;
        target.diagnosis_tv = null;
        target.therapeutic_tv = null;
    }
}
