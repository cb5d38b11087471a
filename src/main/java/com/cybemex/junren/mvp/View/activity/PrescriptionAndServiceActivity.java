/*
 * Shows the "药方及服务设置" screen, which has only a configured title bar and a back button. initData
 * does nothing, initView styles the title bar, and a back-button click reaches onClick through the
 * Butter Knife binding and leaves the screen.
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

public class PrescriptionAndServiceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_andservice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("药方及服务设置");
        // The shared title bar is reused here with its right text hidden, a back icon and a white
        // background.
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }


    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // The back button is the only id routed here, and it leaves the screen the same way the
        // system back key does.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
