/*
 * Binds an InvitationActivity to views found under a source view. The constructor fills four
 * required view fields and sends clicks on the back image to the activity's onClick through a
 * debouncing listener. unbind undoes this once by clearing the fields and removing that listener,
 * and a second call throws.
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

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Kept so unbind can remove the click listener from the same back view after the target
   * reference has been dropped.
   */
  private View viewIvBack;

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The back view is looked up once and used both for the ivback field and as the click source,
    // so the listener sits on exactly the stored view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check above
    // instead of running again.
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
