/*
 * Shows a title bar reading "链接添加文章" with a white background and a back icon, hides the right-hand
 * title text, and handles only the back button, which calls onBackPressed.
 */
package com.cybemex.junren.mvp.View.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

public class linkArticleActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_article;
    }

    @Override
    protected void initView() {
        mTitleName.setText("链接添加文章");
        title_right_text.setVisibility(View.GONE);
        // The color is set while the view is GONE, so it only shows if the view is made visible
        // later.
        title_right_text.setTextColor(Color.parseColor("#FFE54D51"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // The switch has a single real case because iv_back is the only id routed here by
        // @OnClick.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
