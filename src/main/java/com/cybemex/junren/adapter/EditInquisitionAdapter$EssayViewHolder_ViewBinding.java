/*
 * Fills an EssayViewHolder with its title, question, answer and four action TextViews, each found
 * by id in the row's root view. unbind() nulls those fields and the held holder reference, and it
 * may be called only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class EditInquisitionAdapter$EssayViewHolder_ViewBinding implements Unbinder {
  private EditInquisitionAdapter.EssayViewHolder target;

  @UiThread
  public EditInquisitionAdapter$EssayViewHolder_ViewBinding(EditInquisitionAdapter.EssayViewHolder target,
      View source) {
    this.target = target;

    target.essayTitleTv = Utils.findRequiredViewAsType(source, R.id.essay_title_tv, "field 'essayTitleTv'", TextView.class);
    target.essaySubjectTv = Utils.findRequiredViewAsType(source, R.id.essay_subject_tv, "field 'essaySubjectTv'", TextView.class);
    // An essay row binds a single answer view instead of the choice row's twenty option pairs.
    target.essayAnswerTv = Utils.findRequiredViewAsType(source, R.id.essay_answer_tv, "field 'essayAnswerTv'", TextView.class);
    // These four action ids are the same ids the choice row binds, so the adapter's click switch
    // handles both kinds of row with the same cases.
    target.questionUpTv = Utils.findRequiredViewAsType(source, R.id.question_up_tv, "field 'questionUpTv'", TextView.class);
    target.questionDownTv = Utils.findRequiredViewAsType(source, R.id.question_down_tv, "field 'questionDownTv'", TextView.class);
    target.questionEditTv = Utils.findRequiredViewAsType(source, R.id.question_edit_tv, "field 'questionEditTv'", TextView.class);
    target.questionDeleteTv = Utils.findRequiredViewAsType(source, R.id.question_delete_tv, "field 'questionDeleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call leaves target null.
    EditInquisitionAdapter.EssayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.essayTitleTv = null;
    target.essaySubjectTv = null;
    target.essayAnswerTv = null;
    target.questionUpTv = null;
    target.questionDownTv = null;
    target.questionEditTv = null;
    target.questionDeleteTv = null;
  }
}
