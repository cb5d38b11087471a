/*
 * Shows a prescription-details screen whose title bar is set to the fixed text "动态标题（处方数）" with a
 * back button. initData is empty, so no details are loaded here. The back button reaches onClick
 * through the Butter Knife binding and leaves the screen.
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

public class PrescriptionDetailsActivity extends BaseActivity  implements View.OnClickListener {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView mTitle_right_text;
    @BindView(R.id.iv_back)
    ImageView mIvback;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleparent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_details;
    }

    @Override
    protected void initData() {
        
        
    }

    @Override
    protected void initView() {
        mTitleName.setText("动态标题（处方数）");
        mTitle_right_text.setVisibility(View.GONE);
        mIvback.setImageResource(R.drawable.back_icon);
        // The right title text is hidden and the bar gets a back icon and a white background, the
        // same setup as the sibling prescription screens.
        mTitleparent.setBackground(getResources().getDrawable(R.color.white));


    }



    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        // Only the back button is dispatched here, and it calls onBackPressed.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;


        }
    }
}
