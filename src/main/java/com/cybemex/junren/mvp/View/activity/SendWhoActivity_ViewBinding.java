/*
 * Binds SendWhoActivity's title bar, send button, member list and select-all checkbox to its
 * fields, and routes taps on the back icon, the send button and the checkbox to its onClick.
 * Clickable views are found with findRequiredView, cast into the field and kept here so that
 * unbind can remove their listeners. The other views are found and cast in one
 * findRequiredViewAsType call. unbind clears the activity fields and listeners and may run only
 * once.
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

public class SendWhoActivity_ViewBinding implements Unbinder {
  private SendWhoActivity target;

  private View backView;

  private View sendView;

  private View templateCheckView;

  @UiThread
  public SendWhoActivity_ViewBinding(final SendWhoActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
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
      // A checkbox tap reaches onClick, which does nothing for template_check; the select-all
      // behaviour comes from the checked-change listener set in initView.
      view = Utils.findRequiredView(source, R.id.template_check, "field 'mTemplateCheck' and method 'onClick'");
      target.mTemplateCheck = Utils.castView(view, R.id.template_check, "field 'mTemplateCheck'", CheckBox.class);
      templateCheckView = view;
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
    SendWhoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above, and clearing each
    // listener below drops the views' references to the activity.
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
    templateCheckView.setOnClickListener(null);
    templateCheckView = null;
  }
}
