/*
 * Searches articles by title as the user types and shows the results. initData seeds the history
 * entries and initView shows them in a horizontal strip, then watches the title field. Each edit
 * starts a search through a new ArticlePresenter3, whose results arrive in onArticlesLoaded and
 * replace the vertical result list. Tapping a result opens ArticleDetailsActivity. The articles
 * field is shared by onArticlesLoaded and onArticleItemClick, so a tapped position indexes the
 * most recently loaded list.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ArticleListAdapter;
import com.cybemex.junren.adapter.HistoryiListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleTextCallback;
import com.cybemex.junren.mvp.presenter.ArticlePresenter3;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleActivity extends BaseActivity implements View.OnClickListener, ArticleListAdapter.OnItemClickListener, HistoryiListAdapter.OnHistoryClickListener,ArticleTextCallback {
    @BindView(R.id.title)
    EditText mTitle;
    @BindView(R.id.historylist)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.Article_list)
    RecyclerView mArticleRecycView;
    @BindView(R.id.visible)
    LinearLayout mVisible;
    @BindView(R.id.visible_re)
    RelativeLayout mVisibleRe;
    private HistoryiListAdapter historyAdapter;
    private ArticleListAdapter articleAdapter;
    /**
     * This list is filled in initData and read by initView when the history strip is built.
     */
    private List<String> historyList;
    private List<WzArticleModel> articles;
    /**
     * Nested scrolling is turned off so this list does not compete with an enclosing scroll
     * container. Taps on history entries reach onItemClick.
     */
    private void setupHistoryList(List<String> history){
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,false);
        mHistoryRecyclerView.setLayoutManager(layoutManager);
        historyAdapter = new HistoryiListAdapter(history);
        historyAdapter.setListener(this);
        mHistoryRecyclerView.setAdapter(historyAdapter);

    }

    /**
     * A new adapter is built for every result set rather than updating the old one, so each search
     * fully replaces what is shown.
     */
    private void setupArticleList(List<WzArticleModel> article){
        mArticleRecycView.setHasFixedSize(true);
        mArticleRecycView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        mArticleRecycView.setLayoutManager(layoutManager);
        articleAdapter = new ArticleListAdapter(article);
        articleAdapter.setOnItemClickListener(this);
        mArticleRecycView.setAdapter(articleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_article;
    }

    @Override
    protected void initData() {
        // History starts with three fixed names, and nothing in this screen adds searched titles
        // to it.
        historyList = new ArrayList<>();
        historyList.add("张三");
        historyList.add("李四");
        historyList.add("王五");
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * The position indexes the list from the latest onArticlesLoaded. The article travels under
     * the key "wzArticleModel", which the details screen has to read with the same key.
     */
    @Override
    public void onArticleItemClick(int position) {
        WzArticleModel article = articles.get(position);
        Intent i=new Intent(this,ArticleDetailsActivity.class);
        i.putExtra("wzArticleModel", article);
        startActivity(i);
    }

    @Override
    protected void initView() {
        setupHistoryList(historyList);
        // Only afterTextChanged acts, so every keystroke or deletion sends one search. Typing "ab"
        // searches "a" and then "ab", and clearing the field searches the empty string.
        mTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("ydy","beforeTextChanged"+s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("ydy","onTextChanged"+s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchArticles(editable.toString());
                Log.d("ydy","afterTextChanged"+editable.toString());
            }
        });

    }
    /**
     * Each search creates and registers a new presenter, and its result comes back through
     * onArticlesLoaded.
     */
    public void searchArticles(String title) {
        ArticlePresenter3 articlePresenter=new ArticlePresenter3(this);
        setPresenter(articlePresenter);
        articlePresenter.searchArticles(title);
    }

    /**
     * Both branches show the result area and hide the other panel. Only a non-null list rebuilds
     * the results, so a null reply leaves the previous results on screen.
     */
    @Override
    public void onArticlesLoaded(List<WzArticleModel> articles) {
        this.articles=articles;
        if (articles != null) {
            mVisibleRe.setVisibility(View.VISIBLE);
            mVisible.setVisibility(View.GONE);
            setupArticleList(this.articles);
        }else {
            mVisibleRe.setVisibility(View.VISIBLE);
            mVisible.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String e) {

    }

    /**
     * Back is the only view routed here, and it closes the screen like the system back key.
     */
    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
