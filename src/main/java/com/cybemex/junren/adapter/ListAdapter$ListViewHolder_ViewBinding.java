/*
 * Connects a ListAdapter row holder to its layout. Three TextViews with ids s, x and w, the tv_day
 * TextView and the date_lin LinearLayout are each looked up by id and stored in the holder. unbind
 * nulls its own target first, so a second call throws, then clears every field.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private ListAdapter.ListViewHolder target;

    @UiThread
    public ListAdapter$ListViewHolder_ViewBinding(ListAdapter.ListViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the quoted field if the row layout
        // lacks the id or the view has another type.
        target.s = Utils.findRequiredViewAsType(source, R.id.s, "field 's'", TextView.class);
        target.x = Utils.findRequiredViewAsType(source, R.id.x, "field 'x'", TextView.class);
        target.w = Utils.findRequiredViewAsType(source, R.id.w, "field 'w'", TextView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'day'", TextView.class);
        target.datelin = Utils.findRequiredViewAsType(source, R.id.date_lin, "field 'datelin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.s = null;
        target.x = null;
        target.w = null;
        target.day = null;
        target.datelin = null;
    }
}
