/*
 * Binds DLoginActivity's register link and both tab labels. Clicks on the register link and the
 * second label go to the activity's single onClick, which tells them apart by view id. unbind
 * clears the three fields and both listeners, and it throws if called twice.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class DLoginActivity_ViewBinding implements Unbinder {
  private DLoginActivity target;

  private View registerView;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View twoNameView;

  @UiThread
  public DLoginActivity_ViewBinding(DLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOneName = Utils.findRequiredViewAsType(source, R.id.onename, "field 'mOneName'", TextView.class);
    // The view variable is reused here; the first clickable view is already saved in registerView,
    // so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.twoname, "field 'mTwoName' and method 'onClick'");
    target.mTwoName = Utils.castView(view, R.id.twoname, "field 'mTwoName'", TextView.class);
    twoNameView = view;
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
    DLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegister = null;
    target.mOneName = null;
    target.mTwoName = null;

    registerView.setOnClickListener(null);
    registerView = null;
    twoNameView.setOnClickListener(null);
    twoNameView = null;
  }
}
