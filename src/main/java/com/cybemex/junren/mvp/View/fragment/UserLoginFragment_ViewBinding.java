/*
 * Binds the login layout's phone field, password field and button to UserLoginFragment and sends
 * button clicks to its onClick. unbind clears those references and removes the listener, and it
 * throws if called a second time.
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

public class UserLoginFragment_ViewBinding implements Unbinder {
  private UserLoginFragment target;

  /**
   * Kept so unbind can remove the listener after the target's mLoginButton has been nulled.
   */
  private View loginButtonView;

  @UiThread
  public UserLoginFragment_ViewBinding(final UserLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'mPhoneNumberEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    // Rapid repeat taps are filtered out before reaching onClick, whose login_button case starts
    // attemptLogin.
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
    UserLoginFragment target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumberEt = null;
    target.mPasswordEt = null;
    target.mLoginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
