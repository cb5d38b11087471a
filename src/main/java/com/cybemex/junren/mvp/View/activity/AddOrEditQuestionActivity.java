/*
 * Lets the user write one scale question: a title plus a list of option rows. When editing, the
 * rows are prefilled from an incoming QuestionModel; when creating, they start with one default
 * option. initData reads the "question_type" and "question_model" extras into fields that initView
 * reads to set the hint and inflate one editable row per option, so initView depends on initData
 * having filled them first. After those rows comes one blank row, which appends another blank row
 * once it is typed into. Submitting reads the rows back from the layout, validates them and
 * returns a new QuestionModel under "question_model" with RESULT_OK. The back icon asks whether to
 * save, then either submits or finishes without a result.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.QuestionModel;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加或编辑量表题目的界面
 */
public class AddOrEditQuestionActivity extends BaseActivity {

    @BindView(R.id.add_edit_title_view)
    TitleView mAddEditTitleView;
    @BindView(R.id.subject_name_et)
    EditText mSubjectNameEt;//题目描述
    @BindView(R.id.option_list_ll)
    LinearLayout mOptionListLl;//选项
    @BindView(R.id.next_tv)
    TextView mNextTv;//新建下一步

    /**
     * Option texts: filled from the incoming model in initData for the first layout, then cleared
     * and rebuilt from the row EditTexts on each submit, so after the first layout it no longer
     * mirrors the rows on screen.
     */
    private List<String> options = new ArrayList<>();
    /**
     * Read from the "question_type" extra; -1 when absent, in which case no hint is set and the
     * returned model carries -1.
     */
    private int questionType;//问题类型:1->单选; 2->多选
    /**
     * The model passed in for editing; null means a new question is being created.
     */
    private QuestionModel question;//输入的model

    @Override
    protected void initView() {
        mAddEditTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscardDialog();
            }
        });

        //设置题目hint.
        if (questionType == 1) {
            mSubjectNameEt.setHint("请输入单选题目");
        } else if (questionType == 2) {
            mSubjectNameEt.setHint("请输入多选题目");
        }

        // Each prefilled row keeps its delete icon visible, unlike the trailing row from
        // addOptionView, and rows are appended in option order.
        for (int i = 0; i < options.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.question_option_item, null);
            //删除键
            ImageView deleteIv = (ImageView) view.findViewById(R.id.delete_iv);
            deleteIv.setTag(i);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拿到childView的位置
                    View vg = (View) v.getParent();
                    int position = mOptionListLl.indexOfChild(vg);
                    //删除这个选项
                    mOptionListLl.removeViewAt(position);
                }
            });
            EditText editText = (EditText) view.findViewById(R.id.option_et);
            editText.setText(options.get(i));
            mOptionListLl.addView(view);
        }
        // Ends the list with one blank row, so there is room for a new option even when every
        // prefilled row is filled.
        addOptionView();
    }

    @Override
    protected void initData() {
        // -1 marks a missing extra.
        questionType = getIntent().getIntExtra("question_type", -1);
        question = (QuestionModel) getIntent().getSerializableExtra("question_model");
        // A new question starts with the single default option "正常"; submitting still needs at
        // least one more non-empty row.
        if (question == null) {
            options.add("正常");
        } else {
            if (question.optionArray != null) {
                for (int i = 0; i < question.optionArray.length; i++) {
                    options.add(question.optionArray[i]);
                }
            }
            // Writes the title straight into the bound EditText, so the views must already be
            // bound when initData runs.
            mSubjectNameEt.setText(question.questionName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_edit_question;
    }

    /**
     * 添加一个空选项，输入内容后再追加下一个
     */
    private void addOptionView() {
        // The new row hides its delete icon, and that hidden state doubles as the flag meaning
        // this row is still the trailing blank one.
        final View view = LayoutInflater.from(this).inflate(R.layout.question_option_item, null);
        final ImageView deleteIv = (ImageView) view.findViewById(R.id.delete_iv);
        deleteIv.setVisibility(View.GONE);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拿到childView的位置
                View vg = (View) v.getParent();
                int position = mOptionListLl.indexOfChild(vg);
                //删除这个选项
                mOptionListLl.removeViewAt(position);
            }
        });
        EditText editText = (EditText) view.findViewById(R.id.option_et);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //先判断添加状态,防止重复添加多个
                if (deleteIv.getVisibility() == View.GONE) {
                    // The first edit turns the trailing row into a real option: its delete icon
                    // appears and a fresh blank row is appended; later edits see VISIBLE and add
                    // nothing, and clearing the text again does not remove the appended row.
                    deleteIv.setVisibility(View.VISIBLE);
                    addOptionView();
                }

            }
        });
        mOptionListLl.addView(view);
    }


    @OnClick({R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                submitQuestion();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitQuestion() {
        options.clear();
        EditText editText;
        //添加option
        for (int i = 0; i < mOptionListLl.getChildCount(); i++) {
            View curView = mOptionListLl.getChildAt(i);
            editText = (EditText) curView.findViewById(R.id.option_et);
            // Empty rows, including the trailing blank one, are skipped, while text of only spaces
            // still counts; for example, rows "A", "", "B", "" give options [A, B].
            if (!"".equals(editText.getText().toString())) {
                options.add(editText.getText().toString());
            }
        }
        //判断条件是否合适
        if ("".equals(mSubjectNameEt.getText().toString())) {
            Toast.makeText(this, "请正确填写题目", Toast.LENGTH_SHORT).show();
            return;
        }
        // The example above passes with two options; a new question left with only the default
        // "正常" stops here.
        if (options.size() < 2) {
            Toast.makeText(this, "选项不能小于两个", Toast.LENGTH_SHORT).show();
            return;
        }
        //向上一界面传输model
        QuestionModel model = new QuestionModel();
        model.type = questionType;
        model.questionName = mSubjectNameEt.getText().toString();
        // The list is copied into an array because QuestionModel carries its options as String[].
        String[] optionArray = new String[options.size()];
        for (int i = 0; i < optionArray.length; i++) {
            optionArray[i] = options.get(i);
        }
        model.optionArray = optionArray;
        Intent broadCastData = new Intent();
        broadCastData.putExtra("question_model", model);
        // The caller gets the model in onActivityResult under "question_model"; when validation
        // fails nothing is returned and the activity stays open.
        setResult(RESULT_OK, broadCastData);
        finish();
    }

    /**
     * 显示是否保存的对话框
     */
    private void showDiscardDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this, R.style.dialog, "是否保存编辑的内容", "取消", "保存", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                // Discarding finishes without setResult, so the caller receives the default
                // cancelled result.
                AddOrEditQuestionActivity.this.finish();
            }

            @Override
            public void onPositive(Dialog dialog) {
                // Saving goes through the same validation, so an incomplete question shows a toast
                // instead of closing.
                AddOrEditQuestionActivity.this.submitQuestion();
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog window to the full screen width.
        lp.width = ScreenUtils.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
    }
}
