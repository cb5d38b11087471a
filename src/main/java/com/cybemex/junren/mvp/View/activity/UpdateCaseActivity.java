/*
 * Shows the case-editing screen with a white title bar, the title 编辑病例 and a back icon; the right
 * title text is hidden and no data is loaded. Back is the only handled click, and it behaves like
 * the system back key.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

public class UpdateCaseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivback;//后退键
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_case;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("编辑病例");
        // The layout includes this view, but the screen has no action for it.
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
