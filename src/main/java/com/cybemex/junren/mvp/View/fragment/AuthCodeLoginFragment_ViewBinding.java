/*
 * Connects AuthCodeLoginFragment's four view fields to their ids under the given root, and sends
 * clicks on the login and code buttons to the fragment's onClick. The constructor looks up and
 * casts each view, keeps the two clickable views in their own fields, and sets a listener on each.
 * unbind nulls the fragment fields and removes those listeners, and it may run only once.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.CountDownButton;

public class AuthCodeLoginFragment_ViewBinding implements Unbinder {
  private AuthCodeLoginFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's
   * mLoginButton field has been nulled.
   */
  private View loginButtonView;

  /**
   * Holds the code button for the same reason, so unbind can remove its listener.
   */
  private View getAuthCodeView;

  @UiThread
  public AuthCodeLoginFragment_ViewBinding(final AuthCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names both the field
    // and the method so the error shows what depends on the view.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClick only once. The view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv' and method 'onClick'");
    // castView throws if the view under get_auth_code_cdb is not a CountDownButton.
    target.mGetAuthCodeTv = Utils.castView(view, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv'", CountDownButton.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'mPhoneNumberEt'", EditText.class);
    target.mAuthCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_code_et, "field 'mAuthCodeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCodeLoginFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mGetAuthCodeTv = null;
    target.mPhoneNumberEt = null;
    target.mAuthCodeEt = null;

    // Removing the listeners stops the views from calling into the fragment after it is unbound.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
  }
}
