/*
 * Binds StatusActivity's title bar and status radio views by id. It routes the back icon and both
 * radios to the activity's onClick through debouncing listeners. The constructor fills the target
 * fields and keeps the three clickable views. unbind nulls the fields, removes those listeners and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  /**
   * Kept so unbind can detach the listeners set in the constructor.
   */
  private View backView;

  private View isonlineView;

  private View unonlineView;

  @UiThread
  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from source or its view has another type,
    // with the quoted field name in the error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_rg, "field 'mStatus'", RadioGroup.class);
    // The radio is bound twice: as the mIsonline field and, through its view, as a click source
    // for onClick.
    view = Utils.findRequiredView(source, R.id.isonline, "field 'mIsonline' and method 'onClick'");
    target.mIsonline = Utils.castView(view, R.id.isonline, "field 'mIsonline'", RadioButton.class);
    isonlineView = view;
    // A second tap on the same radio before the first click is handled is dropped, which limits
    // repeated updateDoctorStatus requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unonline, "field 'mUnonline' and method 'onClick'");
    target.mUnonline = Utils.castView(view, R.id.unonline, "field 'mUnonline'", RadioButton.class);
    unonlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mStatus = null;
    target.mIsonline = null;
    target.mUnonline = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    backView.setOnClickListener(null);
    backView = null;
    isonlineView.setOnClickListener(null);
    isonlineView = null;
    unonlineView.setOnClickListener(null);
    unonlineView = null;
  }
}
