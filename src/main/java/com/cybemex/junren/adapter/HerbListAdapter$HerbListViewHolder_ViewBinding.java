/*
 * Finds the six TextViews of a herb row (name, quantity, unit, remark, out-of-stock tag and
 * signature) and assigns them to the holder, then clears all six on unbind, after which the
 * binding can't be used again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class HerbListAdapter$HerbListViewHolder_ViewBinding implements Unbinder {
  private HerbListAdapter.HerbListViewHolder target;

  @UiThread
  public HerbListAdapter$HerbListViewHolder_ViewBinding(HerbListAdapter.HerbListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a row layout must
    // contain all six.
    target.herbNameTv = Utils.findRequiredViewAsType(source, R.id.herb_name_tv, "field 'herbNameTv'", TextView.class);
    target.herbQuantityTv = Utils.findRequiredViewAsType(source, R.id.herb_quantity_tv, "field 'herbQuantityTv'", TextView.class);
    target.herbUnitTv = Utils.findRequiredViewAsType(source, R.id.herb_unit_tv, "field 'herbUnitTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.lackTv = Utils.findRequiredViewAsType(source, R.id.lack_tv, "field 'lackTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HerbListAdapter.HerbListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.herbNameTv = null;
    target.herbQuantityTv = null;
    target.herbUnitTv = null;
    target.remarkTv = null;
    target.lackTv = null;
    target.signTv = null;
  }
}
