/*
 * Lists recommended articles and links to other article screens: the personal library, search, the
 * full library and the add flow. loadArticles creates a new ArticleFeedPresenter, registers it
 * with setPresenter and calls loadRecommendedArticles. Results return through the ArticleCallback
 * methods. onArticlesLoaded stores the list and rebuilds the RecyclerView with a new adapter. A
 * row tap reaches onArticleItemClick, which reads that stored list by position and hands the
 * article to the details screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ArticleListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleCallback;
import com.cybemex.junren.mvp.presenter.ArticleFeedPresenter;

import java.util.List;

public class ArticleActivity extends BaseActivity implements View.OnClickListener, ArticleListAdapter.OnItemClickListener, ArticleCallback {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.Article_list)
    RecyclerView mArticleList;
    @BindView(R.id.search_article_ll)
    LinearLayout mSearch;
    @BindView(R.id.more_article)
    TextView mMoreArticle;
    @BindView(R.id.add)
    ImageView mAdd;


    private ArticleListAdapter adapter;
    private List<WzArticleModel> articles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("患教文章");
        title_right_text.setText("我的文章库");
        title_right_text.setTextColor(Color.parseColor("#FFE0A433"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Each id opens a different screen, except the back icon, which goes through onBackPressed.
     * The ids match the views the binding class gives listeners.
     */
    @OnClick({R.id.iv_back, R.id.title_right_text, R.id.search_article_ll, R.id.more_article, R.id.add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.title_right_text:
                startActivity(new Intent(this, MyArticleActivity.class));
                break;
            case R.id.search_article_ll:
                startActivity(new Intent(this, SearchArticleActivity.class));
                break;
            case R.id.more_article:
                startActivity(new Intent(this, ArticlelibraryActivity.class));
                break;

            case R.id.add:
                startActivity(new Intent(this, SelectionMethodActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate and onStart both load, so a first launch issues two requests, each with its own
        // new presenter. onStart also reloads every time the user comes back from a screen opened
        // here.
        loadArticles();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadArticles();
    }

    /**
     * The list is rebuilt from scratch on every result: a new layout manager and a new adapter
     * replace the old ones, so no notify call is needed. setHasFixedSize tells the RecyclerView
     * that item changes do not alter its own size. Nested scrolling is switched off for this list.
     */
    private void setupRecyclerView(List<WzArticleModel> articles) {
        mArticleList.setHasFixedSize(true);
        mArticleList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mArticleList.setLayoutManager(manager);
        adapter = new ArticleListAdapter(articles);
        adapter.setOnItemClickListener(this);
        mArticleList.setAdapter(adapter);
    }

    public void loadArticles() {
        // A new presenter is built on every call and handed to setPresenter before the request is
        // made.
        ArticleFeedPresenter articlePresenter = new ArticleFeedPresenter(this);
        setPresenter(articlePresenter);
        articlePresenter.loadRecommendedArticles();
    }

    @Override
    public void onArticleItemClick(int position) {
        // position indexes the list last stored by onArticlesLoaded. That is the same list the
        // adapter was built from, so rows and indexes line up.
        WzArticleModel wzArticleModel = articles.get(position);
        Intent intent = new Intent(ArticleActivity.this, ArticleDetailsActivity.class);
        // ArticleDetailsActivity reads this extra back with getSerializableExtra under the same
        // wzArticleModel key.
        intent.putExtra("wzArticleModel", wzArticleModel);
        startActivity(intent);
    }

    @Override
    public void onArticlesLoaded(List<WzArticleModel> articles) {
        this.articles = articles;
        setupRecyclerView(this.articles);
        Log.d("ArticleActivity", articles.size() + "");
    }

    @Override
    public void onError(String e) {
        // Failures are only logged, and the list keeps whatever it last showed.
        Log.d("ArticleActivity", " addAllArticleFail :" + e);
    }
}
