/*
 * Binds the authentication screen's layout views to fields on an AuthenticationActivity and routes
 * their taps back to it, using ButterKnife's Unbinder contract. The constructor looks up 25 views
 * in the given source view, stores each in the target's field, and attaches a debounced click
 * listener to 11 of them. Every listener calls the same target.onClick(View), so that method tells
 * the taps apart by the view it receives. unbind() reverses this exactly once: it clears the
 * target's fields, detaches every listener, and throws if called again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.flowlayout.FlowTagLayout;

/**
 * Keeps its own reference to each clickable view, apart from the target's fields, so that unbind()
 * can still reach those views to remove their listeners after it has nulled the target's fields.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(); a null value is how a second unbind()
   * call is detected.
   */
  private AuthenticationActivity target;

  /**
   * This and the fields below each hold one clicked view. They are needed only so unbind() can
   * call setOnClickListener(null) on it.
   */
  private View ivBackView;

  private View departmentSelectView;

  private View begoodatView;

  private View selectAreaView;

  private View selectAutpicView;

  private View selectSexView;

  private View titleSelectView;

  private View nextView;

  private View autJobView;

  private View selectEducationView;

  private View upimgandtextView;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners. Any required id
   * missing from source makes the ButterKnife lookup throw, and binding stops at that point.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target,
      View source) {
    this.target = target;
    // The quoted text names the field and only feeds the exception message if R.id.title_name is
    // absent or not a TextView.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // Views that also get a listener are looked up as plain View first. They are cast separately,
    // so the same instance can be stored both in the target field and in ivBackView.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    this.ivBackView = view;
    // Debouncing drops a repeat tap that arrives before the previous click has been handled, so a
    // fast double tap on back triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Passes the tapped view through unchanged. All 11 listeners share this single
            // callback.
            target.onClick(v);
          }
        });
    // Bound for the activity to use only; no listener is attached, and the same holds for every
    // findRequiredViewAsType lookup here.
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.department_select, "field 'mDpartmentSelect' and method 'onClick'");
    target.mDpartmentSelect = Utils.castView(view, R.id.department_select, "field 'mDpartmentSelect'", TextView.class);
    this.departmentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.begoodat, "field 'mBegoodat' and method 'onClick'");
    target.mBegoodat = Utils.castView(view, R.id.begoodat, "field 'mBegoodat'", RelativeLayout.class);
    this.begoodatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The tag list is a custom FlowTagLayout. Its cast to that class fails at bind time if the
    // layout declares a different widget under sc_list.
    target.mScList = Utils.findRequiredViewAsType(source, R.id.sc_list, "field 'mScList'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onClick'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", RelativeLayout.class);
    this.selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The id here (select_autpic) differs from the field name mSelectPic. The lookup relies on the
    // id, so renaming the field does not affect which view is found.
    view = Utils.findRequiredView(source, R.id.select_autpic, "field 'mSelectPic' and method 'onClick'");
    target.mSelectPic = Utils.castView(view, R.id.select_autpic, "field 'mSelectPic'", ImageView.class);
    this.selectAutpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.select_sex, "field 'mSelectSex' and method 'onClick'");
    target.mSelectSex = Utils.castView(view, R.id.select_sex, "field 'mSelectSex'", RelativeLayout.class);
    this.selectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'mAreaName'", TextView.class);
    // mTitle_Name (id titlename) is a separate view from mTitleName (id title_name) bound at the
    // top. The two names differ only by an underscore and case.
    target.mTitle_Name = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'mTitle_Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_select, "field 'mTitleNameSelect' and method 'onClick'");
    target.mTitleNameSelect = Utils.castView(view, R.id.title_select, "field 'mTitleNameSelect'", RelativeLayout.class);
    this.titleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The next button is bound like the other clickable rows, so its tap also reaches
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // These EditText fields hold user input and get no listener here. Reading their text is left
    // to the activity.
    target.mAutName = Utils.findRequiredViewAsType(source, R.id.aut_name, "field 'mAutName'", EditText.class);
    target.mAutCode = Utils.findRequiredViewAsType(source, R.id.aut_code, "field 'mAutCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aut_job, "field 'mAutJob' and method 'onClick'");
    target.mAutJob = Utils.castView(view, R.id.aut_job, "field 'mAutJob'", TextView.class);
    this.autJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mAutDetails = Utils.findRequiredViewAsType(source, R.id.aut_details, "field 'mAutDetails'", EditText.class);
    target.mEditEducation = Utils.findRequiredViewAsType(source, R.id.edit_education, "field 'mEditEducation'", TextView.class);
    target.mEditAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mEditAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_education, "field 'mSelectEducation' and method 'onClick'");
    target.mSelectEducation = Utils.castView(view, R.id.select_education, "field 'mSelectEducation'", RelativeLayout.class);
    this.selectEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    // This is the last of the 11 click bindings. Adding another clickable view means adding a
    // field, a binding here and a matching release in unbind().
    view = Utils.findRequiredView(source, R.id.upimgandtext, "field 'upimgandtext' and method 'onClick'");
    target.upimgandtext = Utils.castView(view, R.id.upimgandtext, "field 'upimgandtext'", ImageView.class);
    this.upimgandtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @CallSuper
  public void unbind() {
    AuthenticationActivity authenticationActivity = this.target;
    // A null target means bindings were already cleared, so the branch falls to the exception at
    // the end instead of touching views twice.
    if (authenticationActivity != null) {
      // target is cleared before the rest of the teardown, so any later unbind() call takes the
      // exception path.
      this.target = null;
      // Nulls every field the constructor set on the activity, 25 in all. The activity must not
      // touch these views after unbinding.
      authenticationActivity.mTitleName = null;
      authenticationActivity.title_right_text = null;
      authenticationActivity.ivback = null;
      authenticationActivity.titleparent = null;
      authenticationActivity.mDpartmentSelect = null;
      authenticationActivity.mParent = null;
      authenticationActivity.mBegoodat = null;
      authenticationActivity.mScList = null;
      authenticationActivity.mSelectArea = null;
      authenticationActivity.mSelectPic = null;
      authenticationActivity.mSelectSex = null;
      authenticationActivity.mSex = null;
      authenticationActivity.mAreaName = null;
      authenticationActivity.mTitle_Name = null;
      authenticationActivity.mTitleNameSelect = null;
      authenticationActivity.mNext = null;
      authenticationActivity.mAutName = null;
      authenticationActivity.mAutCode = null;
      authenticationActivity.mAutJob = null;
      authenticationActivity.mAutDetails = null;
      authenticationActivity.mEditEducation = null;
      authenticationActivity.mEditAge = null;
      authenticationActivity.mSelectEducation = null;
      authenticationActivity.mEdCode = null;
      authenticationActivity.upimgandtext = null;
      // Listener removal uses this class's own view references, because the matching target fields
      // were already nulled above.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.departmentSelectView.setOnClickListener(null);
      this.departmentSelectView = null;
      this.begoodatView.setOnClickListener(null);
      this.begoodatView = null;
      this.selectAreaView.setOnClickListener(null);
      this.selectAreaView = null;
      this.selectAutpicView.setOnClickListener(null);
      this.selectAutpicView = null;
      this.selectSexView.setOnClickListener(null);
      this.selectSexView = null;
      this.titleSelectView.setOnClickListener(null);
      this.titleSelectView = null;
      this.nextView.setOnClickListener(null);
      this.nextView = null;
      this.autJobView.setOnClickListener(null);
      this.autJobView = null;
      this.selectEducationView.setOnClickListener(null);
      this.selectEducationView = null;
      this.upimgandtextView.setOnClickListener(null);
      this.upimgandtextView = null;
      // Returns early so that a successful unbind skips the exception below.
      return;
    }
    // Reached only when target is null, that is, on a second unbind().
    throw new IllegalStateException("Bindings already cleared.");
  }
}
