/*
 * Looks up the group name TextView in a row view and stores it on the holder, then drops that
 * reference again on unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class GroupGridListAdapter$GroupGridListViewHolder_ViewBinding implements Unbinder {
  private GroupGridListAdapter.GroupGridListViewHolder target;

  @UiThread
  public GroupGridListAdapter$GroupGridListViewHolder_ViewBinding(
      GroupGridListAdapter.GroupGridListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView, and uses the quoted
    // field name in its message.
    target.groupname = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGridListAdapter.GroupGridListViewHolder target = this.target;
    // The first unbind nulls the target, so a second call lands here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupname = null;
  }
}
