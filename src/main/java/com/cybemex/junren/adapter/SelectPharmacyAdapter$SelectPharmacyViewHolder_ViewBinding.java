/*
 * Looks up the pharmacy name and explanation text views in a SelectPharmacyAdapter row and stores
 * them in pharmacyNameTv and explainTv. Both lookups require a TextView at the given id and fail
 * with an exception otherwise. unbind sets the two fields back to null and throws on a second
 * call.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SelectPharmacyAdapter$SelectPharmacyViewHolder_ViewBinding implements Unbinder {
  private SelectPharmacyAdapter.SelectPharmacyViewHolder target;

  @UiThread
  public SelectPharmacyAdapter$SelectPharmacyViewHolder_ViewBinding(
      SelectPharmacyAdapter.SelectPharmacyViewHolder target, View source) {
    this.target = target;

    target.pharmacyNameTv = Utils.findRequiredViewAsType(source, R.id.pharmacy_name_tv, "field 'pharmacyNameTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPharmacyAdapter.SelectPharmacyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pharmacyNameTv = null;
    target.explainTv = null;
  }
}
