/*
 * Sets up a post-visit service settings screen. The title bar gets its text, back icon, a
 * right-side label and a white background. A switch shows the panel below it when turned on and
 * hides it when turned off.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

public class Diagnosis_MoenyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.switchs)
    Switch mSwitchs;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.select_money)
    TextView mSelectMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnosis__moeny;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("诊后服务设置");
        ivback.setImageResource(R.drawable.back_icon);
        title_right_text.setText("确认");
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // The listener fires only on changes made after this point, so the panel's starting
        // visibility comes from the layout, not from the switch's starting state.
        mSwitchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mParent.setVisibility(View.VISIBLE);
                } else {
                    mParent.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.select_money})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_money:
                break;
        }
    }
}
