/*
 * Connects a SelectMemberActivity to its layout. The constructor stores the member list, the name
 * summary, the selection panel, the confirm button and the search field in the activity, and it
 * sends confirm clicks to the activity's onClick. unbind clears those fields, detaches the
 * listener and throws if it is called again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  private View yesView;

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mMemberlist = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'mMemberlist'", RecyclerView.class);
    target.mAllname = Utils.findRequiredViewAsType(source, R.id.allname, "field 'mAllname'", TextView.class);
    target.mMemeberisselect = Utils.findRequiredViewAsType(source, R.id.memberisselect, "field 'mMemeberisselect'", LinearLayout.class);
    // The confirm button is looked up once for both the field and the click hook. It is kept in
    // yesView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", Button.class);
    yesView = view;
    // Rapid repeated taps are filtered, so one quick double tap does not run the confirm logic
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditMember = Utils.findRequiredViewAsType(source, R.id.edit_member, "field 'mEditMember'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberActivity target = this.target;
    // Nulling target before clearing makes a second unbind fail instead of acting on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberlist = null;
    target.mAllname = null;
    target.mMemeberisselect = null;
    target.mYes = null;
    target.mEditMember = null;

    yesView.setOnClickListener(null);
    yesView = null;
  }
}
