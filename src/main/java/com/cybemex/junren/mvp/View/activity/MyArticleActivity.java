/*
 * Shows the signed-in doctor's own articles as a tappable list. onCreate reads the doctor id from
 * shared preferences, creates an ArticleTypePresenter with this activity as its callback, and asks
 * it to load that doctor's articles. Results come back through onArticlesLoaded or
 * onArticlesLoadFail. On success the list is stored and handed to a new vertical RecyclerView
 * adapter. A tap on a row looks up the same stored list and opens ArticleDetailsActivity; the back
 * icon leaves the screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ArticleListTwoAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.View.callback.ArticleListCallback;
import com.cybemex.junren.mvp.presenter.ArticleTypePresenter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Acts as its own click listener, list item listener and presenter callback, so every event on
 * this screen arrives at one of the methods below.
 */
public class MyArticleActivity extends BaseActivity implements View.OnClickListener, ArticleListTwoAdapter.OnItemClickListener, ArticleListCallback {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.article_list)
    RecyclerView mArticleRecycView;
    /**
     * Both the adapter and the list are set only in onArticlesLoaded, so they stay null until the
     * first successful load.
     */
    private ArticleListTwoAdapter adapter;
    private List<WzArticleModel> articles;
/**
 * Read from the "doctor_id" preference in onCreate and used only as the load key.
 */
private String doctorId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_article;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("我的文章库");
        // The right-side text and image of the shared title bar are not used on this screen.
        title_right_text.setVisibility(View.GONE);
        title_right_img.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * The generated binding attaches a debouncing listener to iv_back that calls this method.
     */
    @OnClick({R.id.iv_back, })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doctorId = SharedPreferencesUtil.getString("doctor_id",this);
        ArticleTypePresenter Presenter = new ArticleTypePresenter(this);
        // The presenter is created here rather than in a field initializer because it needs this
        // activity as its callback.
        this.setPresenter(Presenter);
        Presenter.loadArticlesByDoctor(doctorId);
    }
    /**
     * Builds a new layout manager and adapter on every call, so a repeated load replaces the whole
     * list instead of appending to it.
     */
    private void setupRecycler(List<WzArticleModel> articles) {
        // Declares that content changes never resize the RecyclerView, and turns off nested
        // scrolling so an enclosing scroll container handles the scroll.
        mArticleRecycView.setHasFixedSize(true);
        mArticleRecycView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mArticleRecycView.setLayoutManager(layoutManager);
        adapter = new ArticleListTwoAdapter(articles);
        adapter.setOnItemClickListener(this);
        mArticleRecycView.setAdapter(adapter);
    }
    @Override
    public void onArticlesLoadFail(String s) {
        // A failure is only logged, so the list stays unset and the screen shows no rows.
        Log.d("ydy",String.valueOf(s));
    }
    @Override
    public void onArticlesLoaded(List<WzArticleModel> articles) {
        // Stored before the adapter is built so that onItemClick indexes the same list the adapter
        // displays.
        this.articles = articles;
        setupRecycler(articles);
        Log.d("ydy",articles.size()+"");
    }
    @Override
    public void onItemClick(int position) {
            // The adapter position indexes the stored list directly. For example, tapping the
            // third row gives position 2, which opens articles.get(2).
            WzArticleModel wzArticleModel1 = articles.get(position);
            Intent intent1 = new Intent(this, ArticleDetailsActivity.class);
            // putExtra accepts the model object only because WzArticleModel is Serializable or
            // Parcelable; the details screen reads it back under the key "wzArticleModel".
            intent1.putExtra("wzArticleModel", wzArticleModel1);
            startActivity(intent1);
    }
}
