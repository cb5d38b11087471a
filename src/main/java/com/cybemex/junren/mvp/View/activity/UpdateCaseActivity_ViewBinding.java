/*
 * Butter Knife binding for UpdateCaseActivity. It fills the four title-bar fields from source and
 * sends back-icon clicks to the activity's onClick. unbind clears the fields, removes that
 * listener and throws if called again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class UpdateCaseActivity_ViewBinding implements Unbinder {
  private UpdateCaseActivity target;

  private View viewIvBack;

  @UiThread
  public UpdateCaseActivity_ViewBinding(final UpdateCaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The right text is bound without a listener because only the back icon is listed in @OnClick.
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewIvBack = view;
    // The click is debounced, so a quick double tap cannot call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpdateCaseActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
