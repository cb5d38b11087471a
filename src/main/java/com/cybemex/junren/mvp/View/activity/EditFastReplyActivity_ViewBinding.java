/*
 * Binds EditFastReplyActivity's single title view field to its layout, throwing if the view is
 * missing or of another type; unbind clears that field.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class EditFastReplyActivity_ViewBinding implements Unbinder {
  private EditFastReplyActivity target;

  @UiThread
  public EditFastReplyActivity_ViewBinding(EditFastReplyActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFastReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTitleView = null;
  }
}
