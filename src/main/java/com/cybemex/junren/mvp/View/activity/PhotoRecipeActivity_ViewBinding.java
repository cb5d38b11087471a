/*
 * Butter Knife view binding for PhotoRecipeActivity. The constructor looks up every annotated view
 * by id in the source view and assigns it straight into the activity's fields, and it wires the
 * logistics row to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once per binding.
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

public class PhotoRecipeActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null, and a second unbind sees null and
   * throws.
   */
  private PhotoRecipeActivity target;

  /**
   * Kept only so unbind can detach the click listener from this exact view.
   */
  private View queryWlView;

  @UiThread
  public PhotoRecipeActivity_ViewBinding(final PhotoRecipeActivity target, View source) {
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
    target.mToob = Utils.findRequiredViewAsType(source, R.id.toob, "field 'mToob'", TextView.class);
    target.mShuoMing = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'mShuoMing'", TextView.class);
    target.mDrugList = Utils.findRequiredViewAsType(source, R.id.drugslist, "field 'mDrugList'", RecyclerView.class);
    target.mJgf = Utils.findRequiredViewAsType(source, R.id.jgf, "field 'mJgf'", TextView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'mCost'", RelativeLayout.class);
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'mServiceCharge'", RelativeLayout.class);
    target.mProcessCost = Utils.findRequiredViewAsType(source, R.id.processcost, "field 'mProcessCost'", RelativeLayout.class);
    target.mGhf = Utils.findRequiredViewAsType(source, R.id.ghf, "field 'mGhf'", TextView.class);
    // The logistics row is looked up untyped first, so the same View can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.querywl, "field 'mQueryWl' and method 'onClick'");
    target.mQueryWl = Utils.castView(view, R.id.querywl, "field 'mQueryWl'", LinearLayout.class);
    queryWlView = view;
    // Butter Knife's debouncing listener drops repeated clicks that come in quick succession, then
    // forwards to the activity's onClick, which dispatches on the view id.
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
    PhotoRecipeActivity target = this.target;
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
    target.mToob = null;
    target.mShuoMing = null;
    target.mDrugList = null;
    target.mJgf = null;
    target.mCost = null;
    target.mServiceCharge = null;
    target.mProcessCost = null;
    target.mGhf = null;
    target.mQueryWl = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    queryWlView.setOnClickListener(null);
    queryWlView = null;
  }
}
