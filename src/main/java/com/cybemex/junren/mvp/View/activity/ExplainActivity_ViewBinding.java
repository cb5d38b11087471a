/*
 * Connects ExplainActivity's four title-bar fields to views under the source view; it sets no
 * click listeners, since the activity attaches its own in initView. Lookups fail when a required
 * view is missing or of another type. unbind nulls the fields once; a second call throws
 * IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", ImageView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExplainActivity target = this.target;
    // target is cleared after this check so a repeated unbind fails here rather than writing to
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.ivback = null;
    target.title_right_text = null;
    target.titleparent = null;
  }
}
