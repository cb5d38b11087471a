/*
 * A ButterKnife-style binder for FollowupActivity. The constructor fills the activity's title
 * views, the remark header and the RecyclerView from the source layout. It routes clicks on the
 * back icon, through a debounced listener, to the activity's onClick. unbind clears those fields
 * and the listener exactly once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class FollowupActivity_ViewBinding implements Unbinder {
  private FollowupActivity target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View ivBackView;

  @UiThread
  public FollowupActivity_ViewBinding(final FollowupActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The description string appears only in the error thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the activity, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mFollowupListRv = Utils.findRequiredViewAsType(source, R.id.followup_list_rv, "field 'mFollowupListRv'", RecyclerView.class);
    target.mHeadRemarkLl = Utils.findRequiredViewAsType(source, R.id.head_remark_ll, "field 'mHeadRemarkLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowupActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mFollowupListRv = null;
    target.mHeadRemarkLl = null;

    // Removing the listener breaks the reference from the back view to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
