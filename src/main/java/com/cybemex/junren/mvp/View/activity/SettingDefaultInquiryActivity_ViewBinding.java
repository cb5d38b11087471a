/*
 * Binds SettingDefaultInquiryActivity's views by id from a source view through butterknife's Utils
 * helpers. It also routes the three change buttons to the activity's onClick through debouncing
 * listeners. The constructor fills the target fields and keeps each clickable view. unbind clears
 * the fields, detaches those listeners and drops the target, so it can run only once and a second
 * call throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class SettingDefaultInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what makes a repeated unbind
   * throw.
   */
  private SettingDefaultInquiryActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View changeAdultMalesView;

  private View changeAdultFemaleView;

  private View changeChildrenInquiryView;

  @UiThread
  public SettingDefaultInquiryActivity_ViewBinding(final SettingDefaultInquiryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is both stored in its target field and given a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or its view has another type,
    // and the description string names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.setting_default_title_view, "field 'mTitleView'", TitleView.class);
    target.mAdultMalesNameTv = Utils.findRequiredViewAsType(source, R.id.adult_males_name_tv, "field 'mAdultMalesNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_adult_males_tv, "field 'mChangeAdultMalesTv' and method 'onClick'");
    target.mChangeAdultMalesTv = Utils.castView(view, R.id.change_adult_males_tv, "field 'mChangeAdultMalesTv'", TextView.class);
    changeAdultMalesView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, then
    // passes the tapped view to the activity's onClick so its switch can tell the three buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdultMalesDescTv = Utils.findRequiredViewAsType(source, R.id.adult_males_desc_tv, "field 'mAdultMalesDescTv'", TextView.class);
    target.mAdultFemaleNameTv = Utils.findRequiredViewAsType(source, R.id.adult_female_name_tv, "field 'mAdultFemaleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_adult_female_tv, "field 'mChangeAdultFemaleTv' and method 'onClick'");
    target.mChangeAdultFemaleTv = Utils.castView(view, R.id.change_adult_female_tv, "field 'mChangeAdultFemaleTv'", TextView.class);
    changeAdultFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdultFemaleDescTv = Utils.findRequiredViewAsType(source, R.id.adult_female_desc_tv, "field 'mAdultFemaleDescTv'", TextView.class);
    target.mChildrenInquiryNameTv = Utils.findRequiredViewAsType(source, R.id.children_inquiry_name_tv, "field 'mChildrenInquiryNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_children_inquiry_tv, "field 'mChangeChildrenInquiryTv' and method 'onClick'");
    target.mChangeChildrenInquiryTv = Utils.castView(view, R.id.change_children_inquiry_tv, "field 'mChangeChildrenInquiryTv'", TextView.class);
    changeChildrenInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChildrenInquiryDescTv = Utils.findRequiredViewAsType(source, R.id.children_inquiry_desc_tv, "field 'mChildrenInquiryDescTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingDefaultInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAdultMalesNameTv = null;
    target.mChangeAdultMalesTv = null;
    target.mAdultMalesDescTv = null;
    target.mAdultFemaleNameTv = null;
    target.mChangeAdultFemaleTv = null;
    target.mAdultFemaleDescTv = null;
    target.mChildrenInquiryNameTv = null;
    target.mChangeChildrenInquiryTv = null;
    target.mChildrenInquiryDescTv = null;
    target.mRootLl = null;

    // Listeners are detached from the kept views so they no longer hold a reference to the
    // activity.
    changeAdultMalesView.setOnClickListener(null);
    changeAdultMalesView = null;
    changeAdultFemaleView.setOnClickListener(null);
    changeAdultFemaleView = null;
    changeChildrenInquiryView.setOnClickListener(null);
    changeChildrenInquiryView = null;
  }
}
