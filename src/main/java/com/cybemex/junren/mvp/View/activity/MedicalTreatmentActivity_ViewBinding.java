/*
 * Links MedicalTreatmentActivity's title bar views to its fields and sends back-icon clicks to the
 * activity's onClick through ButterKnife's debouncing listener. unbind nulls the four fields,
 * removes that listener and throws if called again.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MedicalTreatmentActivity_ViewBinding implements Unbinder {
  private MedicalTreatmentActivity target;

  /**
   * Kept so that unbind can detach the back icon's click listener.
   */
  private View ivBackView;

  @UiThread
  public MedicalTreatmentActivity_ViewBinding(final MedicalTreatmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The back icon is looked up once and serves as both the ivback field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentActivity target = this.target;
    // this.target is cleared first, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
