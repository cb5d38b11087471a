/*
 * Connects a MechanismPopListAdapter row holder to its layout by finding the required
 * drug_status_name TextView and storing it in the holder's Sexname field. unbind nulls its own
 * target first, so a repeated call throws, then clears the field.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MechanismPopListAdapter$MechanismPopListViewHolder_ViewBinding implements Unbinder {
    private MechanismPopListAdapter.MechanismPopListViewHolder target;

    @UiThread
    public MechanismPopListAdapter$MechanismPopListViewHolder_ViewBinding(MechanismPopListAdapter.MechanismPopListViewHolder target, View source) {
        this.target = target;

        // Uses the same row view id as the IsLookPopListAdapter rows, under a different field
        // name.
        target.Sexname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'Sexname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MechanismPopListAdapter.MechanismPopListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Sexname = null;
    }
}
