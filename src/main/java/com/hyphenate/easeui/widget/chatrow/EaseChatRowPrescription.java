/*
 * Fills a prescription card from the extension map, which MapToModelUtil converts into a
 * ChatPrescriptionSendModel. When that conversion returns null, all four text views keep their
 * previous text. Time and diagnosis are copied as they are, and the patient line is built from
 * name, sex and age. The hint is built as HTML so the hospital phone number can carry its own
 * color.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Html;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.MapToModelUtil;

/**
 * @描述: 开方
 */

public class EaseChatRowPrescription extends EaseChatRow{

    private TextView time;
    private TextView info;
    private TextView diagnose;
    private TextView prescriptionHint;

    public EaseChatRowPrescription(Context context, EMMessage message, int position,
                                   BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_prescription, this);
    }

    @Override
    protected void onFindViewById() {
        time = (TextView) findViewById(R.id.time_tv);
        info = (TextView) findViewById(R.id.patient_info_tv);
        diagnose = (TextView) findViewById(R.id.diagnose_tv);
        prescriptionHint = (TextView) findViewById(R.id.prescription_hint_tv);
    }

    @Override
    protected void onSetUpView() {
        ChatPrescriptionSendModel chatPrescriptionSendModel
                = MapToModelUtil.mapToPrescriptionModel(message.ext());

        if (chatPrescriptionSendModel != null) {

            String  time_str;
            String info_str;
            String diagnose_str;
            String hospitalphone_str;
            String name_str;
            String sex_str;
            String age_str;

            time_str = chatPrescriptionSendModel.currenttime;
            time.setText(time_str);

            name_str = chatPrescriptionSendModel.name;
            sex_str = chatPrescriptionSendModel.sex;
            age_str = chatPrescriptionSendModel.age;
            // For name "A", sex "F" and age "30", the line is "A  ( F 30 )", with two spaces
            // before the bracket.
            info_str = name_str + "  ( " + sex_str + " " + age_str + " )";
            info.setText(info_str);

            diagnose_str = chatPrescriptionSendModel.diagnosis;
            diagnose.setText(diagnose_str);

            String prescription_hint;
            // Only the phone number gets a null fallback here. An empty value leaves an empty
            // colored span at the end of the hint.
            if (chatPrescriptionSendModel.hospitalphone == null) {
                hospitalphone_str = "";
            } else {
                hospitalphone_str = chatPrescriptionSendModel.hospitalphone;
            }
            prescription_hint = "点击气泡查看" + "调理方案，建议根据调理方案按时吃药购药，如对药材质量、煎药方法、购药方法有疑问，请联系客服"
                    + "<font color='#E54D51'>" + hospitalphone_str + "</font>";
            // Html.fromHtml turns the font tag into a styled span, so only the phone number takes
            // the given color and the rest of the hint keeps the view's default.
            prescriptionHint.setText(Html.fromHtml(prescription_hint));
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
