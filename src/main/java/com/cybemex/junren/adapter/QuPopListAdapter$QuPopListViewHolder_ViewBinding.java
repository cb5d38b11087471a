/*
 * Binds the single text view of a QuPopListAdapter row holder and later releases it. The
 * constructor finds drug_status_name in the row view and stores it in the holder's Sexname field,
 * and unbind drops that reference again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class QuPopListAdapter$QuPopListViewHolder_ViewBinding implements Unbinder {
  private QuPopListAdapter.QuPopListViewHolder target;

  @UiThread
  public QuPopListAdapter$QuPopListViewHolder_ViewBinding(
      QuPopListAdapter.QuPopListViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view there is not a TextView.
    target.Sexname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'Sexname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuPopListAdapter.QuPopListViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Sexname = null;
  }
}
