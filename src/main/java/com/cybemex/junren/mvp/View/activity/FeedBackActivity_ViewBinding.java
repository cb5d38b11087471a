/*
 * A ButterKnife-style binder for FeedBackActivity. Its constructor looks up each required view in
 * the source layout and stores it in the activity's package-visible fields. It also attaches
 * debounced click listeners to the back icon, the picture selector and the submit button, and each
 * listener forwards to the activity's single onClick. unbind reverses all of this once: it clears
 * the fields, detaches those three listeners and drops its own references.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the back icon's listener; selectPicView and feedSubmitView play the
   * same role for the other two clickable views.
   */
  private View ivBackView;

  private View selectPicView;

  private View feedSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    // Stored so unbind can null the activity's fields; once unbind sets it to null, the binding
    // counts as cleared.
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into the field and
    // given a listener. The description string is only used in the error thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'mSelect' and method 'onClick'");
    target.mSelect = Utils.castView(view, R.id.select_pic, "field 'mSelect'", ImageView.class);
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    // The submit button's clicks reach the same onClick as the back and picture views, so the
    // activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.feed_submit, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.feed_submit, "field 'mButton'", Button.class);
    feedSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_parent, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'mEdit'", EditText.class);
    target.mTextNums = Utils.findRequiredViewAsType(source, R.id.textnums, "field 'mTextNums'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mSelect = null;
    target.mGridView = null;
    target.mButton = null;
    target.mRadioGroup = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mEdit = null;
    target.mTextNums = null;

    // The listeners are removed so these views no longer reference the activity through the
    // anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
    feedSubmitView.setOnClickListener(null);
    feedSubmitView = null;
  }
}
