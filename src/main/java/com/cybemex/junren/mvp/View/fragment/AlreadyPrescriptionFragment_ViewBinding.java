/*
 * Connects AlreadyPrescriptionFragment's mPrescriptionList to the prescription_list view found
 * under the given root, and nulls it in unbind. The binding keeps a reference to the fragment
 * until unbind, which may run only once.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class AlreadyPrescriptionFragment_ViewBinding implements Unbinder {
  private AlreadyPrescriptionFragment target;

  @UiThread
  public AlreadyPrescriptionFragment_ViewBinding(AlreadyPrescriptionFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.mPrescriptionList = Utils.findRequiredViewAsType(source, R.id.prescription_list, "field 'mPrescriptionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPrescriptionFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrescriptionList = null;
  }
}
