/*
 * ButterKnife binding for the row holder of AgePopListAdapter. The constructor finds the required
 * drug_status_name TextView in the row and stores it in the holder's Agename field, and unbind
 * clears that field.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class AgePopListAdapter$AgePopListViewHolder_ViewBinding implements Unbinder {
  private AgePopListAdapter.AgePopListViewHolder target;

  @UiThread
  public AgePopListAdapter$AgePopListViewHolder_ViewBinding(AgePopListAdapter.AgePopListViewHolder target, View source) {
    this.target = target;

    target.Agename = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'Agename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgePopListAdapter.AgePopListViewHolder target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Agename = null;
  }
}
