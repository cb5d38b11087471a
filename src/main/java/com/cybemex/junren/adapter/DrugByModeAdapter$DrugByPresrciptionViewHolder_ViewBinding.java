/*
 * Binds the name, quantity and unit TextViews of a DrugByModeAdapter.DrugByPresrciptionViewHolder
 * item by id and type. A lookup fails with an exception naming the field when source lacks the id
 * or holds another view type. unbind may be called only once: it nulls the target before clearing
 * the fields and throws on a repeat.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class DrugByModeAdapter$DrugByPresrciptionViewHolder_ViewBinding implements Unbinder {
    private DrugByModeAdapter.DrugByPresrciptionViewHolder target;

    @UiThread
    public DrugByModeAdapter$DrugByPresrciptionViewHolder_ViewBinding(DrugByModeAdapter.DrugByPresrciptionViewHolder target, View source) {
        this.target = target;

        target.drugname = Utils.findRequiredViewAsType(source, R.id.drugname, "field 'drugname'", TextView.class);
        target.drugnums = Utils.findRequiredViewAsType(source, R.id.drugnums, "field 'drugnums'", TextView.class);
        target.drugunit = Utils.findRequiredViewAsType(source, R.id.drugunit, "field 'drugunit'", TextView.class);
    }

    public void unbind() {
        DrugByModeAdapter.DrugByPresrciptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drugname = null;
        target.drugnums = null;
        target.drugunit = null;
    }
}
