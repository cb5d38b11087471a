/*
 * Shows one inquiry as a RecyclerView list: a header row with its subject and description at
 * position 0, then one row per question. getItemViewType maps position 0 to type 4 and each later
 * position to its question's type. onCreateViewHolder turns types 1 and 2 into choice rows, 3 into
 * an essay row and 4 into the header. onBindViewHolder fills the header from the two stored
 * strings and hands each question, with its position as display number, to the row's bind method.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions list and context are held for the adapter's lifetime and read again on every bind.
 */
public class InquiryQuestionDetailAdapter extends RecyclerView.Adapter {

    private String inquirySubject;//标题
    private String inquiryDesc;//描述
    /**
     * Kept by reference, not copied; row i for i of at least 1 shows element i-1.
     */
    private List<QuestionModel> questions;//问题
    /**
     * Used only to load the unchecked-marker drawables in ChoiceViewHolder.
     */
    private Context context;

    public InquiryQuestionDetailAdapter(String inquirySubject, String inquiryDesc,
                                        List<QuestionModel> questions,Context context) {
        this.inquirySubject = inquirySubject;
        this.inquiryDesc = inquiryDesc;
        this.questions = questions;
        this.context = context;
    }

    /**
     * The setters only store the new text; the header shows it the next time position 0 is bound.
     */
    public void setInquirySubject(String inquirySubject) {
        this.inquirySubject = inquirySubject;
    }

