/*
 * Connects an InquisitionListViewHolder to the tag image, name, description, delete container,
 * colour flag and divider of its row layout. Construction throws if any id is missing or of the
 * wrong type; unbind clears those six fields and may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class InquisitionBillAdapter$InquisitionListViewHolder_ViewBinding implements Unbinder {
  private InquisitionBillAdapter.InquisitionListViewHolder target;

  @UiThread
  public InquisitionBillAdapter$InquisitionListViewHolder_ViewBinding(
      InquisitionBillAdapter.InquisitionListViewHolder target, View source) {
    this.target = target;

    target.inquisitionTagIv = Utils.findRequiredViewAsType(source, R.id.inquisition_tag_iv, "field 'inquisitionTagIv'", ImageView.class);
    target.inquisitionNameTv = Utils.findRequiredViewAsType(source, R.id.inquisition_name_tv, "field 'inquisitionNameTv'", TextView.class);
    target.idinquisitionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.inquisition_description_tv, "field 'idinquisitionDescriptionTv'", TextView.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
    target.colorFlagTv = Utils.findRequiredViewAsType(source, R.id.color_flag_tv, "field 'colorFlagTv'", TextView.class);
    // Looked up with findRequiredView and no type check because the holder field is a plain View.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InquisitionBillAdapter.InquisitionListViewHolder target = this.target;
    // A null target means unbind already ran; the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquisitionTagIv = null;
    target.inquisitionNameTv = null;
    target.idinquisitionDescriptionTv = null;
    target.deleteLl = null;
    target.colorFlagTv = null;
    target.line_view = null;
  }
}
