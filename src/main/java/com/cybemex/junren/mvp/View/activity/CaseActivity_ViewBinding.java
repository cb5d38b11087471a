/*
 * Connects CaseActivity's six annotated fields to views found by id in the source layout. It also
 * routes clicks on four views (prescription, chat, scroll-to-top and back) to the activity's
 * single onClick, which branches on the view id. Each of those four views is kept in its own field
 * so unbind can remove its listener after nulling the activity's view fields. Each click listener
 * is an anonymous class capturing the final target, which is why unbind must detach each one.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class CaseActivity_ViewBinding implements Unbinder {
  private CaseActivity target;

  /**
   * This field and the three below it are held only so unbind can clear their listeners.
   */
  private View viewMakePrescriptionBtn;

  private View viewGoToChatButton;

  private View viewStickBtn;

  private View viewIvBack;

  @UiThread
  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.patient_detail_title, "field 'titleView'", TitleView.class);
    // The description names both the field and the click method, so a missing id reports both uses
    // in the error.
    view = Utils.findRequiredView(source, R.id.make_prescription_btn, "field 'mMakePrescriptionBtn' and method 'onClick'");
    target.mMakePrescriptionBtn = Utils.castView(view, R.id.make_prescription_btn, "field 'mMakePrescriptionBtn'", Button.class);
    viewMakePrescriptionBtn = view;
    // All four listeners forward to the same target.onClick; the activity tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomBarLl = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll, "field 'mBottomBarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_to_chat_button, "field 'mGoToChatButton' and method 'onClick'");
    target.mGoToChatButton = Utils.castView(view, R.id.go_to_chat_button, "field 'mGoToChatButton'", Button.class);
    viewGoToChatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_btn, "field 'mStickBtn' and method 'onClick'");
    target.mStickBtn = Utils.castView(view, R.id.stick_btn, "field 'mStickBtn'", Button.class);
    viewStickBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in CaseActivity, only a click binding, so it is kept solely in
    // viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseActivity target = this.target;
    // A second unbind call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from referencing views after unbinding.
    target.recyclerView = null;
    target.titleView = null;
    target.mMakePrescriptionBtn = null;
    target.mBottomBarLl = null;
    target.mGoToChatButton = null;
    target.mStickBtn = null;

    // Each removed listener releases its captured reference to the activity.
    viewMakePrescriptionBtn.setOnClickListener(null);
    viewMakePrescriptionBtn = null;
    viewGoToChatButton.setOnClickListener(null);
    viewGoToChatButton = null;
    viewStickBtn.setOnClickListener(null);
    viewStickBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
