/*
 * Binds the four TextViews of a bank-card row to the fields of its view holder, and later releases
 * them. The constructor finds each view by id in the inflated row and throws if a view is missing
 * or has the wrong type. unbind nulls those fields and then its own target, so a later call
 * returns at once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class BankCardListAdapter$BankCardListViewHolder_ViewBinding implements Unbinder {
    private BankCardListAdapter.BankCardListViewHolder target;

    @UiThread
    public BankCardListAdapter$BankCardListViewHolder_ViewBinding(BankCardListAdapter.BankCardListViewHolder target, View source) {
        this.target = target;

        // The string argument only names the field in the error raised when the lookup fails.
        target.frist = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frist, "field 'frist'", TextView.class);
        target.end = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
        target.bankname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
        target.cash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.frist = null;
        target.end = null;
        target.bankname = null;
        target.cash = null;
        target = null;
    }
}
