/*
 * Binds PatientActivity's title, back icon, search bar and patient list to its fields by ID
 * through Butter Knife. Clicks on the right title text, the back icon and the search bar are
 * routed to onClick through debouncing listeners. Those three views are kept here so unbind can
 * remove their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PatientActivity_ViewBinding implements Unbinder {
  private PatientActivity target;

  private View titleRightTextView;

  private View ivBackView;

  private View searchPatientView;

  /**
   * Lookups throw if an ID is missing from the layout or the view has the wrong type, so the
   * layout must contain all six views.
   */
  @UiThread
  public PatientActivity_ViewBinding(final PatientActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
    target.title_right_text = Utils.castView(view, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    titleRightTextView = view;
    // The debouncing wrapper ignores a repeat click until the previous one is handled, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.patientlistrecycler = Utils.findRequiredViewAsType(source, R.id.patient_list_recycler, "field 'patientlistrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_patient_ll, "field 'selectLin' and method 'onClick'");
    target.selectLin = Utils.castView(view, R.id.search_patient_ll, "field 'selectLin'", LinearLayout.class);
    searchPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.patientlistrecycler = null;
    target.ivback = null;
    target.titleparent = null;
    target.selectLin = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbinding.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchPatientView.setOnClickListener(null);
    searchPatientView = null;
  }
}
