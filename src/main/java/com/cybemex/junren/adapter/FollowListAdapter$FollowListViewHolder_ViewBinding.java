/*
 * Binds the avatar ImageView, two TextViews and the follow_up_ll LinearLayout of a
 * FollowListViewHolder when the holder's constructor calls ButterKnife.bind, and clears all four
 * in unbind.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cybemex.junren.R;

public class FollowListAdapter$FollowListViewHolder_ViewBinding implements Unbinder {
  private FollowListAdapter.FollowListViewHolder target;

  @UiThread
  public FollowListAdapter$FollowListViewHolder_ViewBinding(
      FollowListAdapter.FollowListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from follow_list_item or has another view type, so
    // patient_icon_iv, patient_name_tv, content_tv and follow_up_ll must all stay there with these
    // types.
    target.patientIconIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_icon_iv, "field 'patientIconIv'", ImageView.class);
    target.patientNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.contentTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.followUpLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.follow_up_ll, "field 'followUpLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.FollowListViewHolder target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientIconIv = null;
    target.patientNameTv = null;
    target.contentTv = null;
    target.followUpLl = null;
  }
}
