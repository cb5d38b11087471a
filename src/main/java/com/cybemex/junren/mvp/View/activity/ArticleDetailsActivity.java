/*
 * Shows one article received from the list screens and offers two actions: sending it through
 * SendWhoActivity and sharing a web link to it through WxShareHelper. initData reads the article
 * from the wzArticleModel extra. initView fills the author, read count, body and title from it.
 * onCreate creates the share helper with a listener that only logs the result. Both actions read
 * the same article field.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.cybemex.junren.wxshare.WxShareListener;

public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.send)
    Button mSend;
    @BindView(R.id.zz)
    TextView mZz;
    @BindView(R.id.nums)
    TextView mNums;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.title_right_text)
    TextView mTitleRight;
    /**
     * This empty model is replaced in initData by the extra. That value is null when the extra is
     * absent, which is why initView checks it.
     */
    private WzArticleModel article = new WzArticleModel();
    private WxShareHelper shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;

    }

    @Override
    protected void initData() {
        article = (WzArticleModel) getIntent().getSerializableExtra("wzArticleModel");
    }

    @Override
    protected void initView() {
        if(article != null){
            // Appending an empty string makes setText receive text whatever the getter returns. A
            // null value appears as the word null.
            mZz.setText(article.getAuthor()+"");
            // A missing read count shows as 0. For example, readnumber 12 shows 12 followed by the
            // fixed read-count suffix.
            if (article.getReadnumber() == null) {
                mNums.setText("0次阅读");
            } else {
                mNums.setText(article.getReadnumber() + "次阅读");
            }
            mContent.setText(article.getContent() + "");
            mTitle.setText(article.getTitle() + "");
        }

    }

    @OnClick({R.id.send, R.id.iv_back, R.id.title_right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.send:
                Intent intent = new Intent(ArticleDetailsActivity.this, SendWhoActivity.class);
                // The id and title go as String extras under Articleid and ArticleTitle.
                // String.valueOf turns any value, null included, into text.
                intent.putExtra("Articleid", String.valueOf(article.getId()));
                intent.putExtra("ArticleTitle", String.valueOf(article.getTitle()));
                startActivity(intent);
                break;

            case R.id.title_right_text:
                // The link carries the article id in the articleid query parameter. For example,
                // id 42 yields articleid=42 followed by the fixed from and isappinstalled
                // parameters.
                String weburl = "http://j.app.example/wxwz/doctor/article?articleid="+article.getId()+"&from=singlemessage&isappinstalled=0";


                // The share title is the article title with a fixed label in front, and the
                // article body is passed as the last argument. The result is reported to the
                // listener set in onCreate.
                shareHelper.shareWebPage(0, this, weburl, "患教文章•"+ article.getTitle(),article.getContent());


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created after super.onCreate and before any click can reach onClick. The
        // listener logs success and failure and does nothing on cancel.
        shareHelper = new WxShareHelper(this);
        shareHelper.setShareListener(new WxShareListener() {
            @Override
            public void onShareSuccess() {
                Log.d("appdebug","分享成功");
            }

            @Override
            public void onShareFailed(String errMsg) {
                Log.d("appdebug","分享失败：--->"+errMsg);
            }

            @Override
            public void onShareCancel() {

            }
        });
    }
}
