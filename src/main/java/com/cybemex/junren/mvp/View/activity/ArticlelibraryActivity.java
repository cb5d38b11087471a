/*
 * Shows the article library as a list that starts with recommended articles, with a radio group
 * that switches to two other feeds. One ArticleFeedPresenter is created in onCreate and reused by
 * the radio listener. Each request first shows a loading indicator, and onArticlesLoaded and
 * onError both dismiss it. Each successful result replaces the stored list and rebuilds the
 * RecyclerView's adapter. Row taps open ArticleDetailsActivity with the tapped article from that
 * stored list.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ArticleListTwoAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleCallback;
import com.cybemex.junren.mvp.presenter.ArticleFeedPresenter;

import java.util.List;

public class ArticlelibraryActivity extends BaseActivity implements View.OnClickListener,ArticleListTwoAdapter.OnItemClickListener,ArticleCallback{

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.article_list)
    RecyclerView mArticleRecycView;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.rgparent)
    RadioGroup mRgparent;
    @BindView(R.id.rb_zx)
    RadioButton mZx;
    @BindView(R.id.rb_zr)
    RadioButton mZr;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;

    private List<WzArticleModel> articles;

    private ArticleListTwoAdapter adapter;
    private ArticleFeedPresenter articlePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_articlelibrary;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("患教文章库");
        title_right_text.setVisibility(View.GONE);
        // Both right-hand title views are removed from layout, so the search entry wired in
        // onClick cannot be tapped while they stay hidden.
        title_right_img.setVisibility(View.GONE);
        title_right_text.setTextColor(Color.parseColor("#FFE54D51"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // articlePresenter is assigned in onCreate. The listener runs only on later check changes, not
        // at registration.
        mRgparent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // These are two separate checks, and the ids differ, so at most one matches. rb_zx
                // loads through loadHotArticles and rb_zr through loadArticles. Whichever result
                // arrives last replaces the list.
                if (mZx.getId() == checkedId){
                    showLoading("正在加载...");
                    articlePresenter.loadHotArticles();
                }
                if (mZr.getId() == checkedId){
                    showLoading("正在加载...");
                    articlePresenter.loadArticles();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.title_right_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.title_right_img:
                startActivity(new Intent(this,SearchArticleActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articlePresenter = new ArticleFeedPresenter(this);
        // The indicator is shown before the request, so the first callback's dismissLoading has
        // something to close.
        showLoading("正在加载...");
        setPresenter(articlePresenter);
        articlePresenter.loadRecommendedArticles();
    }

    /**
     * Each result builds a new layout manager and a new adapter over the given list, replacing the
     * previous ones.
     */
    private void setupRecyclerView(List<WzArticleModel> articles) {
        mArticleRecycView.setHasFixedSize(true);
        mArticleRecycView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mArticleRecycView.setLayoutManager(manager);
        adapter = new ArticleListTwoAdapter(articles);
        adapter.setOnItemClickListener(this);
        mArticleRecycView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list stored by the latest onArticlesLoaded, which is the list the
        // current adapter was built on.
        WzArticleModel wzArticleModel = articles.get(position);
        Intent intent = new Intent(ArticlelibraryActivity.this,ArticleDetailsActivity.class);
        intent.putExtra("wzArticleModel",wzArticleModel);
        startActivity(intent);
    }

    @Override
    public void onArticlesLoaded(List<WzArticleModel> articles) {
        dismissLoading();
        this.articles = articles;
        setupRecyclerView(this.articles);
        adapter.notifyDataSetChanged();
        Log.d("appdebug",articles.size()+"");
    }

    @Override
    public void onError(String e) {
        dismissLoading();
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }
}
