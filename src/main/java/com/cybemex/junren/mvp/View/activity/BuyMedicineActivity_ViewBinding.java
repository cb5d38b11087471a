/*
 * Connects BuyMedicineActivity's annotated fields to views found by id in the source layout, and
 * routes clicks on the back icon to the activity's onClick. The constructor does all lookups at
 * once, and unbind releases them so the activity's view fields and the listener no longer point at
 * each other.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class BuyMedicineActivity_ViewBinding implements Unbinder {
  private BuyMedicineActivity target;

  private View viewIvBack;

  @UiThread
  public BuyMedicineActivity_ViewBinding(final BuyMedicineActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    // The back icon is looked up once as a plain View, then cast for the field and also kept in
    // viewIvBack, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mBydruglist = Utils.findRequiredViewAsType(source, R.id.by_drug_list, "field 'mBydruglist'", RecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyMedicineActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mBydruglist = null;
    target.noDataRl = null;

    // Clearing the listener drops the anonymous class, which holds a reference to the activity
    // through the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
