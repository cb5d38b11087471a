/*
 * Binds PresentationDetailsActivity's views on construction: each view is looked up by id in
 * source and cast into the matching field. The back icon and the month selector both get click
 * listeners that forward to target.onClick. unbind undoes all of this and may run only once; a
 * second call throws because target is already null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PresentationDetailsActivity_ViewBinding implements Unbinder {
  private PresentationDetailsActivity target;

  /**
   * This view and selectYearView are kept so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View selectYearView;

  @UiThread
  public PresentationDetailsActivity_ViewBinding(final PresentationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoneyList = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'mMoneyList'", RecyclerView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectyear, "field 'mSelect' and method 'onClick'");
    target.mSelect = Utils.castView(view, R.id.selectyear, "field 'mSelect'", LinearLayout.class);
    selectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.times, "field 'mTimes'", TextView.class);
    target.mMonthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'mMonthMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.mTitleName = null;
    target.ivback = null;
    target.mMoneyList = null;
    target.mMoney = null;
    target.mSelect = null;
    target.mTimes = null;
    target.mMonthMoney = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    selectYearView.setOnClickListener(null);
    selectYearView = null;
  }
}
