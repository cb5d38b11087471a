/*
 * Connects the time, status, member name, "opendrug" layout, "islook" text and photo views of one
 * prescription row to the fields of a PhotoRecipeListViewHolder. unbind nulls the same six fields.
 * Each id must resolve to a view of the stated type, and unbind may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PhotoRecipeListAdapter$PhotoRecipeListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a later call can detect it.
   */
  private PhotoRecipeListAdapter.PhotoRecipeListViewHolder target;

  @UiThread
  public PhotoRecipeListAdapter$PhotoRecipeListViewHolder_ViewBinding(
      PhotoRecipeListAdapter.PhotoRecipeListViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.membername = Utils.findRequiredViewAsType(source, R.id.membername, "field 'membername'", TextView.class);
    // The opendrug id is bound to the field named open, as a LinearLayout.
    target.open = Utils.findRequiredViewAsType(source, R.id.opendrug, "field 'open'", LinearLayout.class);
    target.islook = Utils.findRequiredViewAsType(source, R.id.islook, "field 'islook'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoRecipeListAdapter.PhotoRecipeListViewHolder target = this.target;
    // A repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.status = null;
    target.membername = null;
    target.open = null;
    target.islook = null;
    target.photo = null;
  }
}
