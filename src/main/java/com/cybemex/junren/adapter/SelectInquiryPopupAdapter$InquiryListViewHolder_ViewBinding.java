/*
 * Wires a SelectInquiryPopupAdapter row holder to its views: the name and description text views
 * and the selection and default-flag image views. Each lookup checks the view type, so a layout
 * that lacks one of these ids, or has a different widget there, fails with an exception when the
 * holder is created. unbind nulls all four fields.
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

public class SelectInquiryPopupAdapter$InquiryListViewHolder_ViewBinding implements Unbinder {
  private SelectInquiryPopupAdapter.InquiryListViewHolder target;

  @UiThread
  public SelectInquiryPopupAdapter$InquiryListViewHolder_ViewBinding(
      SelectInquiryPopupAdapter.InquiryListViewHolder target, View source) {
    this.target = target;

    target.inquiryNameTv = Utils.findRequiredViewAsType(source, R.id.select_popup_inquiry_name_tv, "field 'inquiryNameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.select_popup_desc_tv, "field 'descTv'", TextView.class);
    target.selectIconIv = Utils.findRequiredViewAsType(source, R.id.select_icon_iv, "field 'selectIconIv'", ImageView.class);
    target.defaultFlagIv = Utils.findRequiredViewAsType(source, R.id.default_flag_iv, "field 'defaultFlagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInquiryPopupAdapter.InquiryListViewHolder target = this.target;
    // Guards against a repeated unbind; target becomes null on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquiryNameTv = null;
    target.descTv = null;
    target.selectIconIv = null;
    target.defaultFlagIv = null;
  }
}
