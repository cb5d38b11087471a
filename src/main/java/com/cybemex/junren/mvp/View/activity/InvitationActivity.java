/*
 * Shows a title bar with the right-hand text hidden, a back icon and a white background; the back
 * icon is the only clickable view. initView reads the Butter Knife fields, so the binding must run
 * before it.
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

/**
 * Title-bar screen bound by InvitationActivity_ViewBinding; the back arrow closes it.
 */
public class InvitationActivity extends BaseActivity implements View.OnClickListener {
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
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        // Passing a color resource to getDrawable yields a plain white ColorDrawable.
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        // The only id bound to this method is iv_back, so the switch has one case and other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
