/*
 * Connects TabContactsFragment's annotated fields and click handler to views found under source,
 * then undoes this in unbind. The constructor looks up each view by id and casts it to the field's
 * type. It keeps the two clickable views so their listeners can be cleared later, and routes their
 * clicks to target.onClick. unbind may run only once.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class TabContactsFragment_ViewBinding implements Unbinder {
  private TabContactsFragment target;

  private View patientGroupView;

  private View searchPatientView;

  @UiThread
  public TabContactsFragment_ViewBinding(final TabContactsFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view has the wrong type. The quoted text names the field in
    // that error.
    target.mContactListRecycler = Utils.findRequiredViewAsType(source, R.id.contact_list_recycler, "field 'mContactListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.patient_group_rl, "field 'mPatientGroup' and method 'onClick'");
    target.mPatientGroup = Utils.castView(view, R.id.patient_group_rl, "field 'mPatientGroup'", RelativeLayout.class);
        patientGroupView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_patient_ll, "field 'mSearchPatient' and method 'onClick'");
    target.mSearchPatient = Utils.castView(view, R.id.search_patient_ll, "field 'mSearchPatient'", LinearLayout.class);
        searchPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.mContactListRecycler = null;
    target.mPatientGroup = null;
    target.mSearchPatient = null;

        // Removing the listeners stops the views from keeping the fragment reachable.
        patientGroupView.setOnClickListener(null);
        patientGroupView = null;
        searchPatientView.setOnClickListener(null);
        searchPatientView = null;
  }
}
