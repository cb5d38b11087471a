/*
 * Attaches the single name TextView of an income row to the holder and clears it on unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class IncomeListAdapter$IncomeListViewHolder_ViewBinding implements Unbinder {
  private IncomeListAdapter.IncomeListViewHolder target;

  @UiThread
  public IncomeListAdapter$IncomeListViewHolder_ViewBinding(
      IncomeListAdapter.IncomeListViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'name', if the row lacks a TextView with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeListAdapter.IncomeListViewHolder target = this.target;
    // Once cleared, the binding rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
