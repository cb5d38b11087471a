/*
 * Connects EvaluateListActivity's annotated fields, including the RecyclerView, to views under the
 * source view and sends back-icon clicks to its onClick. Lookups fail when a required view is
 * missing or of another type. unbind nulls each field and removes the only listener it set, and a
 * second call throws IllegalStateException.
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

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  /**
   * Held so unbind can clear the back icon's listener.
   */
  private View backView;

  @UiThread
  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitle_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvback' and method 'onClick'");
    target.mIvback = Utils.castView(view, R.id.iv_back, "field 'mIvback'", ImageView.class);
    backView = view;
    // Rapid repeat taps are filtered before the activity's onClick receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleparent'", RelativeLayout.class);
    target.mEvaluatelist = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'mEvaluatelist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    // Clearing target after this check makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitle_right_text = null;
    target.mIvback = null;
    target.mTitleparent = null;
    target.mEvaluatelist = null;

    // Drops the listener and with it the listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
