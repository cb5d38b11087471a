/*
 * Lets the user choose how to add an article: by link, by writing one, or from the article
 * library. Each choice opens the matching screen and finishes this one, and back simply closes the
 * screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

public class SelectionMethodActivity extends BaseActivity implements View.OnClickListener {
    //返回按钮
    @BindView(R.id.back)
    ImageView mBack;
       //链接文章
       @BindView(R.id.link_add)
    ImageView mLinkAdd;
    //编写文章
    @BindView(R.id.write_add)
    ImageView mWriteAdd;
    //文章库添加
    @BindView(R.id.libaray_add)
    ImageView mlibarayAdd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_method;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    /**
     * Each option finishes this chooser after starting its screen, so pressing back there returns
     * past it. An unlisted id falls through and does nothing.
     */
    @OnClick({R.id.back, R.id.link_add, R.id.write_add, R.id.libaray_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.link_add:
                Intent linkIntent= new Intent(this,linkArticleActivity.class);
                startActivity(linkIntent);
                finish();
                break;
            case R.id.write_add:
                Intent writeIntent = new Intent(this, WriteArticleActivity.class);
                startActivity(writeIntent);
                finish();
                break;
            case R.id.libaray_add:
                Intent libraryIntent = new Intent(this,ArticlelibraryActivity.class);
                startActivity(libraryIntent);
                finish();
                break;
        }
    }
}
