/*
 * Settings screen titled 义诊设置 that only prepares its title bar and goes back when the back icon is
 * tapped; initData loads nothing.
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

public class MedicalTreatmentActivity extends BaseActivity implements View.OnClickListener{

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
        return R.layout.activity_medical_treatment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("义诊设置");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        // The title bar's background is set to the white colour resource.
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Only the back icon is bound to this handler, and it behaves like the system back action.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
