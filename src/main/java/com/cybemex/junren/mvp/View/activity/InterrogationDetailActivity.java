/*
 * Shows one consultation record. initView finds the text views and makes the back arrow act like
 * the back key. initData reads the askid extra, gives the activity a presenter, shows a loading
 * dialog and asks the presenter to load the record. The presenter answers through
 * onSituationLoaded or onError, and each of these first dismisses the dialog. Missing values are
 * turned into empty text, 0, 岁 or 无 so that no field reads null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.View.callback.AskSituationDetailCallback;
import com.cybemex.junren.mvp.presenter.AskSituationDetailPresenter;
import com.cybemex.junren.utils.DateUtils;
import com.cybemex.junren.widget.TitleView;

/**
 * 问诊详情: one consultation record, loaded by the "askid" extra through
 * AskSituationDetailPresenter. CaseActivity and the patient-information and answered-questionnaire
 * chat cards open it.
 */
public class InterrogationDetailActivity extends BaseActivity implements AskSituationDetailCallback {

    private TitleView mTitleView;
    private TextView mNameTv;
    private TextView mBasicInfoTv;
    private TextView mTimeTv;
    private TextView mHeightTv;
    private TextView mWeightTv;
    private TextView mAllergyTv;
    private TextView mIllnessTv;
    private TextView mReadmeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interrogation_detail;
    }

    @Override
    protected void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mNameTv = (TextView) findViewById(R.id.detail_name_tv);
        mBasicInfoTv = (TextView) findViewById(R.id.detail_basic_info_tv);
        mTimeTv = (TextView) findViewById(R.id.detail_time_tv);
        mHeightTv = (TextView) findViewById(R.id.detail_height_tv);
        mWeightTv = (TextView) findViewById(R.id.detail_weight_tv);
        mAllergyTv = (TextView) findViewById(R.id.detail_allergy_tv);
        mIllnessTv = (TextView) findViewById(R.id.detail_illness_tv);
        mReadmeTv = (TextView) findViewById(R.id.detail_readme_tv);
        mTitleView.setTitleNameString("问诊详情");
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // Passed on to the presenter unchanged, even when the extra is absent.
        String askId = getIntent().getStringExtra("askid");
        AskSituationDetailPresenter presenter = new AskSituationDetailPresenter(this);
        setPresenter(presenter);
        // Shown before the request so that the dismissLoading in either callback has a dialog to
        // close.
        showLoading("正在加载...");
        presenter.loadAskSituationDetail(askId);
    }

    @Override
    public void onSituationLoaded(WzAskSituationModel situation) {
        dismissLoading();
        // A null record ends with a toast, and the views keep their layout text.
        if (situation == null) {
            showToast("没有数据");
            return;
        }
        mNameTv.setText(situation.getName() == null ? "" : situation.getName());
        // As in the case list, sex 1 is 男 and any other value 女; a missing unit reads 岁.
        String sex = "";
        if (situation.getSex() != null) {
            sex = situation.getSex() == 1 ? "男" : "女";
        }
        // For example, sex 2 with age, unit and province all null reads "女 · 0岁 · ".
        String age = situation.getAge() == null ? "0" : situation.getAge().toString();
        // Only null falls back to 岁; an empty unit stays empty, so age 5 then reads just 5.
        String ageunit = situation.getAgeunit() == null ? "岁" : situation.getAgeunit();
        String province = situation.getpProvincename() == null ? "" : situation.getpProvincename();
        mBasicInfoTv.setText(sex + " · " + age + ageunit + " · " + province);
        String time = DateUtils.formatDateTime(situation.getCtime());
        // formatDateTime may return null, and null is shown as empty text.
        mTimeTv.setText(time == null ? "" : time);
        // Height 170 reads 170cm; a null value gives empty text rather than nullcm, and the same
        // holds for weight.
        mHeightTv.setText(situation.getHeight() == null ? "" : situation.getHeight() + "cm");
        mWeightTv.setText(situation.getWeight() == null ? "" : situation.getWeight() + "kg");
        mAllergyTv.setText(textOrNone(situation.getAllergy()));
        mIllnessTv.setText(textOrNone(situation.getIllness()));
        mReadmeTv.setText(textOrNone(situation.getReadme()));
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        // The user sees a fixed message; the presenter's message goes only to the log.
        showToast("问诊详情加载失败");
        Log.i("InterrogationDetail", " loadAskSituationDetailFail failMsg : " + msg);
    }

    /**
     * Null and empty text both read 无, as on the patient-information card.
     */
    private String textOrNone(String text) {
        // Any other text, including text made only of spaces, is returned unchanged.
        return text == null || "".equals(text) ? "无" : text;
    }
}
