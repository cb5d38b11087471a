/*
 * Connects CreateInquisitionActivity to its layout. The constructor fills the title bar, question
 * list, add button and root layout fields, throwing if any id is missing or has the wrong type,
 * and sends add-button clicks to the activity's onClick. unbind nulls those fields and detaches
 * the listener, and a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class CreateInquisitionActivity_ViewBinding implements Unbinder {
  private CreateInquisitionActivity target;

  /**
   * Held only so that unbind can detach the listener that captures the activity.
   */
  private View addButtonView;

  @UiThread
  public CreateInquisitionActivity_ViewBinding(CreateInquisitionActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.edit_inquisition_title_view, "field 'mTitleView'", TitleView.class);
    target.mQuestionListRv = Utils.findRequiredViewAsType(source, R.id.question_list_rv, "field 'mQuestionListRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_new_question_btn, "field 'mAddNewQuestionBtn' and method 'onClick'");
    target.mAddNewQuestionBtn = Utils.castView(view, R.id.add_new_question_btn, "field 'mAddNewQuestionBtn'", Button.class);
    addButtonView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the add button
    // does not build the question-type popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInquisitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mQuestionListRv = null;
    target.mAddNewQuestionBtn = null;
    target.mRootLl = null;

    // Removing the listener after the fields are nulled leaves the button with no path back to the
    // activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
