/*
 * Connects a RegisterActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the activity, and it routes register-button
 * clicks to the activity's onClick. unbind reverses all of this and may succeed only once, because
 * a second call throws. A missing or wrongly typed view makes the lookup fail with a message
 * naming the field.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitle_right_text'", TextView.class);
    target.mIvback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvback'", ImageView.class);
    target.mTitleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleparent'", RelativeLayout.class);
    // The register button is looked up once and serves both the field and the click hook. Keeping
    // it in registerButtonView lets unbind detach the listener after the activity field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onClick'");
    target.mRegisterButton = Utils.castView(view, R.id.register_button, "field 'mRegisterButton'", Button.class);
    registerButtonView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before passing one on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first means a second unbind fails fast. Nulling each field and the listener
    // leaves the activity holding no views from this layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitle_right_text = null;
    target.mIvback = null;
    target.mTitleparent = null;
    target.mRegisterButton = null;
    target.mWebview = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
