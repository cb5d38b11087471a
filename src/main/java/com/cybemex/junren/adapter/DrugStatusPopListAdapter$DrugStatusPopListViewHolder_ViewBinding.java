/*
 * Binds the name TextView and the isvisible ImageView of a DrugStatusPopListViewHolder when the
 * holder's constructor calls ButterKnife.bind, and clears both in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class DrugStatusPopListAdapter$DrugStatusPopListViewHolder_ViewBinding implements Unbinder {
  private DrugStatusPopListAdapter.DrugStatusPopListViewHolder target;

  @UiThread
  public DrugStatusPopListAdapter$DrugStatusPopListViewHolder_ViewBinding(
      DrugStatusPopListAdapter.DrugStatusPopListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has the wrong view type, so
    // drug_status_pop_item must keep drug_status_name as a TextView and isvisible as an ImageView.
    target.drugstatusname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'drugstatusname'", TextView.class);
    target.isvisible = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.isvisible, "field 'isvisible'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugStatusPopListAdapter.DrugStatusPopListViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugstatusname = null;
    target.isvisible = null;
  }
}
