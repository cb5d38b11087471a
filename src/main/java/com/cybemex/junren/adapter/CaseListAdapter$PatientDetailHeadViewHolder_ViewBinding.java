/*
 * Connects the eight views of CaseListAdapter's patient header holder to views found in an
 * inflated layout, and disconnects them again. The constructor looks each view up by id in the
 * source view and stores it in the matching holder field. unbind nulls every one of those fields
 * and drops the holder. unbind can succeed only once per binding, because a second call finds no
 * holder and throws.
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

public class CaseListAdapter$PatientDetailHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private CaseListAdapter.PatientDetailHeadViewHolder target;

  @UiThread
  public CaseListAdapter$PatientDetailHeadViewHolder_ViewBinding(
      CaseListAdapter.PatientDetailHeadViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails if the id is absent from source or
    // the view is not of the given class, and the quoted text names the field in that error.
    target.patient_icon_iv = Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'patient_icon_iv'", ImageView.class);
    target.patient_name_tv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patient_name_tv'", TextView.class);
    target.patient_info_tv = Utils.findRequiredViewAsType(source, R.id.patient_info_tv, "field 'patient_info_tv'", TextView.class);
    target.patient_height_tv = Utils.findRequiredViewAsType(source, R.id.patient_height_tv, "field 'patient_height_tv'", TextView.class);
    target.patient_weight_tv = Utils.findRequiredViewAsType(source, R.id.patient_weight_tv, "field 'patient_weight_tv'", TextView.class);
    target.patient_special_period_tv = Utils.findRequiredViewAsType(source, R.id.patient_special_period_tv, "field 'patient_special_period_tv'", TextView.class);
    target.allergic_history_tv = Utils.findRequiredViewAsType(source, R.id.allergic_history_tv, "field 'allergic_history_tv'", TextView.class);
    target.patient_anamnesis_tv = Utils.findRequiredViewAsType(source, R.id.patient_anamnesis_tv, "field 'patient_anamnesis_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListAdapter.PatientDetailHeadViewHolder target = this.target;
    // Reading the holder into a local and clearing the field first means the views below are
    // released through the local after this binding has let go of the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patient_icon_iv = null;
    target.patient_name_tv = null;
    target.patient_info_tv = null;
    target.patient_height_tv = null;
    target.patient_weight_tv = null;
    target.patient_special_period_tv = null;
    target.allergic_history_tv = null;
    target.patient_anamnesis_tv = null;
  }
}
