/*
 * Connects an IsLookPopListAdapter row holder to its layout. The constructor finds the required
 * drug_status_name TextView in the row view and stores it in the holder's drugstatusname field,
 * and unbind releases it.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class IsLookPopListAdapter$IsLookPopListViewHolder_ViewBinding implements Unbinder {
    private IsLookPopListAdapter.IsLookPopListViewHolder target;

    @UiThread
    public IsLookPopListAdapter$IsLookPopListViewHolder_ViewBinding(IsLookPopListAdapter.IsLookPopListViewHolder target, View source) {
        this.target = target;

        target.drugstatusname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'drugstatusname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IsLookPopListAdapter.IsLookPopListViewHolder target = this.target;
        // The binder's target is nulled before the field, so unbind works once; a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drugstatusname = null;
    }
}
