/*
 * Connects an OrganizationListAdapter row holder to its layout: the constructor finds the or_name
 * text and the lin container in source and stores them in the holder, and unbind clears both,
 * throwing if called a second time.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class OrganizationListAdapter$OrganizationListViewHolder_ViewBinding implements Unbinder {
  private OrganizationListAdapter.OrganizationListViewHolder target;

  @UiThread
  public OrganizationListAdapter$OrganizationListViewHolder_ViewBinding(
      OrganizationListAdapter.OrganizationListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.orname = Utils.findRequiredViewAsType(source, R.id.or_name, "field 'orname'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationListAdapter.OrganizationListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orname = null;
    target.lin = null;
  }
}
