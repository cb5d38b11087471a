/*
 * Connects the six widgets of one patient list row to the fields of a PatientListViewHolder, and
 * later disconnects them. The constructor looks up each view in the row by its resource id, and
 * each view must exist with the stated type. unbind clears the same fields again. Call unbind
 * after construction, and only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PatientListAdapter$PatientListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private PatientListAdapter.PatientListViewHolder target;

  @UiThread
  public PatientListAdapter$PatientListViewHolder_ViewBinding(
      PatientListAdapter.PatientListViewHolder target, View source) {
    this.target = target;

    target.patientname = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patientname'", TextView.class);
    target.patientphone = Utils.findRequiredViewAsType(source, R.id.patient_phone, "field 'patientphone'", TextView.class);
    target.patientage = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'patientage'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'names'", TextView.class);
    target.hzPic = Utils.findRequiredViewAsType(source, R.id.hz_pic, "field 'hzPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PatientListAdapter.PatientListViewHolder target = this.target;
    // A repeated unbind finds null here and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientname = null;
    target.patientphone = null;
    target.patientage = null;
    target.time = null;
    target.names = null;
    target.hzPic = null;
  }
}
