/*
 * Wires NoticeListActivity's layout to its @BindView fields and @OnClick method through Butter
 * Knife. The constructor looks up each view by ID in the source view, casts it to the field's type
 * and stores it on the activity. The four clickable views also get a DebouncingOnClickListener
 * that forwards to onClick, and each is kept in a field here so unbind can detach its listener.
 * unbind clears every activity field and listener and may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  private View titleRightTextView;

  private View deleteView;

  private View ivBackView;

  private View imageView10View;

  /**
   * Utils.findRequiredView throws with the field description if the ID is absent, and castView
   * throws if the view has another type, so the layout and field types must agree.
   */
  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
    target.title_right_text = Utils.castView(view, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    titleRightTextView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mNoticeList = Utils.findRequiredViewAsType(source, R.id.notive_list, "field 'mNoticeList'", RecyclerView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTime'", TextView.class);
    // The view with ID delete is stored in mUpdate and imageView10 is stored in mDelete, matching
    // the annotations on the activity.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = Utils.castView(view, R.id.delete, "field 'mUpdate'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView10, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.imageView10, "field 'mDelete'", ImageView.class);
    imageView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // The first unbind set target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mContent = null;
    target.mNoticeList = null;
    target.mGridView = null;
    target.mTime = null;
    target.mUpdate = null;
    target.mDelete = null;

    // Removing the listeners stops the detached views from holding a reference to the activity.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    imageView10View.setOnClickListener(null);
    imageView10View = null;
  }
}
