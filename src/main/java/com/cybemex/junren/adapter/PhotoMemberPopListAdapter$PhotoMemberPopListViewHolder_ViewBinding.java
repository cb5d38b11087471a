/*
 * Connects the name text, the age text and the check box of one member popup row to the fields of
 * a PhotoMemberPopListViewHolder. unbind nulls those fields again. Each view must exist in the row
 * with the stated type, and unbind may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PhotoMemberPopListAdapter$PhotoMemberPopListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private PhotoMemberPopListAdapter.PhotoMemberPopListViewHolder target;

  @UiThread
  public PhotoMemberPopListAdapter$PhotoMemberPopListViewHolder_ViewBinding(
      PhotoMemberPopListAdapter.PhotoMemberPopListViewHolder target, View source) {
    this.target = target;

    target.membername = Utils.findRequiredViewAsType(source, R.id.name, "field 'membername'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'age'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.template_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhotoMemberPopListAdapter.PhotoMemberPopListViewHolder target = this.target;
    // A repeated unbind finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membername = null;
    target.age = null;
    target.checkBox = null;
  }
}
