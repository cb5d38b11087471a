/*
 * Binds the single item_name_text TextView of a ContactsListViewHolder when the holder's
 * constructor calls ButterKnife.bind, and nulls it in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class DrugSatelistAdapter$ContactsListViewHolder_ViewBinding implements Unbinder {
  private DrugSatelistAdapter.ContactsListViewHolder target;

  @UiThread
  public DrugSatelistAdapter$ContactsListViewHolder_ViewBinding(
      DrugSatelistAdapter.ContactsListViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_name_text is missing from drugstate_list_item or is not a TextView.
    target.itemnametext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_name_text, "field 'itemnametext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugSatelistAdapter.ContactsListViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemnametext = null;
  }
}
