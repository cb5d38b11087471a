/*
 * Connects the three text views of one withdrawal row (allnums, midlnums, txnums) to the fields of
 * a MoneyListViewHolder. unbind nulls them again. Each id must resolve to a TextView, and unbind
 * may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PresentationListAdapter$MoneyListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a repeat call can be detected.
   */
  private PresentationListAdapter.MoneyListViewHolder target;

  @UiThread
  public PresentationListAdapter$MoneyListViewHolder_ViewBinding(
      PresentationListAdapter.MoneyListViewHolder target, View source) {
    this.target = target;

    target.allnums = Utils.findRequiredViewAsType(source, R.id.allnums, "field 'allnums'", TextView.class);
    target.midlnums = Utils.findRequiredViewAsType(source, R.id.midlnums, "field 'midlnums'", TextView.class);
    target.txnums = Utils.findRequiredViewAsType(source, R.id.txnums, "field 'txnums'", TextView.class);
  }

  @Override
  public void unbind() {
    PresentationListAdapter.MoneyListViewHolder target = this.target;
    // A repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allnums = null;
    target.midlnums = null;
    target.txnums = null;
  }
}
