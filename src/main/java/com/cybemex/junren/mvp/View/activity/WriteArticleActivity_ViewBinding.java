/*
 * Binds WriteArticleActivity's four annotated fields to views by id. Clicks on the submit text and
 * the back image go to the activity's onClick through debouncing listeners, which drop repeat taps
 * within one burst. References to those two clickable views are kept so unbind can take their
 * listeners off; unbind nulls the target and its fields, and throws if called again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class WriteArticleActivity_ViewBinding implements Unbinder {
  private WriteArticleActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public WriteArticleActivity_ViewBinding(final WriteArticleActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so the same object is cast into mSubmit and also given the listener; a
    // missing id throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    viewBack = view;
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
    WriteArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mTitle = null;
    target.mContent = null;
    target.mBack = null;

    // Removing the listeners stops later taps from calling onClick on an activity whose view
    // fields are now null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
