/*
 * Connects EditNoticeActivity's annotated fields to views found under the source view and sends
 * clicks on the save text, back icon and picture button to its onClick. Each lookup and cast goes
 * through the binding utilities, which fail when a required view is missing or of another type.
 * unbind clears the fields and listeners once; a second call throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class EditNoticeActivity_ViewBinding implements Unbinder {
  private EditNoticeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View titleRightTextView;

  private View backView;

  private View selectPicView;

  @UiThread
  public EditNoticeActivity_ViewBinding(final EditNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
    target.title_right_text = Utils.castView(view, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    titleRightTextView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'mSelect' and method 'onClick'");
    target.mSelect = Utils.castView(view, R.id.select_pic, "field 'mSelect'", ImageView.class);
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'mYijian'", EditText.class);
  }

  @Override
  public void unbind() {
    EditNoticeActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mGridView = null;
    target.mSelect = null;
    target.mYijian = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
  }
}
