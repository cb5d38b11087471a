/*
 * Connects a MoneySelectPopListAdapter row holder to its single text view: the constructor finds
 * drug_status_name in source and stores it in the holder, and unbind clears it again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MoneySelectPopListAdapter$MoneySelectPopListViewHolder_ViewBinding implements Unbinder {
  private MoneySelectPopListAdapter.MoneySelectPopListViewHolder target;

  @UiThread
  public MoneySelectPopListAdapter$MoneySelectPopListViewHolder_ViewBinding(
      MoneySelectPopListAdapter.MoneySelectPopListViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if source has no such id or the view is not a TextView.
    target.drugstatusname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'drugstatusname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneySelectPopListAdapter.MoneySelectPopListViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugstatusname = null;
  }
}
