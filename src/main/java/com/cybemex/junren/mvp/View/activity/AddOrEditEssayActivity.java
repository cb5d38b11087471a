/*
 * Edits one essay question. initData prefills the subject and example fields from an optional
 * QuestionModel in the intent, and saving returns a new QuestionModel to the caller through
 * setResult. Both the next button and the dialog's save choice lead to saveEssay, which refuses an
 * empty subject. The title's back icon opens that dialog, whose cancel choice finishes without
 * setting a result.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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

public class AddOrEditEssayActivity extends BaseActivity {
    @BindView(R.id.add_edit_essay_title_view)
    TitleView mTitleView;
    @BindView(R.id.essay_subject_et)
    EditText mEssaySubjectEt;
    @BindView(R.id.essay_example_et)
    EditText mEssayExampleEt;
    @BindView(R.id.next_tv)
    TextView mNextTv;

    private int questionType;
    private QuestionModel question;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_edit_essay_activity;
    }

    @Override
    protected void initView() {
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to -1 when the caller passes no type; the value is copied unchanged into the
        // saved model.
        questionType = getIntent().getIntExtra("question_type", -1);
        question = (QuestionModel) getIntent().getSerializableExtra("question_model");
        if (question != null) {
            mEssaySubjectEt.setText(question.questionName);
            // Only the first option is shown, matching the single-element array that saveEssay
            // writes.
            if (question.optionArray != null && question.optionArray.length > 0) {
                mEssayExampleEt.setText(question.optionArray[0]);
            }
        }
    }

    @OnClick(R.id.next_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                saveEssay();
                break;
        }
    }

    private void showExitDialog() {
        ConfirmDialog2 exitDialog = new ConfirmDialog2(AddOrEditEssayActivity.this, R.style
                .dialog, "是否保存编辑的内容", "取消", "保存", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                AddOrEditEssayActivity.this.finish();
            }

            @Override
            public void onPositive(Dialog dialog) {
                saveEssay();
            }
        });
        exitDialog.show();
        Window exitDialogWindow = exitDialog.getWindow();
        WindowManager.LayoutParams exitDialogLayoutParams = exitDialogWindow.getAttributes();
        // Widened to the full screen width after show, once the dialog's window exists.
        exitDialogLayoutParams.width = ScreenUtils.getScreenWidth(AddOrEditEssayActivity.this);
        exitDialogWindow.setAttributes(exitDialogLayoutParams);
    }

    private void saveEssay() {
        // Only an exactly empty subject is rejected, so whitespace passes. An empty example is
        // still saved, as a one-element array holding an empty string.
        if ("".equals(mEssaySubjectEt.getText().toString())) {
            Toast.makeText(AddOrEditEssayActivity.this, "请正确填写题目", Toast.LENGTH_SHORT).show();
        } else {
            // A new model is filled rather than the incoming question, so only type, name and
            // option array reach the caller. Any other fields of an edited question are not
            // carried over.
            QuestionModel model = new QuestionModel();
            model.type = questionType;
            model.questionName = mEssaySubjectEt.getText().toString();
            model.optionArray = new String[]{mEssayExampleEt.getText().toString()};
            Intent intent = new Intent();
            intent.putExtra("question_model", model);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
