/*
 * Lets a doctor write an article with a title and a body and submit it. A submit press checks that
 * both fields are non-empty. It then builds a WzArticleModel with the content, the doctor id from
 * preferences and the title, and passes it to an ArticlePresenter while a loading dialog is shown.
 * onIdReceived and onError close the dialog, and an id of 1 opens MyArticleActivity and finishes
 * this screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.IdMessageCallback;
import com.cybemex.junren.mvp.presenter.ArticlePresenter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class WriteArticleActivity extends BaseActivity implements  View.OnClickListener,IdMessageCallback{
    /**
     * Read from the "doctor_id" preference in initData and parsed with Integer.valueOf at submit,
     * which throws NumberFormatException if the value is null or not a decimal integer.
     */
    private String doctorId;

    @BindView(R.id.title)
    EditText mTitle;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.iv_back)
    ImageView mBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_article;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_back, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.submit:
                // A new presenter is made and registered on every press, before the fields are
                // checked.
                ArticlePresenter articlePresenter = new ArticlePresenter(this);
                setPresenter(articlePresenter);
                WzArticleModel article = new WzArticleModel();
                // The title is checked before the content, so when both are empty only the title
                // prompt shows.
                if (TextUtils.isEmpty(mTitle.getText().toString())){
                    showToast("请写标题");
                }else if (TextUtils.isEmpty(mContent.getText().toString())){
                    showToast("请写内容");
                }else {
                    article.setContent(mContent.getText().toString());
                    article.setDoctorid(Integer.valueOf(doctorId));
                    article.setTitle(mTitle.getText().toString());
                    showLoading("正在提交...");
                    articlePresenter.addArticle(article);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {
        this.doctorId = SharedPreferencesUtil.getString("doctor_id",this);
    }

    @Override
    public void onIdReceived(Integer id) {
        dismissLoading();
        // Any id other than 1 leaves the form as typed; the log line below runs in both cases.
        if (id == 1){
            Intent intent = new Intent(this,MyArticleActivity.class);
            this.startActivity(intent);
            // Finishing after startActivity removes this form, so going back from the article list
            // does not return to it.
            this.finish();
        }
        Log.d("ArticleLog", "添加文章成功"+id);
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        Log.d("ArticleLog", "添加文章失败"+error);

    }

}
