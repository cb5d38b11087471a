/*
 * Binds the views of RcipeDetailsActivity's layout to that activity's fields and sends clicks on
 * four of them to its onClick. The constructor looks up each view under source by id, casts it to
 * the field's type and assigns it. It also keeps the four clickable views in this object's own
 * fields, so that unbind can detach their listeners after the activity's fields are gone. unbind
 * clears every assigned field and listener, and it works once per binding because it nulls target
 * on its first call.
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
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.widget.TitleView;

public class RcipeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it as its "still bound" flag.
   */
  private RcipeDetailsActivity target;

  /**
   * Held only so unbind can remove this view's listener, because unbind nulls the activity's own
   * reference before it detaches listeners.
   */
  private View titleRightTextView;

  private View submitView;

  private View relieveView;

  private View queryWlView;

  /**
   * Each findRequired lookup throws if source has no view with that id or the view is of another
   * type, and the quoted description names the field in that error. A layout change must therefore
   * keep every id below.
   */
  @UiThread
  public RcipeDetailsActivity_ViewBinding(final RcipeDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a plain View for its click listener.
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
    target.mDrugList = Utils.findRequiredViewAsType(source, R.id.drugslist, "field 'mDrugList'", RecyclerView.class);
    // The lookup is split into find and cast because the same view is stored both as the
    // activity's typed field and as titleRightTextView here.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightText' and method 'onClick'");
    target.mTitleRightText = Utils.castView(view, R.id.title_right_text, "field 'mTitleRightText'", TextView.class);
    titleRightTextView = view;
    // The listener calls target.onClick and ignores further clicks until it re-enables itself. All
    // four clickable views share target.onClick, so the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mbtVisible = Utils.findRequiredViewAsType(source, R.id.bt_visible, "field 'mbtVisible'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.relieve, "field 'mRelieve' and method 'onClick'");
    // R.id.relieve must be a CountDownButton in the layout, or castView throws.
    target.mRelieve = Utils.castView(view, R.id.relieve, "field 'mRelieve'", CountDownButton.class);
    relieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mJgf = Utils.findRequiredViewAsType(source, R.id.jgf, "field 'mJgf'", TextView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'mCost'", RelativeLayout.class);
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.servicecharge, "field 'mServiceCharge'", RelativeLayout.class);
    target.mProcessCost = Utils.findRequiredViewAsType(source, R.id.processcost, "field 'mProcessCost'", RelativeLayout.class);
    target.mToob = Utils.findRequiredViewAsType(source, R.id.toob, "field 'mToob'", TextView.class);
    target.mShuoMing = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'mShuoMing'", TextView.class);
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
    // A local copy lets the fields be cleared after this.target is nulled. A second unbind finds
    // null and throws instead of clearing twice.
    RcipeDetailsActivity target = this.target;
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
    target.mDrugList = null;
    target.mTitleRightText = null;
    target.mbtVisible = null;
    target.mSubmit = null;
    target.mISOk = null;
    target.mGhf = null;
    target.mRelieve = null;
    target.mJgf = null;
    target.mCost = null;
    target.mServiceCharge = null;
    target.mProcessCost = null;
    target.mToob = null;
    target.mShuoMing = null;
    target.mQueryWl = null;

    // Listeners are removed last. Each anonymous listener captures target, so leaving one on a
    // view would keep the activity reachable from that view.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    relieveView.setOnClickListener(null);
    relieveView = null;
    queryWlView.setOnClickListener(null);
    queryWlView = null;
  }
}
