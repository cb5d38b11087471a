/*
 * Binds the Titlename TextView of an EducationPopListViewHolder when the holder's constructor
 * calls ButterKnife.bind, and nulls it in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class EducationPopListAdapter$EducationPopListViewHolder_ViewBinding implements Unbinder {
  private EducationPopListAdapter.EducationPopListViewHolder target;

  @UiThread
  public EducationPopListAdapter$EducationPopListViewHolder_ViewBinding(
      EducationPopListAdapter.EducationPopListViewHolder target,
      View source) {
    this.target = target;

    // Titlename is looked up under drug_status_name, the id in the drug_status_pop_item row; this
    // throws if that id is missing or is not a TextView.
    target.Titlename = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'Titlename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationPopListAdapter.EducationPopListViewHolder target = this.target;
    // Once target is null, every further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlename = null;
  }
}
