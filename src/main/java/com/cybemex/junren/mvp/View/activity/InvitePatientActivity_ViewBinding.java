/*
 * Binds an InvitePatientActivity to views found under a source view. The constructor fills nine
 * required view fields and sends clicks on the share text and the hospital selector to the
 * activity's one onClick, which tells them apart by view id. unbind undoes this once by clearing
 * every field and removing both listeners, and a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class InvitePatientActivity_ViewBinding implements Unbinder {
  private InvitePatientActivity target;

  /**
   * The share text view, kept so unbind can remove its listener once the target has been cleared.
   */
  private View viewShareCodeTv;

  /**
   * The hospital selector view, kept for the same reason as viewShareCodeTv.
   */
  private View viewSelectTypeHospital;

  @UiThread
  public InvitePatientActivity_ViewBinding(final InvitePatientActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mDoctorCodeIv = Utils.findRequiredViewAsType(source, R.id.doctor_code_iv, "field 'mDoctorCodeIv'", ImageView.class);
    target.mDoctorIconIv = Utils.findRequiredViewAsType(source, R.id.doctor_icon_iv, "field 'mDoctorIconIv'", ImageView.class);
    target.mPatientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'mPatientNameTv'", TextView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    // Looked up once and used both as the mShareCodeTv field and as the click source.
    view = Utils.findRequiredView(source, R.id.share_code_tv, "field 'mShareCodeTv' and method 'onClick'");
    target.mShareCodeTv = Utils.castView(view, R.id.share_code_tv, "field 'mShareCodeTv'", TextView.class);
    viewShareCodeTv = view;
    // The debouncing listener ignores a click that arrives while an earlier one is pending, so a
    // double tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type_hospital, "field 'mSelectTypeHospital' and method 'onClick'");
    target.mSelectTypeHospital = Utils.castView(view, R.id.select_type_hospital, "field 'mSelectTypeHospital'", LinearLayout.class);
    viewSelectTypeHospital = view;
    // Same debouncing as the share text, so a double tap opens one hospital popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    // The view with id types becomes HospitalText, which shows the chosen hospital's name.
    target.HospitalText = Utils.findRequiredViewAsType(source, R.id.types, "field 'HospitalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check above instead of
    // running again.
    this.target = null;

    target.mTitleView = null;
    target.mDoctorCodeIv = null;
    target.mDoctorIconIv = null;
    target.mPatientNameTv = null;
    target.mPositionNameTv = null;
    target.mShareCodeTv = null;
    target.mSelectTypeHospital = null;
    target.mParent = null;
    target.HospitalText = null;

    viewShareCodeTv.setOnClickListener(null);
    viewShareCodeTv = null;
    viewSelectTypeHospital.setOnClickListener(null);
    viewSelectTypeHospital = null;
  }
}
