/*
 * Shows an inquiry form (a subject, a description and a list of questions) in one of two modes,
 * chosen by the intent. With a "problemid" extra, it fetches the form through CategoryPresenter
 * and fills the list when onResult arrives. Without that extra, the form comes serialized in the
 * "inquiry_model" extra and is shown at once. In that mode it can be edited, and the edit screen's
 * result replaces what is shown. In both modes the questions are stored as a JSON string in the
 * form's problem field and parsed here into QuestionModel items.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.InquiryQuestionDetailAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.QuestionModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.View.callback.ReturnUpdateCallback;
import com.cybemex.junren.mvp.presenter.CategoryPresenter;
import com.cybemex.junren.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InquiryQuestionDetailActivity extends BaseActivity implements ReturnUpdateCallback {

    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.question_detail_list_rv)
    RecyclerView mQuestionListRv;
    private InquiryQuestionDetailAdapter adapter;
    /**
     * Never reassigned after initData; onResult and onActivityResult change it in place and then
     * notify the adapter.
     */
    private List<com.cybemex.junren.mvp.Model.QuestionModel> questions;
    private String title, remark, problemId;

    private WzAskProblemModel askProblem;
    private CategoryPresenter problemPresenter;

    @Override
    public void onResult(ReturnModel returnModel) {
        dismissLoading();
        // A null or unsuccessful response only closes the loading dialog.
        if (returnModel != null && returnModel.getIssuccess()) {

            String json = returnModel.getObject();
            Gson gson = new Gson();
            askProblem = gson.fromJson(json, WzAskProblemModel.class);
            if (askProblem != null) {
                title = askProblem.getTitle();
                remark = askProblem.getRemark();

                // problem is itself a JSON string inside the parsed object, so it needs a second
                // parse. A null result adds nothing.
                List<QuestionModel> models = gson.fromJson(askProblem.getProblem(),
                        new com.google.gson.reflect.TypeToken<List<QuestionModel>>() {
                        }.getType());
                if (models != null) {
                    questions.addAll(models);
                }
                // Uses the adapter built in initView, so initView must have run before the
                // response arrives.
                adapter.setInquirySubject(title);
                adapter.setInquiryDesc(remark);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onError(String failMsg) {
        dismissLoading();
        showToast("加载失败...");
        Log.i("lpg", " queryWZDByIdFail failMsg:" + failMsg);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_question_detail;
    }

    @Override
    protected void initData() {
        // Whether problemid is present picks the mode for the whole screen; initView checks it
        // again to decide whether to offer editing.
        problemId = getIntent().getStringExtra("problemid");
        problemPresenter = new CategoryPresenter(this);
        questions = new ArrayList<>();
        // Both start empty and are overwritten once a form is read.
        title = "";
        remark = "";
       if (problemId != null) {
           showLoading("加载中...");
            problemPresenter.fetchProblem(problemId);
        }
        else{
            askProblem = (WzAskProblemModel) getIntent().getSerializableExtra("inquiry_model");
            if (askProblem != null) {
                title = askProblem.getTitle();
                remark = askProblem.getRemark();
                List<QuestionModel> models = new Gson().fromJson(askProblem.getProblem(),
                        new TypeToken<List<QuestionModel>>() {
                        }.getType());
                if (models != null) {
                    questions.addAll(models);
                }
            }
        }

    }

    @Override
    protected void initView() {
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Editing is offered only for a form passed in the intent. It opens
        // CreateInquisitionActivity under request code 1, with the current form and a flag marking
        // that it came from this screen.
        if (problemId == null) {
            mTitleView.setRightTextString("编辑");
            mTitleView.setRightTextColor(getResources().getColor(R.color.new_ui_style_color));
            mTitleView.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(InquiryQuestionDetailActivity.this, CreateInquisitionActivity.class);
                    intent.putExtra("inquiry_model", askProblem);
                    intent.putExtra("form_detail_activity", true);
                    startActivityForResult(intent, 1);
                }
            });
        }

        mQuestionListRv.setHasFixedSize(true);//设置固定大小
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mQuestionListRv.setLayoutManager(linearLayoutManager);
        // Built from the title and remark that initData set, so a passed-in form shows its content
        // on first draw.
        adapter = new InquiryQuestionDetailAdapter(title, remark, questions, this);

        mQuestionListRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any RESULT_OK result replaces the shown form. The edited
        // values are also copied into askProblem, so a later edit starts from them.
        if (resultCode == RESULT_OK) {
            WzAskProblemModel model = (WzAskProblemModel) data.getSerializableExtra("inquiry_model");
            askProblem.setTitle(model.getTitle());
            askProblem.setRemark(model.getRemark());
            askProblem.setProblem(model.getProblem());
            List<QuestionModel> models = new Gson().fromJson(model.getProblem(),
                    new TypeToken<List<QuestionModel>>() {
                    }.getType());
            // Cleared before refilling so the edited questions replace the old ones instead of
            // being appended.
            questions.clear();
            questions.addAll(models);
            adapter.setInquirySubject(model.getTitle());
            adapter.setInquiryDesc(model.getRemark());
            adapter.notifyDataSetChanged();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (problemPresenter != null) {
            problemPresenter.detachView();
        }
    }
}
