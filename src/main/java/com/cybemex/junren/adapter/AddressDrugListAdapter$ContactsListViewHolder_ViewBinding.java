/*
 * ButterKnife binding for the row holder of AddressDrugListAdapter. The constructor finds the
 * required item_name_text TextView in the row view and stores it in the holder's itemnametext
 * field, and unbind clears that field again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class AddressDrugListAdapter$ContactsListViewHolder_ViewBinding implements Unbinder {
  private AddressDrugListAdapter.ContactsListViewHolder target;

  @UiThread
  public AddressDrugListAdapter$ContactsListViewHolder_ViewBinding(AddressDrugListAdapter.ContactsListViewHolder target,
      View source) {
    this.target = target;

    target.itemnametext = Utils.findRequiredViewAsType(source, R.id.item_name_text, "field 'itemnametext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDrugListAdapter.ContactsListViewHolder target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemnametext = null;
  }
}
