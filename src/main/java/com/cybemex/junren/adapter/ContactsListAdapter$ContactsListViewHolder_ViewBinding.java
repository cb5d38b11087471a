/*
 * Connects the seven views of a contact row holder to views found by id in an inflated layout, and
 * clears them on unbind. Field names differ from their ids, for example patientIconIv is bound to
 * patient_list_icon_iv. The constructor fills every field. unbind nulls them and drops the holder,
 * and works only once, since a second call throws.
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

public class ContactsListAdapter$ContactsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ContactsListAdapter.ContactsListViewHolder target;

  @UiThread
  public ContactsListAdapter$ContactsListViewHolder_ViewBinding(
      ContactsListAdapter.ContactsListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class, and the
    // quoted text names the field in the error.
    target.patientIconIv = Utils.findRequiredViewAsType(source, R.id.patient_list_icon_iv, "field 'patientIconIv'", ImageView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_list_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientPhoneTv = Utils.findRequiredViewAsType(source, R.id.patient_list_phone_tv, "field 'patientPhoneTv'", TextView.class);
    target.patientSexTagIv = Utils.findRequiredViewAsType(source, R.id.patient_list_sex_tag_iv, "field 'patientSexTagIv'", ImageView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_list_age_tv, "field 'patientAgeTv'", TextView.class);
    target.patientDateTv = Utils.findRequiredViewAsType(source, R.id.patient_list_date_tv, "field 'patientDateTv'", TextView.class);
    target.patientStateTv = Utils.findRequiredViewAsType(source, R.id.patient_list_state_tv, "field 'patientStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListAdapter.ContactsListViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientIconIv = null;
    target.patientNameTv = null;
    target.patientPhoneTv = null;
    target.patientSexTagIv = null;
    target.patientAgeTv = null;
    target.patientDateTv = null;
    target.patientStateTv = null;
  }
}
