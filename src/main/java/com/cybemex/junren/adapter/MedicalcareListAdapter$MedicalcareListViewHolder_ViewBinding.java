/*
 * Connects a MedicalcareListAdapter row holder to its layout by finding the required address
 * TextView and storing it in the holder. unbind nulls its own target first, so a second call
 * throws, then clears the field.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MedicalcareListAdapter$MedicalcareListViewHolder_ViewBinding implements Unbinder {
    private MedicalcareListAdapter.MedicalcareListViewHolder target;

    @UiThread
    public MedicalcareListAdapter$MedicalcareListViewHolder_ViewBinding(MedicalcareListAdapter.MedicalcareListViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming field 'address' if the row lacks this id or the view is
        // not a TextView.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalcareListAdapter.MedicalcareListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address = null;
    }
}
