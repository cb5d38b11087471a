/*
 * Fills a CreateHeadViewHolder with the name and description EditTexts and the two line views
 * under them, each looked up by id in the header row, and nulls them again on unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class EditInquisitionAdapter$CreateHeadViewHolder_ViewBinding implements Unbinder {
  private EditInquisitionAdapter.CreateHeadViewHolder target;

  @UiThread
  public EditInquisitionAdapter$CreateHeadViewHolder_ViewBinding(
      EditInquisitionAdapter.CreateHeadViewHolder target, View source) {
    this.target = target;

    target.inquisitionNameEt = Utils.findRequiredViewAsType(source, R.id.inquisition_name_et, "field 'inquisitionNameEt'", EditText.class);
    // The lines are plain Views, so they are looked up without a type cast.
    target.mLine1View = Utils.findRequiredView(source, R.id.line1, "field 'mLine1View'");
    target.inquisitionDescriptionEt = Utils.findRequiredViewAsType(source, R.id.inquisition_description_et, "field 'inquisitionDescriptionEt'", EditText.class);
    target.mLine2View = Utils.findRequiredView(source, R.id.line2, "field 'mLine2View'");
  }

  @Override
  public void unbind() {
    // A second unbind() finds null here and throws.
    EditInquisitionAdapter.CreateHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquisitionNameEt = null;
    target.mLine1View = null;
    target.inquisitionDescriptionEt = null;
    target.mLine2View = null;
  }
}