    public void setInquiryDesc(String inquiryDesc) {
        this.inquiryDesc = inquiryDesc;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three questions give four rows, positions 0 to 3.
        return questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Other positions are offset by one, so position 2 reads questions.get(1).type. Question
        // types are expected to be 1, 2 or 3, the values onCreateViewHolder handles besides the
        // header's 4.
        return position == 0 ? 4 : questions.get(position-1).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType: position 0 was created as a HeadViewHolder, and every
        // other position as a ChoiceViewHolder or EssayViewHolder, both QuestionViewHolder
        // subclasses.
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.inquirySubjectTv.setText(inquirySubject);
            headViewHolder.inquiryDescTv.setText(inquiryDesc);
        } else {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            // The adapter position doubles as the question's display number; because the header
            // occupies 0, the first question is numbered 1.
            viewHolder.bind(questions.get(position - 1),position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 share one layout, and ChoiceViewHolder tells them apart later from
        // model.type.
        switch (viewType) {
            case 1:
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_choice_item, parent, false);
                return new ChoiceViewHolder(view);
            case 3:
                View ecv = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_essay_question, parent, false);
                return new EssayViewHolder(ecv);
            case 4:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inquiry_detail_head_view, parent, false);
                return new HeadViewHolder(v);
        }
        return null;
    }


    /**
     * Common base so onBindViewHolder can bind any question row through one call without knowing
     * whether it is a choice row or an essay row.
     */
    public abstract class QuestionViewHolder extends RecyclerView.ViewHolder {

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(QuestionModel model,int position);
    }

    /**
     * ButterKnife.bind fills the two fields from itemView; onBindViewHolder writes them only for
     * position 0.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inquiry_subject_tv)
        TextView inquirySubjectTv;
        @BindView(R.id.inquiry_desc_tv)
        TextView inquiryDescTv;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //单选、多选
    class ChoiceViewHolder extends QuestionViewHolder {

        /**
         * Twenty fixed option slots; a question with more than twenty options shows only its first
         * twenty.
         */
        @BindView(R.id.detail_choice_title_tv)
        TextView choiceTitleTv;

        @BindView(R.id.tag_image1) ImageView tag_image1;
        @BindView(R.id.option_content_tv1) TextView option_content_tv1;
        @BindView(R.id.tag_image2) ImageView tag_image2;
        @BindView(R.id.option_content_tv2) TextView option_content_tv2;
        @BindView(R.id.tag_image3) ImageView tag_image3;
        @BindView(R.id.option_content_tv3) TextView option_content_tv3;
        @BindView(R.id.tag_image4) ImageView tag_image4;
        @BindView(R.id.option_content_tv4) TextView option_content_tv4;
        @BindView(R.id.tag_image5) ImageView tag_image5;
        @BindView(R.id.option_content_tv5) TextView option_content_tv5;
        @BindView(R.id.tag_image6) ImageView tag_image6;
        @BindView(R.id.option_content_tv6) TextView option_content_tv6;
        @BindView(R.id.tag_image7) ImageView tag_image7;
        @BindView(R.id.option_content_tv7) TextView option_content_tv7;
        @BindView(R.id.tag_image8) ImageView tag_image8;
        @BindView(R.id.option_content_tv8) TextView option_content_tv8;
        @BindView(R.id.tag_image9) ImageView tag_image9;
        @BindView(R.id.option_content_tv9) TextView option_content_tv9;
        @BindView(R.id.tag_image10) ImageView tag_image10;
        @BindView(R.id.option_content_tv10) TextView option_content_tv10;

        @BindView(R.id.tag_image11) ImageView tag_image11;
        @BindView(R.id.option_content_tv11) TextView option_content_tv11;
        @BindView(R.id.tag_image12) ImageView tag_image12;
        @BindView(R.id.option_content_tv12) TextView option_content_tv12;
        @BindView(R.id.tag_image13) ImageView tag_image13;
        @BindView(R.id.option_content_tv13) TextView option_content_tv13;
        @BindView(R.id.tag_image14) ImageView tag_image14;
        @BindView(R.id.option_content_tv14) TextView option_content_tv14;
        @BindView(R.id.tag_image15) ImageView tag_image15;
        @BindView(R.id.option_content_tv15) TextView option_content_tv15;
        @BindView(R.id.tag_image16) ImageView tag_image16;
        @BindView(R.id.option_content_tv16) TextView option_content_tv16;
        @BindView(R.id.tag_image17) ImageView tag_image17;
        @BindView(R.id.option_content_tv17) TextView option_content_tv17;
        @BindView(R.id.tag_image18) ImageView tag_image18;
        @BindView(R.id.option_content_tv18) TextView option_content_tv18;
        @BindView(R.id.tag_image19) ImageView tag_image19;
        @BindView(R.id.option_content_tv19) TextView option_content_tv19;
        @BindView(R.id.tag_image20) ImageView tag_image20;
        @BindView(R.id.option_content_tv20) TextView option_content_tv20;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(QuestionModel model,int position) {
            // Both lists put slot n at index n-1, so the loop below can address an image and its
            // text by a single index; they are rebuilt on every bind.
            List<TextView> options = new ArrayList<>();
            options.add(option_content_tv1);
            options.add(option_content_tv2);
            options.add(option_content_tv3);
            options.add(option_content_tv4);
            options.add(option_content_tv5);
            options.add(option_content_tv6);
            options.add(option_content_tv7);
            options.add(option_content_tv8);
            options.add(option_content_tv9);
            options.add(option_content_tv10);
            options.add(option_content_tv11);
            options.add(option_content_tv12);
            options.add(option_content_tv13);
            options.add(option_content_tv14);
            options.add(option_content_tv15);
            options.add(option_content_tv16);
            options.add(option_content_tv17);
            options.add(option_content_tv18);
            options.add(option_content_tv19);
            options.add(option_content_tv20);

            List<ImageView> images = new ArrayList<>();
            images.add(tag_image1);
            images.add(tag_image2);
            images.add(tag_image3);
            images.add(tag_image4);
            images.add(tag_image5);
            images.add(tag_image6);
            images.add(tag_image7);
            images.add(tag_image8);
            images.add(tag_image9);
            images.add(tag_image10);
            images.add(tag_image11);
            images.add(tag_image12);
            images.add(tag_image13);
            images.add(tag_image14);
            images.add(tag_image15);
            images.add(tag_image16);
            images.add(tag_image17);
            images.add(tag_image18);
            images.add(tag_image19);
            images.add(tag_image20);

            String type = "";
            // Type 1 gets the wzd_uncheck_icon marker and the 单选 (single choice) label; any other
            // type reaching here, which is 2 by onCreateViewHolder, gets uncheck_icon and 多选
            // (multiple choice). All twenty markers are reset each time because a recycled holder
            // may last have shown the other type.
            if(model.type == 1) {
                for (ImageView v : images) {
                    v.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_uncheck_icon));
                }
                type = "单选";
            }else{
                for (ImageView v : images) {
                    v.setImageDrawable(context.getResources().getDrawable(R.drawable.uncheck_icon));
                }
                type = "多选";
            }

            // Example: position 3 with questionName "Color" and type 2 gives "3.Color<font
            // color='#BCBBB7'>  ( 多选 )</font>", which Html.fromHtml renders with the type label in
            // grey.
            String title = position+"."+model.questionName
                    +"<font color='#BCBBB7'>  ( "+type+" )</font>";
            choiceTitleTv.setText(Html.fromHtml(title));

            // Every slot is set on each bind, either shown or GONE, so a holder reused from a
            // question with more options shows none of the old ones. With three options, indices 0
            // to 2 get text and are shown, and 3 to 19 are hidden; GONE also removes their space
            // from the layout.
            for (int i = 0; i < 20; i++) {
                if(i<model.optionArray.length){
                    images.get(i).setVisibility(View.VISIBLE);
                    options.get(i).setVisibility(View.VISIBLE);
                    options.get(i).setText(model.optionArray[i]);
                }else{
                    images.get(i).setVisibility(View.GONE);
                    options.get(i).setVisibility(View.GONE);
                }
            }
        }

    }

    //问答
    class EssayViewHolder extends QuestionViewHolder {

        /**
         * Shows the number, the title with a grey 问答题 (essay question) label, and the first
         * element of optionArray as the description, so optionArray must hold at least one
         * element.
         */
        @BindView(R.id.detail_essay_count_tv)
        TextView essayCountTv;
        @BindView(R.id.detail_essay_title_tv)
        TextView essayTitleTv;
        @BindView(R.id.detail_essay_desc_tv)
        TextView essayDescTv;

        public EssayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(QuestionModel model, int position) {
            // Unlike choice rows, the number sits in its own TextView, so position 2 shows "2."
            // apart from the title.
            essayCountTv.setText(position+".");
            String title = model.questionName
                    +"<font color='#BCBBB7'>  ( 问答题 )</font>";
            essayTitleTv.setText(Html.fromHtml(title));
            essayDescTv.setText(model.optionArray[0]);
        }
    }
}
