/*
 * Connects WelcomeSettingActivity's annotated fields to views in a layout and routes clicks on
 * four of them to the activity's onClick. The constructor looks up each id in the source view and
 * stores the typed view in the activity's field. For each clickable view it also keeps its own
 * reference and installs a DebouncingOnClickListener, which lets one tap through and drops the
 * others in the same burst. unbind works only once: it clears the target, nulls every bound field
 * and removes each listener it set.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class WelcomeSettingActivity_ViewBinding implements Unbinder {
  private WelcomeSettingActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own field for the same view is
   * nulled separately.
   */
  private View viewTitleRightText;

  private View viewBack;

  private View viewUpdateText;

  private View viewSwitch2;

  @UiThread
  public WelcomeSettingActivity_ViewBinding(final WelcomeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // field and then given the click listener.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
    target.title_right_text = Utils.castView(view, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    viewTitleRightText = view;
    // Every listener forwards to the single target.onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mWelcome = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'mWelcome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_text, "field 'mUpTextView' and method 'onClick'");
    target.mUpTextView = Utils.castView(view, R.id.update_text, "field 'mUpTextView'", TextView.class);
    viewUpdateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch2, "field 'mIsOpen2' and method 'onClick'");
    target.mIsOpen2 = Utils.castView(view, R.id.switch2, "field 'mIsOpen2'", ImageView.class);
    viewSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIsText = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mIsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSettingActivity target = this.target;
    // A second call to unbind finds target already null and throws, so the clearing below happens
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mWelcome = null;
    target.mUpTextView = null;
    target.mIsOpen2 = null;
    target.mIsText = null;

    // Listeners are removed so that the views can no longer reach the activity through
    // target.onClick after unbinding.
    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpdateText.setOnClickListener(null);
    viewUpdateText = null;
    viewSwitch2.setOnClickListener(null);
    viewSwitch2 = null;
  }
}
