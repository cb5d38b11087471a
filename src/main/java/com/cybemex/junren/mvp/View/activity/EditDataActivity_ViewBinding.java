/*
 * Binds EditDataActivity's fields to views in its layout and routes clicks on the back icon, the
 * islook button and the call icon to the activity's onClick, which tells them apart by view id.
 * Each lookup throws if the layout lacks the id or the view has another type, so the layout must
 * hold all thirteen views. unbind clears every field and detaches the three click listeners, and
 * may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.flowlayout.FlowTagLayout;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  /**
   * Views that carry listeners are kept so unbind can remove those listeners.
   */
  private View ivBackView;

  private View isLookView;

  private View callView;

  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // findRequiredView and castView check presence and type in two steps because the same view
    // also gets a click listener below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap cannot start two actions, e.g. two hospital requests from the call icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.islook, "field 'mIslook' and method 'onClick'");
    target.mIslook = Utils.castView(view, R.id.islook, "field 'mIslook'", Button.class);
    isLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScList = Utils.findRequiredViewAsType(source, R.id.sc_list, "field 'mScList'", FlowTagLayout.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", TextView.class);
    target.mOfficeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'mOfficeName'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic_title, "field 'mPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'mCall' and method 'onClick'");
    target.mCall = Utils.castView(view, R.id.call, "field 'mCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    EditDataActivity target = this.target;
    // A second unbind fails here rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mIslook = null;
    target.mName = null;
    target.mTitle = null;
    target.mScList = null;
    target.mNote = null;
    target.mOfficeName = null;
    target.mPic = null;
    target.mCall = null;
    target.mParent = null;

    // Detaching the listeners removes their references to the activity so it can be
    // garbage-collected.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    isLookView.setOnClickListener(null);
    isLookView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
