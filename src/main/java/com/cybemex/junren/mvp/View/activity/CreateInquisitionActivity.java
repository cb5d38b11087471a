/*
 * Lets a doctor build a new questionnaire or edit an existing one passed in as inquiry_model. The
 * questions live in one list that is shared with EditInquisitionAdapter. New or changed questions
 * come back from the choice or essay editor through onActivityResult, with request code 1 for an
 * addition and 2 for an edit. Saving turns the list into JSON with Gson and hands it to the
 * presenter as addProblem or updateProblem. The presenter answers through the CountMessageCallback
 * methods, which close the screen on success. initView depends on inquiryModel and
 * useDefaultQuestions having already been set by initData.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.EditInquisitionAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.QuestionModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.CountMessageCallback;
import com.cybemex.junren.mvp.presenter.RecipeModeListPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建问诊单
 */
public class CreateInquisitionActivity extends BaseActivity implements EditInquisitionAdapter.OnQuestionEditListener,
        CountMessageCallback {

    @BindView(R.id.edit_inquisition_title_view)
    TitleView mTitleView;

    @BindView(R.id.question_list_rv)
    RecyclerView mQuestionListRv;

    @BindView(R.id.add_new_question_btn)
    Button mAddNewQuestionBtn;

    @BindView(R.id.root_ll)
    LinearLayout mRootLl;

    /**
     * Runs addProblem and updateProblem and reports back through this activity's callback methods;
     * created in initData.
     */
    private RecipeModeListPresenter problemPresenter;
    /**
     * The questionnaire passed in by the caller, or null when a new one is being created. When
     * saving from the detail screen it is updated in place and returned in onCountLoaded's result.
     */
    private WzAskProblemModel inquiryModel;
    private LinearLayoutManager layoutManager;
    private EditInquisitionAdapter adapter;
    /**
     * True while the list holds only the three built-in example questions; the first question the
     * user adds replaces them.
     */
    private boolean useDefaultQuestions;
    /**
     * The adapter displays this same list object, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<QuestionModel> questions = new ArrayList<>();

    /**
     * Index of the question being edited. onEdit sets it, and it is used when the editor returns
     * with request code 2; it is -1 until then.
     */
    private int editPosition;
    /**
     * True only when an existing questionnaire arrived with form_detail_activity set; it makes
     * saving use updateProblem instead of addProblem.
     */
    private boolean fromDetail;
    private PopupDialog popupWindow;


    /**
     * 显示选择题型的窗口
     */
    private void showAddQuestionPopup() {
        // 构造窗口布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.add_question_popupwindow, null);
        LinearLayout mPopRootLl = (LinearLayout) contentView.findViewById(R.id.pop_root_ll);
        ViewGroup.LayoutParams params = mPopRootLl.getLayoutParams();

        // 根据屏幕宽度调整布局宽度
        params.width = ScreenUtils.getScreenWidth(this);
        mPopRootLl.setLayoutParams(params);

        LinearLayout mSingleChoiceLl = (LinearLayout) contentView.findViewById(R.id.add_single_question_ll);
        LinearLayout mMultipleChoiceLl = (LinearLayout) contentView.findViewById(R.id.add_multiple_question_ll);
        LinearLayout mEssayLl = (LinearLayout) contentView.findViewById(R.id.add_essay_question_ll);

        // Each choice closes the popup before opening its editor, so the dismiss listener restores
        // full window brightness.
        mSingleChoiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openSingleChoiceEditor();
            }
        });

        mMultipleChoiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openMultipleChoiceEditor();
            }
        });

        mEssayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openEssayEditor();
            }
        });

        ImageView mPopCloseV = (ImageView) contentView.findViewById(R.id.dismiss_question_type_pop);
        mPopCloseV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        int height = contentView.getHeight();
        //设置背景半透明
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open; the dismiss
        // listener sets it back to 1.
        windowParams.alpha = 0.7f;
        getWindow().setAttributes(windowParams);

        // popwindow消失的时候恢复正常
        popupWindow = new PopupDialog.Builder(this).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams windowParams = getWindow().getAttributes();
                windowParams.alpha = 1f;
                getWindow().setAttributes(windowParams);
            }
        }).setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(contentView)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this),height)//设置宽度为屏幕宽度
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Opens the choice editor with type 1, the same value the single-choice default question uses.
     * Request code 1 marks the result as a new question.
     */
    private void openSingleChoiceEditor() {
        Intent intent = new Intent(CreateInquisitionActivity.this, AddOrEditQuestionActivity.class);
        intent.putExtra("question_type", 1);
        CreateInquisitionActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Uses the same editor with type 2, the multiple-choice kind; the result is also handled as an
     * addition.
     */
    private void openMultipleChoiceEditor() {
        Intent intent = new Intent(CreateInquisitionActivity.this, AddOrEditQuestionActivity.class);
        intent.putExtra("question_type", 2);
        CreateInquisitionActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Essay questions have their own editor. Type 3 is also what onEdit sends for any type other
     * than 1 or 2.
     */
    private void openEssayEditor() {
        Intent intent = new Intent(CreateInquisitionActivity.this, AddOrEditEssayActivity.class);
        intent.putExtra("question_type", 3);
        CreateInquisitionActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Shown when the title bar's back icon is tapped. Cancel leaves without saving. Save runs the
     * same checks as the title-bar save button, so the screen stays open if the checks fail.
     */
    private void showDiscardDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(CreateInquisitionActivity.this,
                R.style.dialog,
                "是否保存编辑的内容",
                "取消",
                "保存",
                new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onNegative(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onPositive(Dialog dialog) {
                        saveInquisition();
                    }
                });
        confirmDialog.show();
        // The width is applied after show so that the dialog window spans the full screen width.
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params);
    }

    /**
     * Checks in order: an empty name stops the save with one message, then an empty question list
     * stops it with another. Only after both pass is the list serialized. While the three defaults
     * are still in place the list is not empty, so they can be saved as they are.
     */
    private void saveInquisition() {
        String title = adapter.getInquisitionName();
        if ("".equals(title)) {
            Toast.makeText(this, "请填写问诊单名称", Toast.LENGTH_SHORT).show();
        } else if (questions.size() == 0) {
            Toast.makeText(this, "请添加问诊问题", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();
            // 如果从问诊单详情页面进来，就直接更新问诊单信息
            if (fromDetail) {
                // The passed-in model is changed directly, so the same object is later returned to
                // the caller in onCountLoaded.
                inquiryModel.setTitle(adapter.getInquisitionName());
                inquiryModel.setRemark(adapter.getInquisitionDescription());
                inquiryModel.setProblem(gson.toJson(questions));
                showLoading("保存中...");
                problemPresenter.updateProblem(inquiryModel);
            } else {
                WzAskProblemModel model = new WzAskProblemModel();
                // doctor_id is stored as a string and must parse as an integer. A missing or
                // non-numeric value makes parseInt throw before the loading indicator appears or
                // anything reaches the presenter.
                model.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", CreateInquisitionActivity.this)));
                model.setTitle(adapter.getInquisitionName());
                model.setRemark(adapter.getInquisitionDescription());
                model.setProblem(gson.toJson(questions));
                showLoading("保存中...");
                problemPresenter.addProblem(model);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_inquisition;
    }

    @Override
    protected void initData() {
        editPosition = -1;
        inquiryModel = (WzAskProblemModel) getIntent().getSerializableExtra("inquiry_model");
        // 如果传进来的是原来的问诊单，就需要显示原来的问诊单的问题; 没传的话，显示默认的三个问题
        if (inquiryModel != null) {
            useDefaultQuestions = false;
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<QuestionModel> type, so Gson
            // builds QuestionModel objects rather than untyped maps.
            TypeToken<List<QuestionModel>> type = new TypeToken<List<QuestionModel>>() {
            };
            List<QuestionModel> tempQuestions = gson.fromJson(inquiryModel.getProblem(), type.getType());
            questions.addAll(tempQuestions);
            // Read only for an existing questionnaire, so a new one always goes through
            // addProblem.
            fromDetail = getIntent().getBooleanExtra("form_detail_activity", false);
        }
        problemPresenter = new RecipeModeListPresenter(this);
        setPresenter(problemPresenter);
    }

    @Override
    protected void initView() {
        mTitleView.setRightTextString(getResources().getString(R.string.save));
        mTitleView.setRightTextColor(getResources().getColor(R.color.new_ui_style_color));

        // Both the save text and the back icon lead to saveInquisition; the back icon first asks
        // through showDiscardDialog.
        mTitleView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInquisition();
            }
        });

        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscardDialog();
            }
        });

        mQuestionListRv.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mQuestionListRv.setLayoutManager(layoutManager);
        String title = "";
        String remark = "";
        // Without a passed-in questionnaire, the list is seeded with one example of each type (1,
        // 2 and 3) and the header starts blank. Otherwise the header shows the stored title and
        // remark.
        if (inquiryModel == null) {
            // 添加默认问题
            QuestionModel model1 = new QuestionModel();
            model1.type = 1;
            model1.questionName = "睡眠情况怎么样？";
            model1.optionArray = new String[]{"不太好", "一般", "很好"};

            QuestionModel model2 = new QuestionModel();
            model2.type = 2;
            model2.questionName = "饮食习惯怎么样？";
            model2.optionArray = new String[]{"偏甜", "偏油腻", "偏生冷", "偏辛辣"};

            QuestionModel model3 = new QuestionModel();
            model3.type = 3;
            model3.questionName = "您现在最主要的不适是什么？持续了多长时间？";
            model3.optionArray = new String[]{"请根据问题描述你的具体情况"};

            questions.add(model1);
            questions.add(model2);
            questions.add(model3);
            useDefaultQuestions = true;
        } else {
            title = inquiryModel.getTitle();
            remark = inquiryModel.getRemark();
        }

        // The adapter receives the shared list itself, plus the default flag that a later
        // setReadOnly(false) call reverses.
        adapter = new EditInquisitionAdapter(questions, this, useDefaultQuestions, title, remark);
        adapter.setEditListener(this);
        mQuestionListRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor changes nothing. For request code 1, a non-null model is appended,
        // and if the defaults were still showing they are cleared first. For example, with the
        // three defaults shown, adding one question leaves a list of one and takes the adapter out
        // of read-only mode.
        if (resultCode == RESULT_OK) {
            QuestionModel model = (QuestionModel) data.getSerializableExtra("question_model");

            // 添加完成
            if (requestCode == 1) {
                if (model != null) {
                    if (useDefaultQuestions) {
                        questions.clear();
                        useDefaultQuestions = false;
                        adapter.setReadOnly(false);
                    }

                    questions.add(model);
                    // The name and description typed so far are written back before the full
                    // refresh, so the redrawn rows keep them.
                    adapter.setInquisitionInfo(adapter.getInquisitionName(), adapter.getInquisitionDescription());
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 2) {
                // Replaces the question at the index that onEdit saved.
                questions.set(editPosition, model);
                adapter.setInquisitionInfo(adapter.getInquisitionName(), adapter.getInquisitionDescription());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the question-type popup from the add button; the generated binding routes that
     * button's clicks here.
     */
    @OnClick({R.id.add_new_question_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_question_btn:
                showAddQuestionPopup();
                break;
        }
    }

    /**
     * Called by the adapter when a question is chosen for editing. Types 1 and 2 open the choice
     * editor with the matching type, and any other value opens the essay editor. The current model
     * is passed as question_model, and request code 2 sends the result back to the same position.
     */
    @Override
    public void onEdit(int position, QuestionModel model) {
        Intent intent = null;
        editPosition = position;
        int type = model.type;
        if (type == 1) {
            intent = new Intent(CreateInquisitionActivity.this, AddOrEditQuestionActivity.class);
            intent.putExtra("question_type", 1);
        } else if (type == 2) {
            intent = new Intent(CreateInquisitionActivity.this, AddOrEditQuestionActivity.class);
            intent.putExtra("question_type", 2);
        } else {
            intent = new Intent(CreateInquisitionActivity.this, AddOrEditEssayActivity.class);
            intent.putExtra("question_type", 3);
        }
        intent.putExtra("question_model", model);
        startActivityForResult(intent, 2);
    }

    /**
     * A count of 0 means the save failed and the screen stays open. Any other value finishes with
     * RESULT_OK and returns inquiryModel, which is null when the questionnaire was new.
     */
    @Override
    public void onCountLoaded(Integer count) {
        dismissLoading();
        if (count==0){
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("inquiry_model", inquiryModel);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Errors are only logged here, while onWarning shows its message to the user; both clear the
     * loading indicator first.
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        Log.i("InquisitionActivity", "createInquisitionFail msg: " + msg);

    }

    @Override
    public void onWarning(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Only 0 and 1 are handled: 0 shows the failure message, and 1 finishes with RESULT_OK and no
     * data. The loading indicator is cleared in every case.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        if (id==0){
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }else if (id==1){
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }

    }
}
