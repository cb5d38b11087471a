/*
 * Binds OnlineInquiryFragment's annotated fields to views found in the given source view. Clicks
 * on the text and phone rows go to the fragment's onClick through debouncing listeners. The
 * constructor fills every field and fails if a required view is missing or has the wrong type.
 * unbind reverses this by nulling the fields and removing both click listeners, and it may run
 * only once.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.SwitchButton;

public class OnlineInquiryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private OnlineInquiryFragment target;

  /**
   * The row views are kept so that unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View selectTwView;

  private View selectDhView;

  @UiThread
  public OnlineInquiryFragment_ViewBinding(final OnlineInquiryFragment target, View source) {
    this.target = target;

    View view;
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
    // because the raw view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.select_tw, "field 'mSelecttw' and method 'onClick'");
    target.mSelecttw = Utils.castView(view, R.id.select_tw, "field 'mSelecttw'", LinearLayout.class);
    selectTwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dh, "field 'mSelectdh' and method 'onClick'");
    target.mSelectdh = Utils.castView(view, R.id.select_dh, "field 'mSelectdh'", LinearLayout.class);
    selectDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTwPrice = Utils.findRequiredViewAsType(source, R.id.tw_price, "field 'mTwPrice'", TextView.class);
    target.mPhonePrice = Utils.findRequiredViewAsType(source, R.id.phone_price, "field 'mPhonePrice'", TextView.class);
    target.mSwitchPhone = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'mSwitchPhone'", SwitchButton.class);
    target.mSwitchTxt = Utils.findRequiredViewAsType(source, R.id.switch_txt, "field 'mSwitchTxt'", SwitchButton.class);
    target.mSwitchVisit = Utils.findRequiredViewAsType(source, R.id.switch_visit, "field 'mSwitchVisit'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mSelecttw = null;
    target.mSelectdh = null;
    target.mTwPrice = null;
    target.mPhonePrice = null;
    target.mSwitchPhone = null;
    target.mSwitchTxt = null;
    target.mSwitchVisit = null;

    // Listeners are removed through the kept views, since the fragment's own fields are already
    // null at this point.
    selectTwView.setOnClickListener(null);
    selectTwView = null;
    selectDhView.setOnClickListener(null);
    selectDhView = null;
  }
}
