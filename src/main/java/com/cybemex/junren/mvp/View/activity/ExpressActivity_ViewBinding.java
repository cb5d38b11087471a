/*
 * Connects an ExpressActivity to its layout. The constructor looks up each required view by id in
 * source and stores it in the activity's field. It also routes back-icon clicks to the activity's
 * onClick through a DebouncingOnClickListener. unbind reverses this by clearing the fields and the
 * listener. It works once only: a second call throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivback field has been
   * nulled.
   */
  private View backView;

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // another type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // One lookup serves both the ivback field and the click listener, so both refer to the same
    // widget.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.rvTrace = Utils.findRequiredViewAsType(source, R.id.rvTrace, "field 'rvTrace'", RecyclerView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    target.mComany = Utils.findRequiredViewAsType(source, R.id.comany, "field 'mComany'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, which is what
    // makes a second unbind hit the null check.
    ExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.rvTrace = null;
    target.mNums = null;
    target.mComany = null;

    // The listener is removed through the kept view reference, because the activity's field is
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
  }
}
