/*
 * Fills linkArticleActivity's four view fields by id and routes clicks on the back image to its
 * onClick through a debouncing listener, which drops repeat taps within one burst. Only that one
 * view keeps a reference here, so that unbind can remove its listener after nulling the fields.
 * unbind throws if the bindings were already cleared.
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

public class linkArticleActivity_ViewBinding implements Unbinder {
  private linkArticleActivity target;

  private View viewBack;

  @UiThread
  public linkArticleActivity_ViewBinding(final linkArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The right text is bound only as a field with no click handler; the activity hides it.
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    linkArticleActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail here instead of touching fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
