/*
 * Shows five reply-category tabs with an add row below them. initView sets up the title bar and
 * marks the first tab as selected. onClick, wired by FastReplyActivity_ViewBinding, clears every
 * tab's highlight, highlights the tapped tab and changes the add row's caption. A tap on the add
 * row opens EditFastReplyActivity instead. The selected tab exists only as background colours; no
 * field records it.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.widget.TitleView;

public class FastReplyActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.character_follow_up_tv)
    TextView mCharacterFollowUpTv;
    @BindView(R.id.common_reply_tv)
    TextView mCommonReplyTv;
    @BindView(R.id.asking_question_tv)
    TextView mAskingQuestionTv;
    @BindView(R.id.herb_and_express_tv)
    TextView mHerbAndExpressTv;
    @BindView(R.id.regulate_advice_tv)
    TextView mRegulateAdviceTv;
    @BindView(R.id.add_fast_reply_ll)
    LinearLayout mAddFastReplyLl;
    @BindView(R.id.add_tv)
    TextView mAddTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_reply;
    }

    /**
     * Nothing is loaded here. The screen's content comes from the layout and from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastReplyActivity.this.onBackPressed();
            }
        });
        mTitleView.setTitleNameString("快捷回复");
        // Only this line and the right-text listener set this text. Once tapped, the text keeps
        // the second string for the rest of the activity.
        mTitleView.setRightTextString("编辑");
        mTitleView.setRightTextColor(getResources().getColor(R.color.scyf_color));

        mTitleView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label changes; the listener does nothing else.
                mTitleView.setRightTextString("完成");
            }
        });

        // These two lines reproduce what onClick does for the first tab, so the screen opens with
        // that tab highlighted and its caption shown.
        mCharacterFollowUpTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
        mAddTv.setText("添加随访时说的话");

    }

    //tab
    @OnClick({R.id.character_follow_up_tv, R.id.common_reply_tv, R.id.asking_question_tv, R.id.herb_and_express_tv, R.id.regulate_advice_tv, R.id.add_fast_reply_ll})
    public void onClick(View view) {

        // All tab backgrounds are cleared before the switch, so at most one tab is highlighted
        // afterwards. This is skipped for the add row, so the selected tab stays highlighted.
        if (view.getId() != R.id.add_fast_reply_ll) {
            resetTabBackgrounds();
        }

        switch (view.getId()) {
            // Every tab except the first shares one caption, so the add row's text only differs
            // between the first tab and the rest.
            case R.id.character_follow_up_tv:
                mCharacterFollowUpTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
                mAddTv.setText("添加随访时说的话");
                break;
            case R.id.common_reply_tv:
                mCommonReplyTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
                mAddTv.setText("添加快捷回复");
                break;
            case R.id.asking_question_tv:
                mAskingQuestionTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
                mAddTv.setText("添加快捷回复");
                break;
            case R.id.herb_and_express_tv:
                mHerbAndExpressTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
                mAddTv.setText("添加快捷回复");
                break;
            // Like the other tabs, mAddTv is updated here to match the selected tab.
            case R.id.regulate_advice_tv:
                mRegulateAdviceTv.setBackgroundColor(getResources().getColor(R.color.fast_reply_bg));
                mAddTv.setText("添加快捷回复");
                break;
            case R.id.add_fast_reply_ll:
                // The intent carries no extras, so the started activity is not told which tab is
                // highlighted.
                startActivity(new Intent(this,EditFastReplyActivity.class));
                break;
            default:break;
        }

    }

    /**
     * Sets all five tabs to the plain background. onClick calls this before highlighting one tab.
     * Calling it afterwards would leave no tab highlighted.
     */
    private void resetTabBackgrounds() {
        mCharacterFollowUpTv.setBackgroundColor(getResources().getColor(R.color.background_white));
        mCommonReplyTv.setBackgroundColor(getResources().getColor(R.color.background_white));
        mAskingQuestionTv.setBackgroundColor(getResources().getColor(R.color.background_white));
        mHerbAndExpressTv.setBackgroundColor(getResources().getColor(R.color.background_white));
        mRegulateAdviceTv.setBackgroundColor(getResources().getColor(R.color.background_white));
    }
}
