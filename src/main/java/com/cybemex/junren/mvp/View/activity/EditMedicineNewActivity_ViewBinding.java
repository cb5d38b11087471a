/*
 * Connects the activity's fields to views of its layout by id, and sends taps on the back, confirm
 * and more views to the activity's onClick; unbind undoes both. The constructor needs a source
 * view that already contains these ids, and unbind may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.EditMedicineNewView;

public class EditMedicineNewActivity_ViewBinding implements Unbinder {
  private EditMedicineNewActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backIvView;

  private View moreIvView;

  private View okTvView;

  /**
   * Each findRequired call fails with an error naming the field when the id is absent from source.
   * The clicked views get a DebouncingOnClickListener, which drops repeat taps arriving before the
   * main thread has finished handling the previous one.
   */
  @UiThread
  public EditMedicineNewActivity_ViewBinding(final EditMedicineNewActivity target, View source) {
    this.target = target;

    View view;
    target.mEditMedicineView = Utils.findRequiredViewAsType(source, R.id.edit_medicine_view, "field 'mEditMedicineView'", EditMedicineNewView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleDownTotalTv = Utils.findRequiredViewAsType(source, R.id.title_down_total_tv, "field 'mTitleDownTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onClick'");
    target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineNewActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed, so the views no longer hold or call into the
    // activity.
    target.mEditMedicineView = null;
    target.mTitleTv = null;
    target.mBackIv = null;
    target.mTitleDownTotalTv = null;
    target.mOkTv = null;
    target.more_iv = null;
    target.root_ll = null;
    target.scroll_view = null;
    target.title_rl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
