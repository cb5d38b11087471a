/*
 * Binds ModifyPasswordActivity's annotated views from the inflated layout and forwards clicks on
 * the back, get-code and submit views to the activity's onClick. The constructor requires every id
 * to be present with the expected type, assigning non-clickable views directly. For the three
 * clickable ones, it keeps the view and installs a DebouncingOnClickListener. unbind clears the
 * activity's fields, then removes those three listeners, and throws if called a second time.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.CountDownButton;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null value here means the bindings are already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewIvBack;
  private View viewGetAuthCode;
  private View viewSubmit;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv' and method 'onClick'");
    // Cast to CountDownButton, so a layout using another widget type at this id fails here.
    target.mGetAuthCodeTv = Utils.castView(view, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv'", CountDownButton.class);
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'mPhoneNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAuthCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_code_et, "field 'mAuthCodeEt'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Prevents a second unbind. The target reference is dropped before its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mGetAuthCodeTv = null;
    target.mPhoneNumberEt = null;
    target.mSubmit = null;
    target.mAuthCodeEt = null;
    target.mPassword = null;

    // Clearing the listeners releases their reference to the activity held by the stored views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
