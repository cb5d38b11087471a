/*
 * Connects a MoneyListAdapter row holder to the views of its row layout. The constructor looks up
 * seven views by id and stores them in the holder's fields, and unbind drops those references
 * again. The target field shows whether the binding is still live, so unbind can run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MoneyListAdapter$MoneyListViewHolder_ViewBinding implements Unbinder {
  private MoneyListAdapter.MoneyListViewHolder target;

  @UiThread
  public MoneyListAdapter$MoneyListViewHolder_ViewBinding(
      MoneyListAdapter.MoneyListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if source lacks that id or the view is of
    // another type, so the row layout must hold all seven views.
    target.allnums = Utils.findRequiredViewAsType(source, R.id.allnums, "field 'allnums'", TextView.class);
    target.midlnums = Utils.findRequiredViewAsType(source, R.id.midlnums, "field 'midlnums'", TextView.class);
    target.txnums = Utils.findRequiredViewAsType(source, R.id.txnums, "field 'txnums'", TextView.class);
    target.typetext = Utils.findRequiredViewAsType(source, R.id.typetext, "field 'typetext'", TextView.class);
    target.jumpview = Utils.findRequiredViewAsType(source, R.id.jumpview, "field 'jumpview'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_income_icon, "field 'img'", ImageView.class);
    // The field imgfh takes the view with id img as a TextView, while the field img takes
    // img_income_icon.
    target.imgfh = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgfh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyListAdapter.MoneyListViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws here instead of touching an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allnums = null;
    target.midlnums = null;
    target.txnums = null;
    target.typetext = null;
    target.jumpview = null;
    target.img = null;
    target.imgfh = null;
  }
}
