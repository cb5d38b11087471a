/*
 * Binds the views of RcipeDetailsByIncomeActivity's layout to that activity's fields and routes
 * clicks on three of them to its onClick. The constructor finds each required view under source by
 * id, casts it and assigns it, keeping the clickable views here for later cleanup. unbind nulls
 * every field it assigned and removes the three listeners. A second unbind throws because target
 * is cleared on the first call.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class RcipeDetailsByIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Serves both as the activity whose fields are filled and as the marker that unbind has not run
   * yet.
   */
  private RcipeDetailsByIncomeActivity target;

  /**
   * Kept only so unbind can still reach the view after the activity's matching field has been
   * nulled.
   */
  private View titleRightTextView;

  private View submitView;

  private View queryWlView;

  /**
   * Every lookup throws when the id is absent from source or the view has a different type. The
   * quoted text names the field in that error, so the layout must keep all of these ids.
   */
  @UiThread
  public RcipeDetailsByIncomeActivity_ViewBinding(final RcipeDetailsByIncomeActivity target,
                                                  View source) {
    this.target = target;

    // Holds each view that is stored twice: as the typed field and as a plain View for its
    // listener.
    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mPatientIconIv = Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'mPatientIconIv'", ImageView.class);
    target.mMakePrescriptionTimeTv = Utils.findRequiredViewAsType(source, R.id.make_prescription_time_tv, "field 'mMakePrescriptionTimeTv'", TextView.class);
    target.mPatientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'mPatientNameTv'", TextView.class);
    target.mPatientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'mPatientSexTv'", TextView.class);
    target.mPatientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'mPatientAgeTv'", TextView.class);
    target.mDiagnoseTv = Utils.findRequiredViewAsType(source, R.id.diagnose_tv, "field 'mDiagnoseTv'", TextView.class);
    target.mPharmacyStateTv = Utils.findRequiredViewAsType(source, R.id.pharmacy_state_tv, "field 'mPharmacyStateTv'", TextView.class);
    target.mUsageDosageTv = Utils.findRequiredViewAsType(source, R.id.usage_dosage_tv, "field 'mUsageDosageTv'", TextView.class);
    target.mExpensesMedicineTv = Utils.findRequiredViewAsType(source, R.id.expenses_medicine_tv, "field 'mExpensesMedicineTv'", TextView.class);
    target.mServiceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'mServiceChargeTv'", TextView.class);
    target.mAggregateTv = Utils.findRequiredViewAsType(source, R.id.aggregate_tv, "field 'mAggregateTv'", TextView.class);
    // Split into find and cast because the view is also needed untyped for titleRightTextView and
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightText' and method 'onClick'");
    target.mTitleRightText = Utils.castView(view, R.id.title_right_text, "field 'mTitleRightText'", TextView.class);
    titleRightTextView = view;
    // The listener forwards to target.onClick and drops further clicks until it re-enables. All
    // three clickable views share that method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mbtVisible = Utils.findRequiredViewAsType(source, R.id.bt_visible, "field 'mbtVisible'", LinearLayout.class);
    // Submit is bound and wired like the others even though the activity hides it and its onClick
    // switch has no case for it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mISOk = Utils.findRequiredViewAsType(source, R.id.isok, "field 'mISOk'", TextView.class);
    target.mGhf = Utils.findRequiredViewAsType(source, R.id.ghf, "field 'mGhf'", TextView.class);
    target.mToob = Utils.findRequiredViewAsType(source, R.id.toob, "field 'mToob'", TextView.class);
    target.mShuoMing = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'mShuoMing'", TextView.class);
    target.mDrugList = Utils.findRequiredViewAsType(source, R.id.drugslist, "field 'mDrugList'", RecyclerView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'mCost'", RelativeLayout.class);
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'mServiceCharge'", RelativeLayout.class);
    target.mProcessCost = Utils.findRequiredViewAsType(source, R.id.processcost, "field 'mProcessCost'", RelativeLayout.class);
    target.mJgf = Utils.findRequiredViewAsType(source, R.id.jgf, "field 'mJgf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.querywl, "field 'mQueryWl' and method 'onClick'");
    target.mQueryWl = Utils.castView(view, R.id.querywl, "field 'mQueryWl'", LinearLayout.class);
    queryWlView = view;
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
    // A local copy lets the fields be cleared after this.target is nulled, which makes a repeated
    // unbind fail loudly rather than run twice.
    RcipeDetailsByIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPatientIconIv = null;
    target.mMakePrescriptionTimeTv = null;
    target.mPatientNameTv = null;
    target.mPatientSexTv = null;
    target.mPatientAgeTv = null;
    target.mDiagnoseTv = null;
    target.mPharmacyStateTv = null;
    target.mUsageDosageTv = null;
    target.mExpensesMedicineTv = null;
    target.mServiceChargeTv = null;
    target.mAggregateTv = null;
    target.mTitleRightText = null;
    target.mbtVisible = null;
    target.mSubmit = null;
    target.mISOk = null;
    target.mGhf = null;
    target.mToob = null;
    target.mShuoMing = null;
    target.mDrugList = null;
    target.mCost = null;
    target.mServiceCharge = null;
    target.mProcessCost = null;
    target.mJgf = null;
    target.mQueryWl = null;

    // Each anonymous listener holds the activity through the captured target, so removing them
    // frees the activity from these views.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    queryWlView.setOnClickListener(null);
    queryWlView = null;
  }
}
