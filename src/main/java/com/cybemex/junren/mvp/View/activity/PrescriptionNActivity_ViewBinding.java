/*
 * Butter Knife view binding for PrescriptionNActivity. The constructor fills the title-bar,
 * tab-strip and pager fields from the source view and routes back-button clicks through a
 * debouncing listener to the activity's onClick. unbind nulls every field, removes the listener,
 * and throws if run again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.astuetz.PagerSlidingTabStrip;

public class PrescriptionNActivity_ViewBinding implements Unbinder {
  private PrescriptionNActivity target;

  private View backView;

  @UiThread
  public PrescriptionNActivity_ViewBinding(final PrescriptionNActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitle_right_text'", TextView.class);
    // The back icon is first fetched as a plain View so it can be both cast into mIvback and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvback' and method 'onClick'");
    target.mIvback = Utils.castView(view, R.id.iv_back, "field 'mIvback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleparent'", RelativeLayout.class);
    // The tab strip and pager must both be present with these exact types, or binding throws
    // before initView wires them together.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionNActivity target = this.target;
    // The first unbind clears target, and any later call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitle_right_text = null;
    target.mIvback = null;
    target.mTitleparent = null;
    target.mTabs = null;
    target.mPager = null;

    // Removing the listener before releasing backView keeps the view from referencing the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
