/*
 * Connects an option row holder's icon and text views to views found by id in an inflated layout,
 * and clears them on unbind. The field named tag is bound to the view with id tag_image. unbind
 * works once; a second call throws.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ChoiceQuestionAdapter$OptionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind is detected.
   */
  private ChoiceQuestionAdapter.OptionListViewHolder target;

  @UiThread
  public ChoiceQuestionAdapter$OptionListViewHolder_ViewBinding(
      ChoiceQuestionAdapter.OptionListViewHolder target, View source) {
    this.target = target;

    // Fails if tag_image is missing from source or is not an ImageView.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tag'", ImageView.class);
    target.optionContentTv = Utils.findRequiredViewAsType(source, R.id.option_content_tv, "field 'optionContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionAdapter.OptionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.optionContentTv = null;
  }
}
