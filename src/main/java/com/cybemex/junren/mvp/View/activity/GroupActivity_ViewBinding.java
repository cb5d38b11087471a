/*
 * A ButterKnife-style binder for GroupActivity. It fills the title widget, the member list, the
 * send-all button, the empty-state layout and the title's right text and back icon. Only the
 * send-all button gets a debounced listener here, and it forwards to the activity's onClick.
 * unbind clears every field and that one listener, and a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  /**
   * Held only so unbind can remove the listener on the send-all button.
   */
  private View sendAllView;

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.mPatientGroupTitle = Utils.findRequiredViewAsType(source, R.id.patient_group_title, "field 'mPatientGroupTitle'", TitleView.class);
    target.mMemberList = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'mMemberList'", RecyclerView.class);
    // The description string is only used in the error raised when the id is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.sendall, "field 'mSendall' and method 'onClick'");
    target.mSendall = Utils.castView(view, R.id.sendall, "field 'mSendall'", Button.class);
    sendAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent_is, "field 'mParent'", RelativeLayout.class);
    // The right text and the back icon are bound as plain fields with no listener in this class.
    target.mTitleright = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitleright'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // Target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientGroupTitle = null;
    target.mMemberList = null;
    target.mSendall = null;
    target.mParent = null;
    target.mTitleright = null;
    target.mBack = null;

    // Detaching the listener stops the button from keeping the activity alive through the
    // anonymous class.
    sendAllView.setOnClickListener(null);
    sendAllView = null;
  }
}
