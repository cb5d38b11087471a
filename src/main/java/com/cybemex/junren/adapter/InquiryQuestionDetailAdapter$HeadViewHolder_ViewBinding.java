/*
 * Connects a HeadViewHolder to the subject and description TextViews of the
 * inquiry_detail_head_view layout, throwing at construction if either id is missing or is not a
 * TextView; unbind nulls both fields and may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class InquiryQuestionDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private InquiryQuestionDetailAdapter.HeadViewHolder target;

  @UiThread
  public InquiryQuestionDetailAdapter$HeadViewHolder_ViewBinding(
      InquiryQuestionDetailAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // These two fields are the only views the adapter writes for row 0.
    target.inquirySubjectTv = Utils.findRequiredViewAsType(source, R.id.inquiry_subject_tv, "field 'inquirySubjectTv'", TextView.class);
    target.inquiryDescTv = Utils.findRequiredViewAsType(source, R.id.inquiry_desc_tv, "field 'inquiryDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQuestionDetailAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquirySubjectTv = null;
    target.inquiryDescTv = null;
  }
}
