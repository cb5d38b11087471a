/*
 * Butter Knife binding for InquisitionConsultationActivity: the constructor fills the activity's
 * annotated view fields from source. It also sends clicks on the back icon and on both price rows
 * to target.onClick. The three clickable views are kept so that unbind can remove their listeners.
 * unbind then clears every field and may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.SwitchButton;

public class InquisitionConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private InquisitionConsultationActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewSelectTw;

  private View viewSelectDh;

  @UiThread
  public InquisitionConsultationActivity_ViewBinding(final InquisitionConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the description string names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitle_right_text'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvback' and method 'onClick'");
    target.mIvback = Utils.castView(view, R.id.iv_back, "field 'mIvback'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleparent'", RelativeLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_tw, "field 'mSelecttw' and method 'onClick'");
    target.mSelecttw = Utils.castView(view, R.id.select_tw, "field 'mSelecttw'", LinearLayout.class);
    viewSelectTw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dh, "field 'mSelectdh' and method 'onClick'");
    target.mSelectdh = Utils.castView(view, R.id.select_dh, "field 'mSelectdh'", LinearLayout.class);
    viewSelectDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTwPrice = Utils.findRequiredViewAsType(source, R.id.tw_price, "field 'mTwPrice'", TextView.class);
    target.mPhonePrice = Utils.findRequiredViewAsType(source, R.id.phone_price, "field 'mPhonePrice'", TextView.class);
    // Only the switch fields are bound here; their change listeners are attached by the activity
    // in initView.
    target.mSwitchPhone = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'mSwitchPhone'", SwitchButton.class);
    target.mSwitchTxt = Utils.findRequiredViewAsType(source, R.id.switch_txt, "field 'mSwitchTxt'", SwitchButton.class);
    target.mSwitchVisit = Utils.findRequiredViewAsType(source, R.id.switch_visit, "field 'mSwitchVisit'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquisitionConsultationActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitle_right_text = null;
    target.mIvback = null;
    target.mTitleparent = null;
    target.mParent = null;
    target.mSelecttw = null;
    target.mSelectdh = null;
    target.mTwPrice = null;
    target.mPhonePrice = null;
    target.mSwitchPhone = null;
    target.mSwitchTxt = null;
    target.mSwitchVisit = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes that hold target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSelectTw.setOnClickListener(null);
    viewSelectTw = null;
    viewSelectDh.setOnClickListener(null);
    viewSelectDh = null;
  }
}
