/*
 * Connects a MedicineStateTemplateListAdapter row holder to its layout. The name, time and content
 * TextViews and the delete TextView are each found by id and stored in the holder. unbind nulls
 * its own target first, so a repeated call throws, then clears all four fields.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MedicineStateTemplateListAdapter$MedicineTemplateListViewHolder_ViewBinding implements Unbinder {
    private MedicineStateTemplateListAdapter.MedicineTemplateListViewHolder target;

    @UiThread
    public MedicineStateTemplateListAdapter$MedicineTemplateListViewHolder_ViewBinding(MedicineStateTemplateListAdapter.MedicineTemplateListViewHolder target, View source) {
        this.target = target;

        target.medicineTemplateNameTv = Utils.findRequiredViewAsType(source, R.id.medicine_template_name_tv, "field 'medicineTemplateNameTv'", TextView.class);
        target.medicineTemplateTimeTv = Utils.findRequiredViewAsType(source, R.id.medicine_template_time_tv, "field 'medicineTemplateTimeTv'", TextView.class);
        target.medicineTemplateContentTv = Utils.findRequiredViewAsType(source, R.id.medicine_template_content_tv, "field 'medicineTemplateContentTv'", TextView.class);
        // On every bind the adapter gives this view its own tag and click listener, separate from
        // the row's.
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicineStateTemplateListAdapter.MedicineTemplateListViewHolder target = this.target;
        // Checking and clearing the target before the fields makes a double unbind fail with an
        // exception rather than pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.medicineTemplateNameTv = null;
        target.medicineTemplateTimeTv = null;
        target.medicineTemplateContentTv = null;
        target.deleteTv = null;
    }
}
