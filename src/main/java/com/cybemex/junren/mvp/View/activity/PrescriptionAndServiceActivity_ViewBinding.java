/*
 * Butter Knife view binding for PrescriptionAndServiceActivity. The constructor fills the
 * activity's title-bar fields from the source view and sends back-button clicks to the activity's
 * onClick through a debouncing listener. unbind reverses all of this and throws if called a second
 * time.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PrescriptionAndServiceActivity_ViewBinding implements Unbinder {
  private PrescriptionAndServiceActivity target;

  private View backView;

  @UiThread
  public PrescriptionAndServiceActivity_ViewBinding(final PrescriptionAndServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The back icon is looked up untyped, cast into the field, and kept in backView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or wrongly typed view throws during binding, before initView can use it.
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionAndServiceActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    // Detaching the listener stops the retained view from holding the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
