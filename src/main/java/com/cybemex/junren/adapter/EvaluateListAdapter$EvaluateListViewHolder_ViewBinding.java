/*
 * Binds the name TextView of an EvaluateListViewHolder when the holder's constructor calls
 * ButterKnife.bind, and nulls it in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class EvaluateListAdapter$EvaluateListViewHolder_ViewBinding implements Unbinder {
  private EvaluateListAdapter.EvaluateListViewHolder target;

  @UiThread
  public EvaluateListAdapter$EvaluateListViewHolder_ViewBinding(
      EvaluateListAdapter.EvaluateListViewHolder target,
      View source) {
    this.target = target;

    // Throws if evaluate_list_item has no name view or that view is not a TextView.
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListAdapter.EvaluateListViewHolder target = this.target;
    // unbind may run only once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
