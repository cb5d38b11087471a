/*
 * Connects a FastReplyActivity to its layout. The title view and the add caption are only looked
 * up and stored. The five tabs and the add row also get a DebouncingOnClickListener that forwards
 * to the activity's onClick. Each clickable view is kept in its own field so unbind can detach its
 * listener after the activity's fields are nulled. unbind works once; a second call throws
 * IllegalStateException because target is already null.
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

public class FastReplyActivity_ViewBinding implements Unbinder {
  private FastReplyActivity target;

  /**
   * The six view fields each hold one of the ids listed in the activity's onClick annotation, from
   * the first tab down to the add row. They exist only so unbind can reach the widgets again.
   */
  private View characterFollowUpView;

  private View commonReplyView;

  private View askingQuestionView;

  private View herbAndExpressView;

  private View regulateAdviceView;

  private View addFastReplyView;

  @UiThread
  public FastReplyActivity_ViewBinding(final FastReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view object can
    // be stored in the activity field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.character_follow_up_tv, "field 'mCharacterFollowUpTv' and method 'onClick'");
    target.mCharacterFollowUpTv = Utils.castView(view, R.id.character_follow_up_tv, "field 'mCharacterFollowUpTv'", TextView.class);
    characterFollowUpView = view;
    // All six listeners call the same target.onClick with the clicked view, and onClick then
    // branches on its id. The debouncing base class filters rapid repeat clicks before they reach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_reply_tv, "field 'mCommonReplyTv' and method 'onClick'");
    target.mCommonReplyTv = Utils.castView(view, R.id.common_reply_tv, "field 'mCommonReplyTv'", TextView.class);
    commonReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asking_question_tv, "field 'mAskingQuestionTv' and method 'onClick'");
    target.mAskingQuestionTv = Utils.castView(view, R.id.asking_question_tv, "field 'mAskingQuestionTv'", TextView.class);
    askingQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.herb_and_express_tv, "field 'mHerbAndExpressTv' and method 'onClick'");
    target.mHerbAndExpressTv = Utils.castView(view, R.id.herb_and_express_tv, "field 'mHerbAndExpressTv'", TextView.class);
    herbAndExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regulate_advice_tv, "field 'mRegulateAdviceTv' and method 'onClick'");
    target.mRegulateAdviceTv = Utils.castView(view, R.id.regulate_advice_tv, "field 'mRegulateAdviceTv'", TextView.class);
    regulateAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add row is bound as a LinearLayout, matching the field type in the activity. A different
    // view type under this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.add_fast_reply_ll, "field 'mAddFastReplyLl' and method 'onClick'");
    target.mAddFastReplyLl = Utils.castView(view, R.id.add_fast_reply_ll, "field 'mAddFastReplyLl'", LinearLayout.class);
    addFastReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mAddTv gets no listener; the activity only writes its text.
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, so a later
    // unbind reaches the null check.
    FastReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCharacterFollowUpTv = null;
    target.mCommonReplyTv = null;
    target.mAskingQuestionTv = null;
    target.mHerbAndExpressTv = null;
    target.mRegulateAdviceTv = null;
    target.mAddFastReplyLl = null;
    target.mAddTv = null;

    // Listeners are detached through the views kept in this class, because the activity's own
    // fields were nulled just above. The order of these pairs does not matter.
    characterFollowUpView.setOnClickListener(null);
    characterFollowUpView = null;
    commonReplyView.setOnClickListener(null);
    commonReplyView = null;
    askingQuestionView.setOnClickListener(null);
    askingQuestionView = null;
    herbAndExpressView.setOnClickListener(null);
    herbAndExpressView = null;
    regulateAdviceView.setOnClickListener(null);
    regulateAdviceView = null;
    addFastReplyView.setOnClickListener(null);
    addFastReplyView = null;
  }
}
