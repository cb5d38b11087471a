/*
 * Binds ConditionSchemeActivity's title view from the layout when constructed and clears that
 * reference in unbind. The lookup throws if the id is missing or the view is not a TitleView, and
 * unbind may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class ConditionSchemeActivity_ViewBinding implements Unbinder {
  private ConditionSchemeActivity target;

  @UiThread
  public ConditionSchemeActivity_ViewBinding(ConditionSchemeActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.condition_scheme_title_view, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionSchemeActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
