/*
 * Connects TabClinicFragment to its inflated layout. The constructor finds each view by id, casts
 * it and writes it into the fragment's package-visible fields. For each clickable view, it
 * installs a debouncing listener that forwards to the fragment's onClick. The view fields here
 * keep the clickable views, so unbind can remove those listeners after the fragment's own fields
 * have been cleared. Construction must follow inflation of the fragment's layout, and unbind may
 * run only once.
 */
package com.cybemex.junren.mvp.View.fragment;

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

public class TabClinicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how a second unbind call is
   * detected.
   */
  private TabClinicFragment target;

  /**
   * This field and the ones below each hold one clickable view. unbind uses them to clear the
   * listener, since the anonymous listener captures the fragment and would keep it reachable from
   * the view.
   */
  private View viewInvitationPerson;

  private View viewLinePrescriptionst;

  private View viewPrescriptionTemplate;

  private View viewAuthentication;

  private View viewInplaceMess;

  private View viewWjwz;

  private View viewNotive;

  private View viewFollowUp;

  private View viewCallService;

  private View viewOneLin;

  private View viewTwoLin;

  private View viewThreeLin;

  private View viewFourLin;

  private View viewPhotoPre;

  @UiThread
  public TabClinicFragment_ViewBinding(final TabClinicFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps: it is found, cast into the fragment's
    // field and kept here, then given a forwarding listener. The casts check that
    // invitation_person and the other grid ids are LinearLayouts, and that callservice_pic is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.invitation_person, "field 'mInvitationPerson' and method 'onClick'");
    target.mInvitationPerson = Utils.castView(view, R.id.invitation_person, "field 'mInvitationPerson'", LinearLayout.class);
    viewInvitationPerson = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread
    // re-enables them. A quick double tap therefore reaches onClick once and starts a single
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the fragment's switch on getId selects the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_prescriptionst, "field 'mLineprescriptionst' and method 'onClick'");
    target.mLineprescriptionst = Utils.castView(view, R.id.line_prescriptionst, "field 'mLineprescriptionst'", LinearLayout.class);
    viewLinePrescriptionst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_template, "field 'mPrescriptiontemplate' and method 'onClick'");
    target.mPrescriptiontemplate = Utils.castView(view, R.id.prescription_template, "field 'mPrescriptiontemplate'", LinearLayout.class);
    viewPrescriptionTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "field 'mAuthentication' and method 'onClick'");
    target.mAuthentication = Utils.castView(view, R.id.authentication, "field 'mAuthentication'", LinearLayout.class);
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inplace_mess, "field 'mInplaceMess' and method 'onClick'");
    target.mInplaceMess = Utils.castView(view, R.id.inplace_mess, "field 'mInplaceMess'", LinearLayout.class);
    viewInplaceMess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjwz, "field 'mWjwz' and method 'onClick'");
    target.mWjwz = Utils.castView(view, R.id.wjwz, "field 'mWjwz'", LinearLayout.class);
    viewWjwz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notive, "field 'mNotive' and method 'onClick'");
    target.mNotive = Utils.castView(view, R.id.notive, "field 'mNotive'", LinearLayout.class);
    viewNotive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only and get no listener. findRequiredViewAsType combines the lookup
    // and the type check in one call.
    target.mClinicNameTv = Utils.findRequiredViewAsType(source, R.id.clinic_name_tv, "field 'mClinicNameTv'", TextView.class);
    target.mAuthenticationTagIv = Utils.findRequiredViewAsType(source, R.id.authentication_tag_iv, "field 'mAuthenticationTagIv'", ImageView.class);
    target.mAuthenticationStateTv = Utils.findRequiredViewAsType(source, R.id.authentication_state_tv, "field 'mAuthenticationStateTv'", TextView.class);
    target.mAuthenticationRemarkLl = Utils.findRequiredViewAsType(source, R.id.authentication_remark_ll, "field 'mAuthenticationRemarkLl'", LinearLayout.class);
    target.mMarkedWordsTv = Utils.findRequiredViewAsType(source, R.id.marked_words_tv, "field 'mMarkedWordsTv'", TextView.class);
    target.mDoctorIconIv = Utils.findRequiredViewAsType(source, R.id.doctor_icon_iv, "field 'mDoctorIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_up_ll, "field 'mFollowUpLl' and method 'onClick'");
    target.mFollowUpLl = Utils.castView(view, R.id.follow_up_ll, "field 'mFollowUpLl'", LinearLayout.class);
    viewFollowUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callservice_pic, "field 'mCallServicePic' and method 'onClick'");
    target.mCallServicePic = Utils.castView(view, R.id.callservice_pic, "field 'mCallServicePic'", ImageView.class);
    viewCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_lin, "field 'mOneLin' and method 'onClick'");
    target.mOneLin = Utils.castView(view, R.id.one_lin, "field 'mOneLin'", LinearLayout.class);
    viewOneLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_lin, "field 'mTwoLin' and method 'onClick'");
    target.mTwoLin = Utils.castView(view, R.id.two_lin, "field 'mTwoLin'", LinearLayout.class);
    viewTwoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_lin, "field 'mThreeLin' and method 'onClick'");
    target.mThreeLin = Utils.castView(view, R.id.three_lin, "field 'mThreeLin'", LinearLayout.class);
    viewThreeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_lin, "field 'mFourLin' and method 'onClick'");
    target.mFourLin = Utils.castView(view, R.id.four_lin, "field 'mFourLin'", LinearLayout.class);
    viewFourLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // photo_pre is bound for clicks only and has no fragment field. Its view is kept solely so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.photo_pre, "method 'onClick'");
    viewPhotoPre = view;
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
    // The target is copied to a local first so it can be cleared before its fields are released. A
    // reentrant call then fails the null check.
    TabClinicFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds views from a layout that is being
    // discarded.
    target.mInvitationPerson = null;
    target.mLineprescriptionst = null;
    target.mPrescriptiontemplate = null;
    target.mAuthentication = null;
    target.mInplaceMess = null;
    target.mWjwz = null;
    target.mNotive = null;
    target.mClinicNameTv = null;
    target.mAuthenticationTagIv = null;
    target.mAuthenticationStateTv = null;
    target.mAuthenticationRemarkLl = null;
    target.mMarkedWordsTv = null;
    target.mDoctorIconIv = null;
    target.mFollowUpLl = null;
    target.mCallServicePic = null;
    target.mOneLin = null;
    target.mTwoLin = null;
    target.mThreeLin = null;
    target.mFourLin = null;

    // The listeners are removed as well as the references, because each listener captures the
    // fragment and would keep it alive through any view that outlives the binding.
    viewInvitationPerson.setOnClickListener(null);
    viewInvitationPerson = null;
    viewLinePrescriptionst.setOnClickListener(null);
    viewLinePrescriptionst = null;
    viewPrescriptionTemplate.setOnClickListener(null);
    viewPrescriptionTemplate = null;
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
    viewInplaceMess.setOnClickListener(null);
    viewInplaceMess = null;
    viewWjwz.setOnClickListener(null);
    viewWjwz = null;
    viewNotive.setOnClickListener(null);
    viewNotive = null;
    viewFollowUp.setOnClickListener(null);
    viewFollowUp = null;
    viewCallService.setOnClickListener(null);
    viewCallService = null;
    viewOneLin.setOnClickListener(null);
    viewOneLin = null;
    viewTwoLin.setOnClickListener(null);
    viewTwoLin = null;
    viewThreeLin.setOnClickListener(null);
    viewThreeLin = null;
    viewFourLin.setOnClickListener(null);
    viewFourLin = null;
    viewPhotoPre.setOnClickListener(null);
    viewPhotoPre = null;
  }
}
