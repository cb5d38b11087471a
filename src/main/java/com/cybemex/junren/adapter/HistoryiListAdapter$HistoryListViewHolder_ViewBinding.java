/*
 * Attaches the history row's TextView with id name to the holder's Historyname field and detaches
 * it on unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class HistoryiListAdapter$HistoryListViewHolder_ViewBinding implements Unbinder {
  private HistoryiListAdapter.HistoryListViewHolder target;

  @UiThread
  public HistoryiListAdapter$HistoryListViewHolder_ViewBinding(
      HistoryiListAdapter.HistoryListViewHolder target, View source) {
    this.target = target;

    // Throws, quoting the field name, when the view is missing or of another type.
    target.Historyname = Utils.findRequiredViewAsType(source, R.id.name, "field 'Historyname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryiListAdapter.HistoryListViewHolder target = this.target;
    // A repeat unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Historyname = null;
  }
}
