/*
 * Connects a SelecHospitalListAdapter row holder to its two text views: drug_status_name goes into
 * SelecHospitalname and address_tv into address_tv. unbind releases both references and throws if
 * it is called again after the first time.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SelecHospitalListAdapter$SelecHospitalListViewHolder_ViewBinding implements Unbinder {
  private SelecHospitalListAdapter.SelecHospitalListViewHolder target;

  @UiThread
  public SelecHospitalListAdapter$SelecHospitalListViewHolder_ViewBinding(
      SelecHospitalListAdapter.SelecHospitalListViewHolder target, View source) {
    this.target = target;

    // The hospital name uses the drug_status_name id because this row is inflated from the shared
    // pop item layout.
    target.SelecHospitalname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'SelecHospitalname'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecHospitalListAdapter.SelecHospitalListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SelecHospitalname = null;
    target.address_tv = null;
  }
}
