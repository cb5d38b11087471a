/*
 * Screen for editing one text field under a title bar with a save label and a back icon; only the
 * back icon has a click action, which leaves the screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;

public class EditPersonalDataActivity extends com.cybemex.junren.base.BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.text)
    EditText mText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_data;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("编辑");
        title_right_text.setText("保存");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Puts the cursor after any text already in the field, so typing continues at the end.
        mText.setSelection(mText.getText().length());

    }

    @OnClick(value = {R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


}
