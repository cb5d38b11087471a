/*
 * Binds SendNoticleActivity's title bar, send button, member list and select-all checkbox to its
 * fields, and routes taps on the back icon and the send button to its onClick. Views that need no
 * click handling are found and cast in one findRequiredViewAsType call. The two clickable ones are
 * also kept here so that unbind can remove their listeners. unbind clears the activity fields and
 * listeners and throws if it is called a second time.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SendNoticleActivity_ViewBinding implements Unbinder {
  private SendNoticleActivity target;

  private View backView;

  private View sendView;

  @UiThread
  public SendNoticleActivity_ViewBinding(final SendNoticleActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and
      // names the field in the message.
      target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
      target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
      target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", Button.class);
      sendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.mMemberList = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'mMemberList'", RecyclerView.class);
      // The checkbox gets no click listener here; the activity attaches its own checked-change
      // listener in initView.
      target.mTemplateCheck = Utils.findRequiredViewAsType(source, R.id.template_check, "field 'mTemplateCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendNoticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above, and clearing the
    // listeners below drops the views' references to the activity.
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mSend = null;
    target.mMemberList = null;
    target.mTemplateCheck = null;

    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
