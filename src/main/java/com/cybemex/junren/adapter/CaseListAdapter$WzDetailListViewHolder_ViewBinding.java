/*
 * Connects the six views of CaseListAdapter's consultation-record holder to views found by id in
 * an inflated layout, and clears them again on unbind. The constructor fills each holder field,
 * and unbind nulls them and drops the holder. A second unbind throws.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class CaseListAdapter$WzDetailListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private CaseListAdapter.WzDetailListViewHolder target;

  @UiThread
  public CaseListAdapter$WzDetailListViewHolder_ViewBinding(
      CaseListAdapter.WzDetailListViewHolder target, View source) {
    this.target = target;

    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // The detail row is looked up as a LinearLayout and the nested list as a RecyclerView, so the
    // layout must use those types or binding fails.
    target.read_me_detail_ll = Utils.findRequiredViewAsType(source, R.id.read_me_detail_ll, "field 'read_me_detail_ll'", LinearLayout.class);
    target.wz_detail_rv = Utils.findRequiredViewAsType(source, R.id.wz_detail_rv, "field 'wz_detail_rv'", RecyclerView.class);
    target.read_me_tv = Utils.findRequiredViewAsType(source, R.id.read_me_tv, "field 'read_me_tv'", TextView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.patient_info_tv = Utils.findRequiredViewAsType(source, R.id.patient_info_tv, "field 'patient_info_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListAdapter.WzDetailListViewHolder target = this.target;
    // Only the first unbind after construction gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_tv = null;
    target.read_me_detail_ll = null;
    target.wz_detail_rv = null;
    target.read_me_tv = null;
    target.year_tv = null;
    target.patient_info_tv = null;
  }
}
