/*
 * Wires SelectionMethodActivity's four image buttons (back, link_add, libaray_add, write_add) to
 * its fields and to its single onClick handler, and undoes that wiring in unbind. The constructor
 * finds each view, stores the cast view in the activity field and keeps the raw view here so that
 * unbind can later remove its listener. All four listeners forward to the same target.onClick,
 * which tells them apart by view id.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SelectionMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectionMethodActivity target;

  private View backView;

  private View linkAddView;

  private View libarayAddView;

  private View writeAddView;

  @UiThread
  public SelectionMethodActivity_ViewBinding(final SelectionMethodActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredView throws, using this description, if the layout has no view with this id,
      // so a missing view shows up at bind time rather than as a later null.
      view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
      target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
      backView = view;
      // The debouncing listener drops rapid repeat clicks before forwarding the tap to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.link_add, "field 'mLinkAdd' and method 'onClick'");
      target.mLinkAdd = Utils.castView(view, R.id.link_add, "field 'mLinkAdd'", ImageView.class);
      linkAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.libaray_add, "field 'mlibarayAdd' and method 'onClick'");
      target.mlibarayAdd = Utils.castView(view, R.id.libaray_add, "field 'mlibarayAdd'", ImageView.class);
      libarayAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.write_add, "field 'mWriteAdd' and method 'onClick'");
      target.mWriteAdd = Utils.castView(view, R.id.write_add, "field 'mWriteAdd'", ImageView.class);
      writeAddView = view;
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
    SelectionMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a second unbind fails at the check above.
    this.target = null;

    target.mBack = null;
    target.mLinkAdd = null;
    target.mlibarayAdd = null;
    target.mWriteAdd = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    linkAddView.setOnClickListener(null);
    linkAddView = null;
    libarayAddView.setOnClickListener(null);
    libarayAddView = null;
    writeAddView.setOnClickListener(null);
    writeAddView = null;
  }
}
