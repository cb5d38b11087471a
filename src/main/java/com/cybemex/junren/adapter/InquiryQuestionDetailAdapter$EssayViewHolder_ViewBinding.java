/*
 * Connects an EssayViewHolder to the count, title and description TextViews of its
 * detail_essay_question layout. Each view is looked up by id and must exist as a TextView, or
 * construction throws; unbind nulls those three fields again.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class InquiryQuestionDetailAdapter$EssayViewHolder_ViewBinding implements Unbinder {
  private InquiryQuestionDetailAdapter.EssayViewHolder target;

  @UiThread
  public InquiryQuestionDetailAdapter$EssayViewHolder_ViewBinding(
      InquiryQuestionDetailAdapter.EssayViewHolder target, View source) {
    this.target = target;

    target.essayCountTv = Utils.findRequiredViewAsType(source, R.id.detail_essay_count_tv, "field 'essayCountTv'", TextView.class);
    target.essayTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_essay_title_tv, "field 'essayTitleTv'", TextView.class);
    target.essayDescTv = Utils.findRequiredViewAsType(source, R.id.detail_essay_desc_tv, "field 'essayDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQuestionDetailAdapter.EssayViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.essayCountTv = null;
    target.essayTitleTv = null;
    target.essayDescTv = null;
  }
}
