/*
 * Connects the four annotated view fields of WaitForReplyActivity to views found by id under the
 * given root, and clears them again on unbind. Each lookup is required, so a missing or wrongly
 * typed view fails when the binding is constructed. unbind may run once; a second call throws
 * because the stored target is already null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class WaitForReplyActivity_ViewBinding implements Unbinder {
  private WaitForReplyActivity target;

  @UiThread
  public WaitForReplyActivity_ViewBinding(WaitForReplyActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mPatientListRv = Utils.findRequiredViewAsType(source, R.id.patient_list_rv, "field 'mPatientListRv'", RecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    target.mWaitForReplyRemarkTv = Utils.findRequiredViewAsType(source, R.id.wait_for_reply_remark_tv, "field 'mWaitForReplyRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForReplyActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPatientListRv = null;
    target.noDataRl = null;
    target.mWaitForReplyRemarkTv = null;
  }
}
