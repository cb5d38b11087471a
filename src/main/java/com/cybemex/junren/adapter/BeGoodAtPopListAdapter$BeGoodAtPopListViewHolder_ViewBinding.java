/*
 * Binds the department name TextView and the symptom tag layout of one row of the "good at" pop
 * list to its view holder's fields. The constructor throws if either view is missing or has the
 * wrong type. unbind clears both fields and the target so it runs only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.flowlayout.FlowTagLayoutBegoodAt;

public class BeGoodAtPopListAdapter$BeGoodAtPopListViewHolder_ViewBinding implements Unbinder {
    private BeGoodAtPopListAdapter.BeGoodAtPopListViewHolder target;

    @UiThread
    public BeGoodAtPopListAdapter$BeGoodAtPopListViewHolder_ViewBinding(BeGoodAtPopListAdapter.BeGoodAtPopListViewHolder target, View source) {
        this.target = target;

        target.departmentlayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentlayout'", FlowTagLayoutBegoodAt.class);
        target.keshi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.departmentlayout = null;
        target.keshi = null;
        target = null;
    }
}
