package com.cybemex.junren.mvp.View.activity;

import android.view.View;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.widget.TitleView;

public class ConditionSchemeActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView mTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_scheme;
    }

    @Override
    protected void initView() {
        // Configures the title bar: the left icon calls onBackPressed, like the system back key,
        // and the right text shows the again_make_prescription string in red. initData does
        // nothing, so the screen loads no data.
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTitleView.setRightTextString(getResources().getString(R.string.again_make_prescription));
        mTitleView.setRightTextColor(getResources().getColor(R.color.red));
    }

    @Override
    protected void initData() {

    }
}
