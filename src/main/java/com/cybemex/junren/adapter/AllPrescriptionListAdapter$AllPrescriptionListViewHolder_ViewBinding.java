/*
 * ButterKnife binding for the row holder of AllPrescriptionListAdapter. The constructor looks up
 * the required TextView with id name in the row view and assigns it to the holder's name field,
 * and unbind sets that field back to null.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class AllPrescriptionListAdapter$AllPrescriptionListViewHolder_ViewBinding implements Unbinder {
  private AllPrescriptionListAdapter.AllPrescriptionListViewHolder target;

  @UiThread
  public AllPrescriptionListAdapter$AllPrescriptionListViewHolder_ViewBinding(AllPrescriptionListAdapter.AllPrescriptionListViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPrescriptionListAdapter.AllPrescriptionListViewHolder target = this.target;
    // Calling unbind twice fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
