/*
 * Connects a DrugPriceDetailedActivity to the views of its inflated layout and later releases
 * them. The constructor looks up each required view by id and stores it in the activity's fields.
 * It also routes clicks on the back icon to the activity's onClick. unbind reverses all of this.
 * The binder must be built after the layout exists and unbound at most once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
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

public class DrugPriceDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private DrugPriceDetailedActivity target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View ivBackView;

  @UiThread
  public DrugPriceDetailedActivity_ViewBinding(final DrugPriceDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field if the layout lacks the id or the view has
    // another type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mDrugPriceList = Utils.findRequiredViewAsType(source, R.id.drug_price_list, "field 'mDrugPriceList'", RecyclerView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    DrugPriceDetailedActivity target = this.target;
    // A second unbind call fails here instead of touching fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mDrugPriceList = null;
    target.mNums = null;
    target.mMoney = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
