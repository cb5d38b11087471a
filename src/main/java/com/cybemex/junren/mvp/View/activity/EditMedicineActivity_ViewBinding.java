/*
 * Looks up each bound view in the source view by id, stores it in the activity's fields, and sends
 * clicks on the back, ok and more views to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners and works once; a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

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
import com.cybemex.junren.widget.EditMedicineView;

public class EditMedicineActivity_ViewBinding implements Unbinder {

  private EditMedicineActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View backIvView;
  private View okTvView;
  private View moreIvView;

  /**
   * Each required lookup fails immediately if its id is missing from the source view, naming the
   * field in the error.
   */
  @UiThread
  public EditMedicineActivity_ViewBinding(final EditMedicineActivity target,
      View source) {
    this.target = target;

    target.mEditMedicineView = Utils
        .findRequiredViewAsType(source, R.id.edit_medicine_view, "field 'mEditMedicineView'",
            EditMedicineView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread
    // re-enables clicks after one is handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleDownTotalTv = Utils
        .findRequiredViewAsType(source, R.id.title_down_total_tv, "field 'mTitleDownTotalTv'", TextView.class);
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
    target.scroll_view = Utils
        .findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.title_rl = Utils
        .findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditMedicineActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEditMedicineView = null;
    target.mTitleTv = null;
    target.mBackIv = null;
    target.mTitleDownTotalTv = null;
    target.mOkTv = null;
    target.more_iv = null;
    target.root_ll = null;
    target.scroll_view = null;
    target.title_rl = null;

    // Listeners are removed so the views no longer call back into the released activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
