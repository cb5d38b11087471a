/*
 * Static screen that only shows the withdrawal explanation layout under a white title bar, with
 * the right-hand text hidden. Its back icon gets a click listener set directly in initView rather
 * than through a click annotation, so the binding sets no listeners.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

import java.text.ParseException;

public class ExplainActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }


    @Override
    protected void initData() throws ParseException {

    }
    @Override
    protected void initView() {
        mTitleName.setText("提现说明");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Set here because no click annotation is used for this activity; tapping the icon goes
        // back.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
