/*
 * Binds the three row views of a DrugListViewHolder by id when the holder's constructor calls
 * ButterKnife.bind, and clears them again in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class DrugListAdapter$DrugListViewHolder_ViewBinding implements Unbinder {
  private DrugListAdapter.DrugListViewHolder target;

  @UiThread
  public DrugListAdapter$DrugListViewHolder_ViewBinding(DrugListAdapter.DrugListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has the wrong
    // type, so the row layout must keep drug_name, specificdrug and select_drug with these view
    // types.
    target.drugname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drug_name, "field 'drugname'", TextView.class);
    target.specificdrug = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.specificdrug, "field 'specificdrug'", TextView.class);
    target.selectdrug = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.select_drug, "field 'selectdrug'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugListAdapter.DrugListViewHolder target = this.target;
    // The first unbind nulls target before clearing the fields, so a second call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugname = null;
    target.specificdrug = null;
    target.selectdrug = null;
  }
}
