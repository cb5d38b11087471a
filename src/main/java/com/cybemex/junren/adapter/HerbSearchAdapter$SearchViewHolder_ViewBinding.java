/*
 * Binds the name, price, unit and specification TextViews of a herb search row to the holder, and
 * releases all four on unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class HerbSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private HerbSearchAdapter.SearchViewHolder target;

  @UiThread
  public HerbSearchAdapter$SearchViewHolder_ViewBinding(HerbSearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextView, and names the field
    // in the message.
    target.herbName = Utils.findRequiredViewAsType(source, R.id.search_herb_name, "field 'herbName'", TextView.class);
    target.herbPrice = Utils.findRequiredViewAsType(source, R.id.search_herb_price, "field 'herbPrice'", TextView.class);
    target.herbUnit = Utils.findRequiredViewAsType(source, R.id.search_herb_unit, "field 'herbUnit'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HerbSearchAdapter.SearchViewHolder target = this.target;
    // Unbind can run only once, because the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.herbName = null;
    target.herbPrice = null;
    target.herbUnit = null;
    target.specifications = null;
  }
}
