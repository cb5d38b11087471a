/*
 * Butter Knife view binding for PrescriptionDetailsActivity. The constructor assigns the title-bar
 * views into the activity's fields and forwards back-button clicks through a debouncing listener
 * to onClick. unbind clears the fields and detaches the listener, and it is allowed once.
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

public class PrescriptionDetailsActivity_ViewBinding implements Unbinder {
  private PrescriptionDetailsActivity target;

  private View backView;

  @UiThread
  public PrescriptionDetailsActivity_ViewBinding(final PrescriptionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitle_right_text'", TextView.class);
    // The back icon is looked up untyped so the same view can be cast into mIvback and also carry
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvback' and method 'onClick'");
    target.mIvback = Utils.castView(view, R.id.iv_back, "field 'mIvback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws with the quoted field name when the id is absent from the
    // inflated layout.
    target.mTitleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailsActivity target = this.target;
    // A null target means unbind already ran, and the exception reports the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitle_right_text = null;
    target.mIvback = null;
    target.mTitleparent = null;

    // The listener is removed from the retained back view before that view is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
