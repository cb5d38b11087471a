/*
 * Binds the views in AgreementActivity's layout to its fields and sends back-icon clicks to its
 * onClick; unbind reverses both. Every lookup is required, so a missing id or wrong view type
 * throws during construction instead of leaving a field null. One binding serves one activity
 * instance, and unbind may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class AgreementActivity_ViewBinding implements Unbinder {

  private AgreementActivity target;
  private View clickView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text =
        Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The back icon is found once as a plain View. The same instance is then cast into the typed
    // field and kept in clickView, so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    clickView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first tap has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    target.titleparent =
        Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.webView = null;
    target.mProgressBar = null;

    // The view's listener refers to the activity, so it is removed as well as the field
    // references.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
