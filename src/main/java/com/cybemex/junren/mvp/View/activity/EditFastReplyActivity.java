/*
 * Shows an edit screen whose title bar has a back action and a save label in the theme colour;
 * initData loads nothing.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.widget.TitleView;

import java.text.ParseException;

public class EditFastReplyActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView mTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_fast_reply;
    }

    @Override
    protected void initData() throws ParseException {

    }

    @Override
    protected void initView() {
        mTitleView.setTitleNameString("编辑");
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left icon acts like the system back button.
                onBackPressed();
            }
        });
        mTitleView.setRightTextString("保存");
        // Resolves the colour resource for the right-hand label.
        mTitleView.setRightTextColor(getResources().getColor(R.color.scyf_color));
        mTitleView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
