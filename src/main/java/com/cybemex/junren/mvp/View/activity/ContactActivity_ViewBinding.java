/*
 * Wires ContactActivity to its layout. The constructor looks up the title text, right-hand text,
 * back icon and title bar, stores them in the activity's fields, and sends back-icon clicks to the
 * activity's onClick; unbind reverses all of this. Each lookup throws if its id is missing or the
 * view has another type, so the layout must contain all four.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * Kept so that unbind can remove the click listener, whose anonymous class holds the activity.
   */
  private View backIconView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", android.widget.ImageView.class);
    backIconView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not run
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", android.widget.RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    // Clearing the listener drops the view's link back to the activity once the activity's fields
    // are nulled.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
