/*
 * Binds the views of Authentication_Pic_Activity's layout to that activity's fields, and sends
 * clicks on the back icon, the five picture slots and the next button to its single onClick
 * method. The constructor finds each view in source, casts it and stores it in the activity, and
 * it keeps its own reference to every clickable view. unbind later uses those references to detach
 * the listeners, then nulls the activity's fields. Build one binding per inflated layout and call
 * unbind at most once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class Authentication_Pic_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, which is what the check
   * in unbind tests.
   */
  private Authentication_Pic_Activity target;

  /**
   * Held only so unbind can remove this view's click listener after the activity's own field has
   * been nulled; the other view fields below serve the same purpose.
   */
  private View viewBack;

  private View viewFivePic;

  private View viewFourPic;

  private View viewThreePic;

  private View viewTwoPic;

  private View viewOnePic;

  private View viewNext;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException, quoting its description
   * string, if source lacks the id or the view has the wrong type, so a layout missing any of
   * these eleven ids fails here rather than later.
   */
  @UiThread
  public Authentication_Pic_Activity_ViewBinding(final Authentication_Pic_Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and for the reference unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, which must tell them apart by the
        // view's id.
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.five_pic, "field 'mFivePic' and method 'onClick'");
    target.mFivePic = Utils.castView(view, R.id.five_pic, "field 'mFivePic'", ImageView.class);
    viewFivePic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_pic, "field 'mFourPic' and method 'onClick'");
    target.mFourPic = Utils.castView(view, R.id.four_pic, "field 'mFourPic'", ImageView.class);
    viewFourPic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_pic, "field 'mThreePic' and method 'onClick'");
    target.mThreePic = Utils.castView(view, R.id.three_pic, "field 'mThreePic'", ImageView.class);
    viewThreePic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_pic, "field 'mTwoPic' and method 'onClick'");
    target.mTwoPic = Utils.castView(view, R.id.two_pic, "field 'mTwoPic'", ImageView.class);
    viewTwoPic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_pic, "field 'mOnePic' and method 'onClick'");
    target.mOnePic = Utils.castView(view, R.id.one_pic, "field 'mOnePic'", ImageView.class);
    viewOnePic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Authentication_Pic_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // touching the fields again.
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mParent = null;
    target.mFivePic = null;
    target.mFourPic = null;
    target.mThreePic = null;
    target.mTwoPic = null;
    target.mOnePic = null;
    target.mNext = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above; this drops the anonymous listeners that hold a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFivePic.setOnClickListener(null);
    viewFivePic = null;
    viewFourPic.setOnClickListener(null);
    viewFourPic = null;
    viewThreePic.setOnClickListener(null);
    viewThreePic = null;
    viewTwoPic.setOnClickListener(null);
    viewTwoPic = null;
    viewOnePic.setOnClickListener(null);
    viewOnePic = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
