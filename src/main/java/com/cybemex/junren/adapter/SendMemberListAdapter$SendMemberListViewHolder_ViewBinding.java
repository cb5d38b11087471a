/*
 * Binds a SendMemberListAdapter row holder to its views: the name text, the patient_age text
 * stored in age, and the tx_img image stored in tx. A missing id or a view of the wrong type makes
 * the lookup fail with an exception. unbind clears the three fields and throws if it runs a second
 * time.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SendMemberListAdapter$SendMemberListViewHolder_ViewBinding implements Unbinder {
  private SendMemberListAdapter.SendMemberListViewHolder target;

  @UiThread
  public SendMemberListAdapter$SendMemberListViewHolder_ViewBinding(
      SendMemberListAdapter.SendMemberListViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'age'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx_img, "field 'tx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMemberListAdapter.SendMemberListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.age = null;
    target.tx = null;
  }
}
