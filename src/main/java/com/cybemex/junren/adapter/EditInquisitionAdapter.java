/*
 * Shows a questionnaire as a RecyclerView list. A header row at adapter position 0 holds the
 * editable name and description, and one row follows for each QuestionModel, using a choice layout
 * for types 1 and 2 and an essay layout for type 3. Every adapter position p above 0 maps to
 * questions index p - 1, and that index is stored as a tag on each row's up, down, edit and delete
 * labels when the row is bound. Clicks on those labels swap, remove or hand out entries of the
 * list passed to the constructor, then call notifyDataSetChanged so every row is rebound with
 * fresh numbers and tags. The header's text watchers copy typed text back into the adapter so that
 * a rebind restores it, and readOnly is checked at click time.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于编辑/浏览问卷表
 */
public class EditInquisitionAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in. Moves and deletions below change it in
     * place, so the caller's list shows the new order.
     */
    private List<QuestionModel> questions;

    private Context context;

    /**
     * Optional. When it is null, edit clicks do nothing.
     */
    private OnQuestionEditListener editListener;

    /**
     * Checked on every click rather than at bind time, so setReadOnly takes effect on the next
     * click without a rebind. When true, each action label shows a toast instead of acting.
     */
    private boolean readOnly;

    /**
     * Last known header text. The header's TextWatcher writes it, and each header bind pushes it
     * back into the EditText, so typed text survives a rebind.
     */
    private String inquisitionName;

    private String inquisitionDescription;

    /**
     * EditText of the most recently created header holder. It stays null until onCreateViewHolder
     * has built the header row.
     */
    private EditText nameEditText;

    private EditText descriptionEditText;

    /**
     * A null name or description becomes an empty string, so the first header bind always has text
     * to set.
     */
    public EditInquisitionAdapter(List<QuestionModel> questions, Context context, boolean readOnly, String inquisitionName, String inquisitionDescription) {
        this.questions = questions;
        this.context = context;
        this.readOnly = readOnly;
        this.inquisitionName = inquisitionName == null ? "" : inquisitionName;
        this.inquisitionDescription = inquisitionDescription == null ? "" : inquisitionDescription;
    }

    /**
     * Reads the live EditText rather than the inquisitionName field. Call it only after the header
     * row has been created, because nameEditText is assigned in CreateHeadViewHolder's
     * constructor.
     */
    public String getInquisitionName() {
        return nameEditText.getText().toString();
    }

    public void setEditListener(OnQuestionEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Only replaces the stored strings. The header shows them the next time it is bound, for
     * example after notifyDataSetChanged.
     */
    public void setInquisitionInfo(String inquisitionName, String inquisitionDescription) {
        this.inquisitionName = inquisitionName;
        this.inquisitionDescription = inquisitionDescription;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Like getInquisitionName, this needs the header row to exist, since descriptionEditText is
     * set when that row is created.
     */
    public String getInquisitionDescription() {
        return descriptionEditText.getText().toString();
    }

    @Override
    public int getItemViewType(int position) {
        // view type 4 is the header; question items use their own type (1 single, 2 multiple, 3 essay)
        if (position == 0) {
            return 4;
        } else {
            // Shifts by one to skip the header, so adapter position 1 reads questions.get(0).
            return questions.get(position - 1).type;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty question list still shows the header alone,
        // with a count of 1.
        return questions.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row receives the stored strings. setText also fires the header's watchers,
        // which write the same values back.
        if (position == 0) {
            CreateHeadViewHolder headHolder = (CreateHeadViewHolder) holder;
            headHolder.inquisitionNameEt.setText(inquisitionName);
            headHolder.inquisitionDescriptionEt.setText(inquisitionDescription);
        } else {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            // Passes the adapter position, not the list index. bind turns it into both the
            // displayed number and the index tag: position 3 shows question 3 and tags index 2.
            questionHolder.bind(questions.get(position - 1), position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 1 and 2 share one layout. ChoiceViewHolder.bind picks the icons and title from
        // model.type.
        switch (type) {
            case 4:
                View createHeadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_inquiry_head_view, parent, false);
                viewHolder = new CreateHeadViewHolder(createHeadView);
                break;
            case 3:
                View essayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wzd_essay_question, parent, false);
                viewHolder = new EssayViewHolder(essayView);
                break;
            case 2:
            case 1:
                View choiceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wzd_choice_item, parent, false);
                viewHolder = new ChoiceViewHolder(choiceView);
                break;
        }
        return viewHolder;
    }

    /**
     * index is the zero-based position in the question list, not the adapter position.
     */
    public interface OnQuestionEditListener {
        void onEdit(int index, QuestionModel model);
    }

    public class CreateHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inquisition_name_et)
        EditText inquisitionNameEt;

        @BindView(R.id.line1)
        View mLine1View;
        @BindView(R.id.line2)
        View mLine2View;

        @BindView(R.id.inquisition_description_et)
        EditText inquisitionDescriptionEt;

        /**
         * Creating the header also hands its EditTexts to the adapter's nameEditText and
         * descriptionEditText fields, which the getters read.
         */
        public CreateHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            nameEditText = inquisitionNameEt;
            inquisitionNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Keeps inquisitionName in step with the field after each edit, so
                // onBindViewHolder restores what was typed.
                @Override
                public void afterTextChanged(Editable s) {
                    inquisitionName = s.toString();
                }
            });

            inquisitionNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Colours the name field's underline while the field has focus, and resets it to
                // the default line colour when focus leaves.
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        mLine1View.setBackgroundColor(context.getResources().getColor(R.color.drug_setting_color));
                    } else {
                        mLine1View.setBackgroundColor(context.getResources().getColor(R.color.line_color));
                    }
                }
            });

            descriptionEditText = inquisitionDescriptionEt;
            inquisitionDescriptionEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    inquisitionDescription = s.toString();
                }
            });

            // Applies the same focus colouring to the description's underline.
            inquisitionDescriptionEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        mLine2View.setBackgroundColor(context.getResources().getColor(R.color.drug_setting_color));
                    } else {
                        mLine2View.setBackgroundColor(context.getResources().getColor(R.color.line_color));
                    }
                }
            });
        }
    }

    public abstract class QuestionViewHolder extends RecyclerView.ViewHolder {

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * position is the adapter position, so the first question arrives as 1. Implementations
         * use it as the displayed number and store position - 1 as the list index.
         */
        public abstract void bind(QuestionModel model, int position);
    }

    class EssayViewHolder extends QuestionViewHolder implements View.OnClickListener {

        @BindView(R.id.essay_title_tv)
        TextView essayTitleTv;

        @BindView(R.id.essay_subject_tv)
        TextView essaySubjectTv;

        @BindView(R.id.essay_answer_tv)
        TextView essayAnswerTv;

        @BindView(R.id.question_up_tv)
        TextView questionUpTv;

        @BindView(R.id.question_down_tv)
        TextView questionDownTv;

        @BindView(R.id.question_edit_tv)
        TextView questionEditTv;

        @BindView(R.id.question_delete_tv)
        TextView questionDeleteTv;

        public EssayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * For example, adapter position 2 formats the title with 2 and tags every action label
         * with 1.
         */
        @Override
        public void bind(QuestionModel model, int position) {
            String title = context.getResources().getString(R.string.ask_answer_question);

            essayTitleTv.setText(String.format(title, position));
            essaySubjectTv.setText(model.questionName);
            // Uses optionArray[0] as the answer text, so an essay model needs an array with at
            // least one element.
            essayAnswerTv.setText(model.optionArray[0]);

            // Listeners and tags are reset on every bind because holders are recycled. A stale tag
            // would direct clicks at another question.
            questionUpTv.setOnClickListener(this);
            questionUpTv.setTag(position - 1);

            questionDownTv.setOnClickListener(this);
            questionDownTv.setTag(position - 1);

            questionEditTv.setOnClickListener(this);
            questionEditTv.setTag(position - 1);

            questionDeleteTv.setOnClickListener(this);
            questionDeleteTv.setTag(position - 1);
        }

        /**
         * Reads the list index from the clicked label's tag and acts on questions directly.
         */
        @Override
        public void onClick(View v) {
            if (readOnly) {
                Toast.makeText(context, "示例题目不可操作", Toast.LENGTH_SHORT).show();
            } else {
                int index = (int) v.getTag();

                switch (v.getId()) {
                    case R.id.question_up_tv:
                        // The first question cannot move up. Any other question swaps with its
                        // predecessor, so index 2 trades places with index 1.
                        if (index != 0) {
                            QuestionModel model = questions.get(index);
                            QuestionModel preModel = questions.get(index - 1);
                            questions.set(index - 1, model);
                            questions.set(index, preModel);
                            // Uses a full refresh because the swap changes the numbers and tags of
                            // two rows at once.
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.question_down_tv:
                        // The last question cannot move down. Any other question swaps with its
                        // successor.
                        if (index != questions.size() - 1) {
                            QuestionModel model = questions.get(index);
                            QuestionModel nextModel = questions.get(index + 1);
                            questions.set(index + 1, model);
                            questions.set(index, nextModel);
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.question_edit_tv:
                        // Only reports the index and model. The listener decides what to change.
                        if (editListener != null) {
                            editListener.onEdit(index, questions.get(index));
                        }
                        break;
                    case R.id.question_delete_tv:
                        // Removal shifts every later question down by one index, so all rows are
                        // rebound to renumber them and renew their tags.
                        questions.remove(index);
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    class ChoiceViewHolder extends QuestionViewHolder implements View.OnClickListener {

        @BindView(R.id.choice_title_tv)
        TextView choiceTitleTv;

        @BindView(R.id.choice_subject_tv)
        TextView choiceSubjectTv;

        @BindView(R.id.question_up_tv)
        TextView questionUpTv;

        @BindView(R.id.question_down_tv)
        TextView questionDownTv;

        @BindView(R.id.question_edit_tv)
        TextView questionEditTv;

        @BindView(R.id.question_delete_tv)
        TextView questionDeleteTv;

        @BindView(R.id.tag_image1)
        ImageView tag_image1;
        @BindView(R.id.option_content_tv1)
        TextView option_content_tv1;
        @BindView(R.id.tag_image2)
        ImageView tag_image2;
        @BindView(R.id.option_content_tv2)
        TextView option_content_tv2;
        @BindView(R.id.tag_image3)
        ImageView tag_image3;
        @BindView(R.id.option_content_tv3)
        TextView option_content_tv3;
        @BindView(R.id.tag_image4)
        ImageView tag_image4;
        @BindView(R.id.option_content_tv4)
        TextView option_content_tv4;
        @BindView(R.id.tag_image5)
        ImageView tag_image5;
        @BindView(R.id.option_content_tv5)
        TextView option_content_tv5;
        @BindView(R.id.tag_image6)
        ImageView tag_image6;
        @BindView(R.id.option_content_tv6)
        TextView option_content_tv6;
        @BindView(R.id.tag_image7)
        ImageView tag_image7;
        @BindView(R.id.option_content_tv7)
        TextView option_content_tv7;
        @BindView(R.id.tag_image8)
        ImageView tag_image8;
        @BindView(R.id.option_content_tv8)
        TextView option_content_tv8;
        @BindView(R.id.tag_image9)
        ImageView tag_image9;
        @BindView(R.id.option_content_tv9)
        TextView option_content_tv9;
        @BindView(R.id.tag_image10)
        ImageView tag_image10;
        @BindView(R.id.option_content_tv10)
        TextView option_content_tv10;
        @BindView(R.id.tag_image11)
        ImageView tag_image11;
        @BindView(R.id.option_content_tv11)
        TextView option_content_tv11;
        @BindView(R.id.tag_image12)
        ImageView tag_image12;
        @BindView(R.id.option_content_tv12)
        TextView option_content_tv12;
        @BindView(R.id.tag_image13)
        ImageView tag_image13;
        @BindView(R.id.option_content_tv13)
        TextView option_content_tv13;
        @BindView(R.id.tag_image14)
        ImageView tag_image14;
        @BindView(R.id.option_content_tv14)
        TextView option_content_tv14;
        @BindView(R.id.tag_image15)
        ImageView tag_image15;
        @BindView(R.id.option_content_tv15)
        TextView option_content_tv15;
        @BindView(R.id.tag_image16)
        ImageView tag_image16;
        @BindView(R.id.option_content_tv16)
        TextView option_content_tv16;
        @BindView(R.id.tag_image17)
        ImageView tag_image17;
        @BindView(R.id.option_content_tv17)
        TextView option_content_tv17;
        @BindView(R.id.tag_image18)
        ImageView tag_image18;
        @BindView(R.id.option_content_tv18)
        TextView option_content_tv18;
        @BindView(R.id.tag_image19)
        ImageView tag_image19;
        @BindView(R.id.option_content_tv19)
        TextView option_content_tv19;
        @BindView(R.id.tag_image20)
        ImageView tag_image20;
        @BindView(R.id.option_content_tv20)
        TextView option_content_tv20;

        /**
         * 选择题选项
         */
        public ChoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void bind(QuestionModel model, int position) {
            // Collects the twenty option rows into two lists in order, so index i in each list
            // addresses option i.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(option_content_tv1);
            textViews.add(option_content_tv2);
            textViews.add(option_content_tv3);
            textViews.add(option_content_tv4);
            textViews.add(option_content_tv5);
            textViews.add(option_content_tv6);
            textViews.add(option_content_tv7);
            textViews.add(option_content_tv8);
            textViews.add(option_content_tv9);
            textViews.add(option_content_tv10);
            textViews.add(option_content_tv11);
            textViews.add(option_content_tv12);
            textViews.add(option_content_tv13);
            textViews.add(option_content_tv14);
            textViews.add(option_content_tv15);
            textViews.add(option_content_tv16);
            textViews.add(option_content_tv17);
            textViews.add(option_content_tv18);
            textViews.add(option_content_tv19);
            textViews.add(option_content_tv20);
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(tag_image1);
            imageViews.add(tag_image2);
            imageViews.add(tag_image3);
            imageViews.add(tag_image4);
            imageViews.add(tag_image5);
            imageViews.add(tag_image6);
            imageViews.add(tag_image7);
            imageViews.add(tag_image8);
            imageViews.add(tag_image9);
            imageViews.add(tag_image10);
            imageViews.add(tag_image11);
            imageViews.add(tag_image12);
            imageViews.add(tag_image13);
            imageViews.add(tag_image14);
            imageViews.add(tag_image15);
            imageViews.add(tag_image16);
            imageViews.add(tag_image17);
            imageViews.add(tag_image18);
            imageViews.add(tag_image19);
            imageViews.add(tag_image20);

            String option;
            // Type 1 draws every marker with the single-choice icon. Any other type uses the
            // second icon.
            if (model.type == 1) {
                option = context.getResources().getString(R.string.single_question);
                for (ImageView imageView:imageViews){
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_uncheck_icon));
                }
            } else {
                option = context.getResources().getString(R.string.multiple_question);
                //多选/书写
                for (ImageView imageView:imageViews){
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.uncheck_icon));
                }
            }
            // Formats the title with the adapter position, which is the question's 1-based number.
            choiceTitleTv.setText(String.format(option, position));
            choiceSubjectTv.setText(model.questionName);

            // Each of the twenty slots is set to shown or hidden, so a recycled row never keeps
            // options from the question it showed before. With 3 options, slots 0–2 get text and
            // stay visible, and slots 3–19 are gone. Options beyond the twentieth are not
            // displayed.
            for (int i = 0; i < 20; i++) {
                if (i < model.optionArray.length) {
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    textViews.get(i).setVisibility(View.VISIBLE);
                    textViews.get(i).setText(model.optionArray[i]);
                    Log.i("lpg","i1 = "+i);
                } else {
                    imageViews.get(i).setVisibility(View.GONE);
                    textViews.get(i).setVisibility(View.GONE);
                    Log.i("lpg", "i2 = " + i);
                }
            }

            // The tags store the list index, which is one less than the adapter position.
            questionUpTv.setOnClickListener(this);
            questionUpTv.setTag(position - 1);

            questionDownTv.setOnClickListener(this);
            questionDownTv.setTag(position - 1);

            questionEditTv.setOnClickListener(this);
            questionEditTv.setTag(position - 1);

            questionDeleteTv.setOnClickListener(this);
            questionDeleteTv.setTag(position - 1);
        }

        /**
         * Performs the same actions as the essay row. Up and down swap neighbours except at the
         * ends of the list, edit reports to the listener, and delete removes the question, each
         * followed by a full refresh.
         */
        @Override
        public void onClick(View v) {
            if (readOnly) {
                Toast.makeText(context, "示例题目不可操作", Toast.LENGTH_SHORT).show();
            } else {
                int index = (int) v.getTag();

                switch (v.getId()) {
                    case R.id.question_up_tv:
                        if (index != 0) {
                            QuestionModel model = questions.get(index);
                            QuestionModel preModel = questions.get(index - 1);
                            questions.set(index - 1, model);
                            questions.set(index, preModel);
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.question_down_tv:
                        if (index != questions.size() - 1) {
                            QuestionModel model = questions.get(index);
                            QuestionModel nextModel = questions.get(index + 1);
                            questions.set(index + 1, model);
                            questions.set(index, nextModel);
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.question_edit_tv:
                        if (editListener != null) {
                            editListener.onEdit(index, questions.get(index));
                        }
                        break;
                    case R.id.question_delete_tv:
                        questions.remove(index);
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }

}
