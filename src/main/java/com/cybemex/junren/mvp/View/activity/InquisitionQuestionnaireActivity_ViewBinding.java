/*
 * Looks up each view of the activity by id in the source view, casts it to its field type, and
 * assigns it to the target's field. Three of these views also get a DebouncingOnClickListener that
 * forwards to target.onClick. Those three are kept in this object's own fields so that unbind can
 * detach their listeners. unbind clears every field it set and may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.SwitchButton;
import com.cybemex.junren.widget.TitleView;

/**
 * Butter Knife binding for InquisitionQuestionnaireActivity: its seven @BindView fields and the
 * @OnClick of the two "create" rows and the default-inquiry row, which all go to onClick.
 */
public class InquisitionQuestionnaireActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings are already
   * cleared.
   */
  private InquisitionQuestionnaireActivity target;

  /**
   * Kept separately from the target's field so that unbind can still reach the view to remove its
   * listener.
   */
  private View createFromBlankView;

  private View createFromHaveView;

  private View settingDefaultInquiryView;

  @UiThread
  public InquisitionQuestionnaireActivity_ViewBinding(final InquisitionQuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    // Fetched untyped first because the same view is both cast into a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.create_from_blank_ll, "field 'mCreateFromBlankLl' and method 'onClick'");
    target.mCreateFromBlankLl = Utils.castView(view, R.id.create_from_blank_ll, "field 'mCreateFromBlankLl'", LinearLayout.class);
    createFromBlankView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread
    // re-enables them, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_from_have_ll, "field 'mCreateFromHaveLl' and method 'onClick'");
    target.mCreateFromHaveLl = Utils.castView(view, R.id.create_from_have_ll, "field 'mCreateFromHaveLl'", LinearLayout.class);
    createFromHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyWzdRv = Utils.findRequiredViewAsType(source, R.id.my_wzd_rv, "field 'mMyWzdRv'", RecyclerView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_default_inquiry_rl, "field 'mSettingDefaultInquiryRl' and method 'onClick'");
    target.mSettingDefaultInquiryRl = Utils.castView(view, R.id.setting_default_inquiry_rl, "field 'mSettingDefaultInquiryRl'", RelativeLayout.class);
    settingDefaultInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    InquisitionQuestionnaireActivity target = this.target;
    // A second unbind throws instead of silently clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCreateFromBlankLl = null;
    target.mCreateFromHaveLl = null;
    target.mMyWzdRv = null;
    target.mRootLl = null;
    target.mSettingDefaultInquiryRl = null;
    target.mSwitchButton = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    createFromBlankView.setOnClickListener(null);
    createFromBlankView = null;
    createFromHaveView.setOnClickListener(null);
    createFromHaveView = null;
    settingDefaultInquiryView.setOnClickListener(null);
    settingDefaultInquiryView = null;
  }
}
