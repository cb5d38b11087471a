/*
 * Finds the drug_status_name text view in a SelectBankListAdapter row and stores it in the
 * holder's drugstatusname field; unbind sets that field back to null. The lookup fails with an
 * exception if the view is missing or is not a TextView, and a second unbind throws because the
 * target is already cleared.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SelectBankListAdapter$SelectBankListViewHolder_ViewBinding implements Unbinder {
  private SelectBankListAdapter.SelectBankListViewHolder target;

  @UiThread
  public SelectBankListAdapter$SelectBankListViewHolder_ViewBinding(
      SelectBankListAdapter.SelectBankListViewHolder target, View source) {
    this.target = target;

    target.drugstatusname = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'drugstatusname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankListAdapter.SelectBankListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugstatusname = null;
  }
}
