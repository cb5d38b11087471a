/*
 * Connects ConsultationFragment's mIsOpen2 to the switch2 view and forwards that view's clicks to
 * the fragment's onClick through a debouncing listener. unbind nulls the field, removes the
 * listener, and throws if it is called a second time.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ConsultationFragment_ViewBinding implements Unbinder {
  private ConsultationFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's own field has been
   * nulled.
   */
  private View switchView;

  @UiThread
  public ConsultationFragment_ViewBinding(final ConsultationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch2, "field 'mIsOpen2' and method 'onClick'");
    target.mIsOpen2 = Utils.castView(view, R.id.switch2, "field 'mIsOpen2'", ImageView.class);
    switchView = view;
    // The clicked view is passed to onClick, whose switch on the id picks the toggle branch.
    // Repeated clicks in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationFragment target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsOpen2 = null;

    switchView.setOnClickListener(null);
    switchView = null;
  }
}
