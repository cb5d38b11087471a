/*
 * Links MedicalHistoryActivity's annotated fields to views looked up in the given root view. It
 * also routes clicks on the querywl row to the activity's onClick through ButterKnife's debouncing
 * listener. The constructor does all lookups at once. unbind reverses this by nulling every field
 * and removing the click listener, and a second unbind throws.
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
import com.cybemex.junren.widget.TitleView;

/**
 * Built with the activity and its root view; the Unbinder it returns is what later detaches the
 * views.
 */
public class MedicalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MedicalHistoryActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View queryWlView;

  /**
   * Each required lookup raises an error naming the quoted field when the id is missing or the
   * view has another type, so the layout must contain all of these ids.
   */
  @UiThread
  public MedicalHistoryActivity_ViewBinding(final MedicalHistoryActivity target, View source) {
    this.target = target;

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
    target.mTitleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitleRightText'", TextView.class);
    target.mGhf = Utils.findRequiredViewAsType(source, R.id.ghf, "field 'mGhf'", TextView.class);
    target.mRelationAge = Utils.findRequiredViewAsType(source, R.id.relation_age, "field 'mRelationAge'", TextView.class);
    target.mRelationName = Utils.findRequiredViewAsType(source, R.id.relation_name, "field 'mRelationName'", TextView.class);
    target.mRelationSex = Utils.findRequiredViewAsType(source, R.id.relation_sex, "field 'mRelationSex'", TextView.class);
    target.mRelation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'mRelation'", TextView.class);
    target.mRelationFrist = Utils.findRequiredViewAsType(source, R.id.relation_frist, "field 'mRelationFrist'", LinearLayout.class);
    target.mJgf = Utils.findRequiredViewAsType(source, R.id.jgf, "field 'mJgf'", TextView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'mCost'", RelativeLayout.class);
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'mServiceCharge'", RelativeLayout.class);
    target.mProcessCost = Utils.findRequiredViewAsType(source, R.id.processcost, "field 'mProcessCost'", RelativeLayout.class);
    target.mToob = Utils.findRequiredViewAsType(source, R.id.toob, "field 'mToob'", TextView.class);
    target.mShuoMing = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'mShuoMing'", TextView.class);
    target.mDrugList = Utils.findRequiredViewAsType(source, R.id.drugslist, "field 'mDrugList'", RecyclerView.class);
    // The querywl view is looked up once and used twice: it is cast into the mQueryWl field, and
    // it is also the click source, which is why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.querywl, "field 'mQueryWl' and method 'onClick'");
    target.mQueryWl = Utils.castView(view, R.id.querywl, "field 'mQueryWl'", LinearLayout.class);
    queryWlView = view;
    // Clicks go through DebouncingOnClickListener before reaching target.onClick, which filters
    // taps that come in rapid succession.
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
    // The target is read and this.target is cleared before any field is touched, so a repeated
    // call fails at the state check instead of clearing twice.
    MedicalHistoryActivity target = this.target;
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
    target.mGhf = null;
    target.mRelationAge = null;
    target.mRelationName = null;
    target.mRelationSex = null;
    target.mRelation = null;
    target.mRelationFrist = null;
    target.mJgf = null;
    target.mCost = null;
    target.mServiceCharge = null;
    target.mProcessCost = null;
    target.mToob = null;
    target.mShuoMing = null;
    target.mDrugList = null;
    target.mQueryWl = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    queryWlView.setOnClickListener(null);
    queryWlView = null;
  }
}
