/*
 * Connects PatientGroupActivity's title view, add-group row and group list to its fields by ID
 * through Butter Knife. Clicks on the title and on the add row are forwarded to onClick through
 * debouncing listeners. unbind nulls the fields, detaches both listeners and throws if run twice.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class PatientGroupActivity_ViewBinding implements Unbinder {
  private PatientGroupActivity target;

  private View patientGroupTitleView;

  private View addNewGroupView;

  @UiThread
  public PatientGroupActivity_ViewBinding(final PatientGroupActivity target, View source) {
    this.target = target;

    View view;
    // The whole TitleView is a click target, so a tap on it that no child view consumes reaches
    // onClick with the patient_group_title ID.
    view = Utils.findRequiredView(source, R.id.patient_group_title, "field 'mPatientGroupTitle' and method 'onClick'");
    target.mPatientGroupTitle = Utils.castView(view, R.id.patient_group_title, "field 'mPatientGroupTitle'", TitleView.class);
    patientGroupTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_group_ll, "field 'mAddNewGroup' and method 'onClick'");
    target.mAddNewGroup = Utils.castView(view, R.id.add_new_group_ll, "field 'mAddNewGroup'", LinearLayout.class);
    addNewGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list has no click binding; row taps go through the adapter listener set in setupList.
    target.mMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'mMemberRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientGroupActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientGroupTitle = null;
    target.mAddNewGroup = null;
    target.mMemberRecyclerView = null;

    patientGroupTitleView.setOnClickListener(null);
    patientGroupTitleView = null;
    addNewGroupView.setOnClickListener(null);
    addNewGroupView = null;
  }
}
