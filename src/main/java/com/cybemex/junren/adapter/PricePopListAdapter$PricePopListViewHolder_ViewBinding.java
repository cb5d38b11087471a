/*
 * Connects the single text view of a price popup row (id drug_status_name) to the Pricename field
 * of its holder, and unbind nulls it again. The view must exist as a TextView, and unbind may run
 * only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PricePopListAdapter$PricePopListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a repeat call can be detected.
   */
  private PricePopListAdapter.PricePopListViewHolder target;

  @UiThread
  public PricePopListAdapter$PricePopListViewHolder_ViewBinding(
      PricePopListAdapter.PricePopListViewHolder target, View source) {
    this.target = target;

    target.Pricename = Utils.findRequiredViewAsType(source, R.id.drug_status_name, "field 'Pricename'", TextView.class);
  }

  @Override
  public void unbind() {
    PricePopListAdapter.PricePopListViewHolder target = this.target;
    // A repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Pricename = null;
  }
}
