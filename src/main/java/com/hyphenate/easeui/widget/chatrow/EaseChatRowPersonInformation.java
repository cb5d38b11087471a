/*
 * Fills a patient-information card from the extension map, which MapToModelUtil turns into a
 * ChatInformationModel. Each field has its own fallback when null. Name, address, height and
 * weight become empty, age becomes "0", age unit a fixed unit word, and sex code 1. ask_type
 * chooses between two sets of consultation label and hint text. Allergy, illness and readme show a
 * fixed placeholder when null or empty. onFindViewById finds every view and hides the
 * special-period block, which onSetUpView never touches.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ChatInformationModel;
import com.hyphenate.easeui.utils.MapToModelUtil;

/**
 * @描述: 基本信息：姓名，性别，年龄
 * + 身高，体重
 * + 过敏史，疾病史
 */

public class EaseChatRowPersonInformation extends EaseChatRow {

    /**
     * Rebuilt on each onSetUpView call from the current message's ext map.
     */
    private ChatInformationModel chatInformationModel;
    private TextView interrogationHint;
    private TextView name;
    private TextView basic_infor;
    private TextView height;
    private TextView weight;
    private LinearLayout period;
    private TextView allergic_history;
    private TextView medical_history;
    private TextView readme;
    private TextView wzTypeTv;



    public EaseChatRowPersonInformation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.my_row_person_infor, this);
    }

    @Override
    protected void onFindViewById() {

        interrogationHint = (TextView) findViewById(R.id.interrogation_hint_tv);

        name = (TextView) findViewById(R.id.chat_wzd_name_tv);
        basic_infor = (TextView) findViewById(R.id.chat_wzd_basic_infor_tv);
        height = (TextView) findViewById(R.id.chat_height_tv);
        weight = (TextView) findViewById(R.id.chat_weight_tv);

        period = (LinearLayout) findViewById(R.id.special_period_ll);
        // INVISIBLE rather than GONE hides the block but keeps its space in the layout.
        period.setVisibility(View.INVISIBLE);

        allergic_history = (TextView) findViewById(R.id.chat_allergic_history_tv);
        medical_history = (TextView) findViewById(R.id.chat_medical_history_tv);
        readme = (TextView) findViewById(R.id.chat_patients_readme);

        wzTypeTv = (TextView) findViewById(R.id.wz_type_tv);


    }


    @Override
    protected void onSetUpView() {

        chatInformationModel = MapToModelUtil.mapToWZDModel(message.ext());

        // name text
        String nameText;
        if (chatInformationModel.name == null) {
            nameText = "";
        } else {
            nameText = chatInformationModel.name.toString();
        }
        name.setText(nameText);

        // basic information text
        String sex;
        String age;
        String ageunit;
        String address;

        if (chatInformationModel.sex == null) {
            sex = "1";
        } else {
            sex = chatInformationModel.sex.toString();
        }
        int i;
        try {
            // A sex value that is not an integer, such as "M", fails to parse and falls back to 1,
            // the same as a null value.
            i = Integer.parseInt(sex);
        } catch (NumberFormatException e) {
            i = 1;
        }

        // Only code 1 gives the male label; every other integer, including 0 and 2, gives the
        // female label.
        if (i == 1) {
            sex = "男";
        } else {
            sex = "女";
        }

        if (chatInformationModel.age == null) {
            age = "0";
        } else {
            age = chatInformationModel.age.toString();
        }

        if (chatInformationModel.ageunit == null) {
            ageunit = "岁";
        } else {
            ageunit = chatInformationModel.ageunit.toString();
        }

        if (chatInformationModel.address == null) {
            address = "";
        } else {
            address = chatInformationModel.address.toString();
        }

        // For sex 1, age 35, a missing ageunit and address "X", the text is the male label, " ·
        // 35", the default unit word, then " · X".
        basic_infor.setText(sex + " · " + age + ageunit + " · " + address);

        // height text
        String hight;
        if (chatInformationModel.height == null) {
            hight = "";
        } else {
            hight = chatInformationModel.height.toString();
        }
        // A missing height still shows the unit, so the label reads just "cm"; the weight below
        // behaves the same with "kg".
        height.setText(hight + "cm");

        // weight text
        String weigt;
        if (chatInformationModel.weight == null) {
            weigt = "";
        } else {
            weigt = chatInformationModel.weight.toString();
        }
        weight.setText(weigt + "kg");


        String type;
        if (chatInformationModel.ask_type == null) {
            type = "1";
        } else {
            type = chatInformationModel.ask_type.toString();
        }

        // Only ask_type "2" selects the phone-consultation label and hint; null defaults to "1",
        // and every other value gets the text-and-image wording.
        if ("2".equals(type)) {
            wzTypeTv.setText("电话");
            interrogationHint.setText("患者购买的是电话咨询服务，请您在24小时内与患者沟通病情，逾期未回复，患者有权选择继续等待或退款");
        } else {
            wzTypeTv.setText("图文");
            interrogationHint.setText("患者购买的是图文咨询服务，请您在24小时内与患者沟通病情，逾期未回复，患者有权选择继续等待或退款");
        }






        // allergic history text
        if (chatInformationModel.allergy != null && !"".equals(chatInformationModel.allergy.toString())) {
            // Reached only when allergy is non-null and its text is not empty. Otherwise, as for
            // illness and readme below, the fixed placeholder is shown, so null and empty look the
            // same.
            allergic_history.setText(chatInformationModel.allergy.toString());
        } else {
            allergic_history.setText("无");
        }

        // medical history text
        if (chatInformationModel.illness != null && !"".equals(chatInformationModel.illness.toString())) {
            medical_history.setText(chatInformationModel.illness.toString());
        } else {
            medical_history.setText("无");
        }

        // readme text
        if (chatInformationModel.readme != null && !"".equals(chatInformationModel.readme.toString())) {
            readme.setText(chatInformationModel.readme.toString());
        } else {
            readme.setText("无");
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }





}
