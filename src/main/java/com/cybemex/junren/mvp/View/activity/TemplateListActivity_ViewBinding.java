/*
 * Butter Knife binding for TemplateListActivity. The constructor looks up each annotated view in
 * source, stores it in the activity's field, and routes clicks on the back icon, the confirm
 * button and the title's right text to the activity's onClick. unbind reverses this by clearing
 * the fields and detaching the three listeners, and it may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class TemplateListActivity_ViewBinding implements Unbinder {
  private TemplateListActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTitleRightText;

  private View viewIvBack;

  private View viewSuare;

  @UiThread
  public TemplateListActivity_ViewBinding(final TemplateListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted field description when the layout lacks the id,
    // so a layout change fails at bind time rather than later.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
    target.title_right_text = Utils.castView(view, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    viewTitleRightText = view;
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // frame, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mDruglistrecycler = Utils.findRequiredViewAsType(source, R.id.drug_list_recycler, "field 'mDruglistrecycler'", RecyclerView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.suare, "field 'mSuare' and method 'onClick'");
    target.mSuare = Utils.castView(view, R.id.suare, "field 'mSuare'", Button.class);
    viewSuare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateListActivity target = this.target;
    // Clearing target marks the binding as spent; a second call throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mDruglistrecycler = null;
    target.mParent = null;
    target.mSuare = null;

    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSuare.setOnClickListener(null);
    viewSuare = null;
  }
}
