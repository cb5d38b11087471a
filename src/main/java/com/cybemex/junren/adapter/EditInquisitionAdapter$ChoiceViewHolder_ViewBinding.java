/*
 * Binds each view of a choice-question row to the matching field of a ChoiceViewHolder, and clears
 * those fields again on unbind. The constructor looks up each view by id in the row's root view
 * and stores it on the holder. unbind() nulls the same fields and drops the held holder reference.
 * Both halves must list the same fields, and unbind() may run only once for each binding object.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

/**
 * Implements ButterKnife's Unbinder, so unbind() can reverse the lookups done in the constructor.
 */
public class EditInquisitionAdapter$ChoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and reset to null by unbind(), which
   * treats null as the already-unbound marker.
   */
  private EditInquisitionAdapter.ChoiceViewHolder target;

  /**
   * Runs on the UI thread, as the annotation requires. Each lookup searches source for the id and
   * fails with an exception naming the field if the view is absent or not of the requested type,
   * so a layout missing any of these ids stops the holder from being built.
   */
  @UiThread
  public EditInquisitionAdapter$ChoiceViewHolder_ViewBinding(EditInquisitionAdapter.ChoiceViewHolder target,
      View source) {
    // Kept so unbind() can later null the same fields on this holder.
    this.target = target;

    // The header part of the row: the title, the question text, and the up, down, edit and delete
    // labels that the adapter's click handler switches on.
    target.choiceTitleTv = Utils.findRequiredViewAsType(source, R.id.choice_title_tv, "field 'choiceTitleTv'", TextView.class);
    target.choiceSubjectTv = Utils.findRequiredViewAsType(source, R.id.choice_subject_tv, "field 'choiceSubjectTv'", TextView.class);
    target.questionUpTv = Utils.findRequiredViewAsType(source, R.id.question_up_tv, "field 'questionUpTv'", TextView.class);
    target.questionDownTv = Utils.findRequiredViewAsType(source, R.id.question_down_tv, "field 'questionDownTv'", TextView.class);
    target.questionEditTv = Utils.findRequiredViewAsType(source, R.id.question_edit_tv, "field 'questionEditTv'", TextView.class);
    target.questionDeleteTv = Utils.findRequiredViewAsType(source, R.id.question_delete_tv, "field 'questionDeleteTv'", TextView.class);
    // Twenty pairs follow, each an ImageView marker plus a TextView for one option. Pair n uses
    // ids tag_imageN and option_content_tvN, and the holder shows or hides each pair according to
    // the option count.
    target.tag_image1 = Utils.findRequiredViewAsType(source, R.id.tag_image1, "field 'tag_image1'", ImageView.class);
    target.option_content_tv1 = Utils.findRequiredViewAsType(source, R.id.option_content_tv1, "field 'option_content_tv1'", TextView.class);
    target.tag_image2 = Utils.findRequiredViewAsType(source, R.id.tag_image2, "field 'tag_image2'", ImageView.class);
    target.option_content_tv2 = Utils.findRequiredViewAsType(source, R.id.option_content_tv2, "field 'option_content_tv2'", TextView.class);
    target.tag_image3 = Utils.findRequiredViewAsType(source, R.id.tag_image3, "field 'tag_image3'", ImageView.class);
    target.option_content_tv3 = Utils.findRequiredViewAsType(source, R.id.option_content_tv3, "field 'option_content_tv3'", TextView.class);
    target.tag_image4 = Utils.findRequiredViewAsType(source, R.id.tag_image4, "field 'tag_image4'", ImageView.class);
    target.option_content_tv4 = Utils.findRequiredViewAsType(source, R.id.option_content_tv4, "field 'option_content_tv4'", TextView.class);
    target.tag_image5 = Utils.findRequiredViewAsType(source, R.id.tag_image5, "field 'tag_image5'", ImageView.class);
    target.option_content_tv5 = Utils.findRequiredViewAsType(source, R.id.option_content_tv5, "field 'option_content_tv5'", TextView.class);
    target.tag_image6 = Utils.findRequiredViewAsType(source, R.id.tag_image6, "field 'tag_image6'", ImageView.class);
    target.option_content_tv6 = Utils.findRequiredViewAsType(source, R.id.option_content_tv6, "field 'option_content_tv6'", TextView.class);
    target.tag_image7 = Utils.findRequiredViewAsType(source, R.id.tag_image7, "field 'tag_image7'", ImageView.class);
    target.option_content_tv7 = Utils.findRequiredViewAsType(source, R.id.option_content_tv7, "field 'option_content_tv7'", TextView.class);
    target.tag_image8 = Utils.findRequiredViewAsType(source, R.id.tag_image8, "field 'tag_image8'", ImageView.class);
    target.option_content_tv8 = Utils.findRequiredViewAsType(source, R.id.option_content_tv8, "field 'option_content_tv8'", TextView.class);
    target.tag_image9 = Utils.findRequiredViewAsType(source, R.id.tag_image9, "field 'tag_image9'", ImageView.class);
    target.option_content_tv9 = Utils.findRequiredViewAsType(source, R.id.option_content_tv9, "field 'option_content_tv9'", TextView.class);
    target.tag_image10 = Utils.findRequiredViewAsType(source, R.id.tag_image10, "field 'tag_image10'", ImageView.class);
    target.option_content_tv10 = Utils.findRequiredViewAsType(source, R.id.option_content_tv10, "field 'option_content_tv10'", TextView.class);
    target.tag_image11 = Utils.findRequiredViewAsType(source, R.id.tag_image11, "field 'tag_image11'", ImageView.class);
    target.option_content_tv11 = Utils.findRequiredViewAsType(source, R.id.option_content_tv11, "field 'option_content_tv11'", TextView.class);
    target.tag_image12 = Utils.findRequiredViewAsType(source, R.id.tag_image12, "field 'tag_image12'", ImageView.class);
    target.option_content_tv12 = Utils.findRequiredViewAsType(source, R.id.option_content_tv12, "field 'option_content_tv12'", TextView.class);
    target.tag_image13 = Utils.findRequiredViewAsType(source, R.id.tag_image13, "field 'tag_image13'", ImageView.class);
    target.option_content_tv13 = Utils.findRequiredViewAsType(source, R.id.option_content_tv13, "field 'option_content_tv13'", TextView.class);
    target.tag_image14 = Utils.findRequiredViewAsType(source, R.id.tag_image14, "field 'tag_image14'", ImageView.class);
    target.option_content_tv14 = Utils.findRequiredViewAsType(source, R.id.option_content_tv14, "field 'option_content_tv14'", TextView.class);
    target.tag_image15 = Utils.findRequiredViewAsType(source, R.id.tag_image15, "field 'tag_image15'", ImageView.class);
    target.option_content_tv15 = Utils.findRequiredViewAsType(source, R.id.option_content_tv15, "field 'option_content_tv15'", TextView.class);
    target.tag_image16 = Utils.findRequiredViewAsType(source, R.id.tag_image16, "field 'tag_image16'", ImageView.class);
    target.option_content_tv16 = Utils.findRequiredViewAsType(source, R.id.option_content_tv16, "field 'option_content_tv16'", TextView.class);
    target.tag_image17 = Utils.findRequiredViewAsType(source, R.id.tag_image17, "field 'tag_image17'", ImageView.class);
    target.option_content_tv17 = Utils.findRequiredViewAsType(source, R.id.option_content_tv17, "field 'option_content_tv17'", TextView.class);
    target.tag_image18 = Utils.findRequiredViewAsType(source, R.id.tag_image18, "field 'tag_image18'", ImageView.class);
    target.option_content_tv18 = Utils.findRequiredViewAsType(source, R.id.option_content_tv18, "field 'option_content_tv18'", TextView.class);
    target.tag_image19 = Utils.findRequiredViewAsType(source, R.id.tag_image19, "field 'tag_image19'", ImageView.class);
    target.option_content_tv19 = Utils.findRequiredViewAsType(source, R.id.option_content_tv19, "field 'option_content_tv19'", TextView.class);
    target.tag_image20 = Utils.findRequiredViewAsType(source, R.id.tag_image20, "field 'tag_image20'", ImageView.class);
    // The twentieth pair is the last. A question with more than twenty options has no view for the
    // extra ones.
    target.option_content_tv20 = Utils.findRequiredViewAsType(source, R.id.option_content_tv20, "field 'option_content_tv20'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local, then clears the field, so a second call sees null and throws
    // instead of running the clearing again.
    EditInquisitionAdapter.ChoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder keeps no reference to the row's
    // views.
    target.choiceTitleTv = null;
    target.choiceSubjectTv = null;
    target.questionUpTv = null;
    target.questionDownTv = null;
    target.questionEditTv = null;
    target.questionDeleteTv = null;
    // Option pairs are cleared from one to twenty, matching the lookups above.
    target.tag_image1 = null;
    target.option_content_tv1 = null;
    target.tag_image2 = null;
    target.option_content_tv2 = null;
    target.tag_image3 = null;
    target.option_content_tv3 = null;
    target.tag_image4 = null;
    target.option_content_tv4 = null;
    target.tag_image5 = null;
    target.option_content_tv5 = null;
    target.tag_image6 = null;
    target.option_content_tv6 = null;
    target.tag_image7 = null;
    target.option_content_tv7 = null;
    target.tag_image8 = null;
    target.option_content_tv8 = null;
    target.tag_image9 = null;
    target.option_content_tv9 = null;
    target.tag_image10 = null;
    target.option_content_tv10 = null;
    target.tag_image11 = null;
    target.option_content_tv11 = null;
    target.tag_image12 = null;
    target.option_content_tv12 = null;
    target.tag_image13 = null;
    target.option_content_tv13 = null;
    target.tag_image14 = null;
    target.option_content_tv14 = null;
    target.tag_image15 = null;
    target.option_content_tv15 = null;
    target.tag_image16 = null;
    target.option_content_tv16 = null;
    target.tag_image17 = null;
    target.option_content_tv17 = null;
    target.tag_image18 = null;
    target.option_content_tv18 = null;
    target.tag_image19 = null;
    target.option_content_tv19 = null;
    target.tag_image20 = null;
    target.option_content_tv20 = null;
  }
}
