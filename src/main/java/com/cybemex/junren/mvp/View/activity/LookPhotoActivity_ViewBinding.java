/*
 * Binds LookPhotoActivity's two required image views from a source view. unbind clears them once,
 * and a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class LookPhotoActivity_ViewBinding implements Unbinder {
  private LookPhotoActivity target;

  @UiThread
  public LookPhotoActivity_ViewBinding(LookPhotoActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.pic_show, "field 'imageView'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.imageView = null;
    target.mBack = null;
  }
}
