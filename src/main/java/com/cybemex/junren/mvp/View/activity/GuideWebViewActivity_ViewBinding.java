/*
 * A ButterKnife-style binder for GuideWebViewActivity. It fills the title views, the WebView and
 * the progress bar, and routes back-icon clicks through a debounced listener to the activity's
 * onClick. unbind clears the fields and that listener once and throws on a repeat call.
 */
package com.cybemex.junren.mvp.View.activity;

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

public class GuideWebViewActivity_ViewBinding implements Unbinder {
  private GuideWebViewActivity target;

  /**
   * Held only so unbind can detach the back icon's listener.
   */
  private View ivBackView;

  @UiThread
  public GuideWebViewActivity_ViewBinding(final GuideWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The description string only appears in the error thrown when the id is missing or the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // The listener captures the activity, so it stays reachable from the view until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    // The activity uses this field in onCreate, so it must be filled before that code runs.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GuideWebViewActivity target = this.target;
    // target becomes null after the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.webView = null;
    target.mProgressBar = null;

    // Clearing the listener drops the back view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
