/*
 * Fills ArticleDetailsActivity's fields from the layout. It sends clicks on the send button, back
 * icon and right title text to the activity's onClick. Those three views are also kept in their
 * own fields, so unbind can remove their listeners after clearing the activity's fields. The four
 * display TextViews are only looked up.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {

  private ArticleDetailsActivity target;
  private View sendView;
  private View backView;
  private View titleRightView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    View send;
    // A single required lookup feeds both the typed field and the listener. Its message names both
    // the field and the method, so a missing view reports what depended on it.
    target.mSend =
        Utils.castView(send = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'"),
            R.id.send, "field 'mSend'", Button.class);
    sendView = send;
    // The debouncing listener passes at most one tap of a quick burst on to onClick, so the send
    // screen opens once.
    send.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    // findRequiredViewAsType checks the view's class too, so a view of another type under these
    // ids throws here.
    target.mZz = Utils.findRequiredViewAsType(source, R.id.zz, "field 'mZz'", TextView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View backClick;
    target.mBack =
        Utils.castView(backClick =
            Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'"), R.id.iv_back,
            "field 'mBack'", ImageView.class);
    backView = backClick;
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    View rightTextClick;
    target.mTitleRight =
        Utils.castView(rightTextClick =
                Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRight' and method 'onClick'"),
            R.id.title_right_text, "field 'mTitleRight'", TextView.class);
    titleRightView = rightTextClick;
    rightTextClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mSend = null;
    target.mZz = null;
    target.mNums = null;
    target.mContent = null;
    target.mTitle = null;
    target.mBack = null;
    target.mTitleRight = null;

    // The three listeners each refer to the activity through the captured constructor parameter,
    // so each one is removed.
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
