/*
 * Connects EditPersonalDataActivity's annotated fields to views under the source view and sends
 * clicks on the back icon to its onClick. Only the back icon gets a listener; the save text is
 * only looked up. Lookups fail when a required view is missing or of another type. unbind nulls
 * every field and removes the listener, and a second call throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
  private EditPersonalDataActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public EditPersonalDataActivity_ViewBinding(final EditPersonalDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The description string names both the field and the click method, for use in the error
    // raised when the view is not found.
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
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditPersonalDataActivity target = this.target;
    // target is nulled right after this check, so the method can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mText = null;

    // Removing the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
