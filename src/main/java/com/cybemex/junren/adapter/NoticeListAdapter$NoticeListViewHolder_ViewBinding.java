/*
 * Connects a NoticeListAdapter row holder to its one text view: the constructor finds mess in
 * source and stores it in the holder, and unbind clears it, throwing if called twice.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class NoticeListAdapter$NoticeListViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.NoticeListViewHolder target;

  @UiThread
  public NoticeListAdapter$NoticeListViewHolder_ViewBinding(
      NoticeListAdapter.NoticeListViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if the row lacks a TextView with this id.
    target.mess = Utils.findRequiredViewAsType(source, R.id.mess, "field 'mess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.NoticeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mess = null;
  }
}
