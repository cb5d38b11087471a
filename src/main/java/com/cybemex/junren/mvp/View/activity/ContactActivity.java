/*
 * Shows the customer-service contact screen. initView fills the shared title bar with the heading,
 * hides its right-hand text, and sets the back icon and a white background. onClick returns to the
 * previous screen when the back icon is tapped.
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

/*
*客服类
* */
public class ContactActivity extends BaseActivity implements View.OnClickListener{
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
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        mTitleName.setText("联系客服");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    protected void initData() {

    }

    /**
     * The annotation lists no ids. Clicks arrive through the listener that the generated binding
     * attaches to iv_back, which is why the switch only handles that id.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
