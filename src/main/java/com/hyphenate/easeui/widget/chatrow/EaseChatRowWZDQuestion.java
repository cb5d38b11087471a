/*
 * Fills an inquiry-form card from the extension map, which MapToModelUtil converts into a
 * ChatQuestionModel. When the conversion returns null, the views keep their old text. It sets the
 * time, a patient line of name, sex, age and age unit, and a title made of the name plus a fixed
 * suffix. Unlike the patient-information row, every missing field here becomes an empty string.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ChatQuestionModel;
import com.hyphenate.easeui.utils.MapToModelUtil;

/**
 * @描述: 问诊单
 */

public class EaseChatRowWZDQuestion extends EaseChatRow {

    /**
     * Package-private and replaced on each onSetUpView call.
     */
    ChatQuestionModel chatQuestionModel;

    private TextView timeTv;
    private TextView infoTv;
    private TextView nameTv;


    public EaseChatRowWZDQuestion(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_wzd_question, this);
    }

    @Override
    protected void onFindViewById() {
        timeTv = (TextView) findViewById(R.id.wzd_time_tv);
        infoTv = (TextView) findViewById(R.id.chat_patient_info_tv);
        nameTv = (TextView) findViewById(R.id.wzd_name_tv);
    }

    @Override
    protected void onSetUpView() {

        chatQuestionModel = MapToModelUtil.mapToQuestionModel(message.ext());

        if (chatQuestionModel != null) {

            String  time;
            String info;
            String name;
            String sex;
            String age;
            String ageunit;

            if (chatQuestionModel.wenzhentime == null) {
                time = "";
            } else {
                time = chatQuestionModel.wenzhentime.toString();
            }
            timeTv.setText(time);

            if (chatQuestionModel.name == null) {
                name = "";
            } else {
                name = chatQuestionModel.name.toString();
            }

            // A null or empty sex leaves the sex slot blank. Otherwise the text is parsed as an
            // integer: 1 gives the male label and any other number gives the female one.
            if (chatQuestionModel.sex == null || "".equals(chatQuestionModel.sex.toString())) {
                sex = "";
            } else {
                String s = chatQuestionModel.sex.toString();
                int i = Integer.parseInt(s);
                if (i == 1) {
                    sex = "男";
                } else {
                    sex = "女";
                }
            }

            if (chatQuestionModel.age == null) {
                age = "";
            } else {
                age = chatQuestionModel.age.toString();
            }

            if (chatQuestionModel.ageunit == null) {
                ageunit = "";
            } else {
                ageunit = chatQuestionModel.ageunit.toString();
            }
            // With name "A", sex 2, age "6" and a unit word, the line is "A  ( ", the female
            // label, a space, "6", the unit, then " )". With every field missing it reduces to "
            // (   )".
            info = name + "  ( " + sex + " " + age + ageunit + " )";
            infoTv.setText(info);

            // A missing name still leaves the fixed suffix, so the title is never empty.
            String nameStr = name + "的问诊单";
            nameTv.setText(nameStr);
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

}
