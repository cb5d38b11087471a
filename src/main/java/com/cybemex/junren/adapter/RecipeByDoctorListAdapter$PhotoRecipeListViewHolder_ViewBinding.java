/*
 * Looks up the three text views of a RecipeByDoctorListAdapter row (the time, type and membername
 * ids) and stores them in the holder's matching fields; unbind later sets those fields to null. A
 * required lookup fails with an exception when an id is absent or the view is not a TextView.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class RecipeByDoctorListAdapter$PhotoRecipeListViewHolder_ViewBinding implements Unbinder {
  private RecipeByDoctorListAdapter.PhotoRecipeListViewHolder target;

  @UiThread
  public RecipeByDoctorListAdapter$PhotoRecipeListViewHolder_ViewBinding(
      RecipeByDoctorListAdapter.PhotoRecipeListViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.membername = Utils.findRequiredViewAsType(source, R.id.membername, "field 'membername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeByDoctorListAdapter.PhotoRecipeListViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.type = null;
    target.membername = null;
  }
}
