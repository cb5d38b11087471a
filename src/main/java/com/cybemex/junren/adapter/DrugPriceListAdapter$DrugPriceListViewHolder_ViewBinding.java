/*
 * Binds the five TextViews of a DrugPriceListViewHolder by id when the holder's constructor calls
 * ButterKnife.bind, and nulls them again in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class DrugPriceListAdapter$DrugPriceListViewHolder_ViewBinding implements Unbinder {
  private DrugPriceListAdapter.DrugPriceListViewHolder target;

  @UiThread
  public DrugPriceListAdapter$DrugPriceListViewHolder_ViewBinding(
      DrugPriceListAdapter.DrugPriceListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row or the view is not a TextView, so
    // drug_price_item must keep name, nums, until, total and price as TextViews.
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nums = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.until = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.until, "field 'until'", TextView.class);
    target.total = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugPriceListAdapter.DrugPriceListViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.nums = null;
    target.until = null;
    target.total = null;
    target.price = null;
  }
}
