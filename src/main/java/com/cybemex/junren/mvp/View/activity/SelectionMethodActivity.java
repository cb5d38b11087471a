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

    @OnClick({R.id.back, R.id.link_add, R.id.write_add, R.id.libaray_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.link_add:
                Intent i= new Intent(this,linkArticleActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.write_add:
                Intent o = new Intent(this, WriteArticleActivity.class);
                startActivity(o);
                finish();
                break;
            case R.id.libaray_add:
                Intent l = new Intent(this,ArticlelibraryActivity.class);
                startActivity(l);
                finish();
                break;
        }
    }
}
