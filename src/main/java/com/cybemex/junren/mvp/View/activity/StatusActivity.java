/*
 * Lets the doctor set an online or offline status through a two-button radio group. onCreate shows
 * a loading dialog and asks DoctorPresenter2 for the doctor, and onDoctorLoaded checks the radio
 * that matches the stored status. A radio tap sends "1" or "2" through a new DoctorPresenter2.
 * onResult keeps the new choice on success, while a failed result or onError puts the group back
 * to savedStatusId. Every callback closes the loading dialog.
 */
package com.cybemex.junren.mvp.View.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.callback.DoctorReturnCallback;
import com.cybemex.junren.mvp.presenter.DoctorPresenter2;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class StatusActivity extends BaseActivity implements View.OnClickListener, DoctorReturnCallback {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @BindView(R.id.status_rg)
    RadioGroup mStatus;
    @BindView(R.id.isonline)
    RadioButton mIsonline;
    @BindView(R.id.unonline)
    RadioButton mUnonline;

    /**
     * Read from shared preferences in initData and passed to loadDoctor; the status updates read
     * the preference again instead of this field.
     */
    private String doctorId;

    // Radio id of the last status loaded from or saved to the server.
    private int savedStatusId = View.NO_ID;

    /**
     * With no saved status, clears the group so neither radio is chosen; otherwise checks the
     * saved radio, which also unchecks the other.
     */
    private void revertStatus() {
        if (savedStatusId == View.NO_ID) {
            mStatus.clearCheck();
        } else {
            mStatus.check(savedStatusId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_status;
    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
    }

    /**
     * Failures here are logged and the radio is reset to the last saved status. Errors reported
     * through onWarning show a toast instead.
     */
    @Override
    public void onError(String message) {
        dismissLoading();
        revertStatus();
        Log.d("StatusActivity", "updateDoctorStatusFail:" + message);
    }

    @Override
    public void onWarning(String message) {
        dismissLoading();
        showToast("数据异常：" + message);
    }

    @Override
    protected void initView() {

        mTitleName.setText("状态设置");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));

    }

    @OnClick({R.id.iv_back, R.id.isonline, R.id.unonline})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The tap has already checked this radio by the time onClick runs, so onResult can
            // read it as the new saved status.
            case R.id.isonline:
                DoctorPresenter2 onlinePresenter = new DoctorPresenter2(this);
                showLoading("正在修改...");
                // "1" is sent for the online radio and "2" for the offline one, in line with
                // onDoctorLoaded, where status 1 checks the online radio.
                onlinePresenter.updateDoctorStatus(SharedPreferencesUtil.getString("doctor_id", this), "1");

                break;
            case R.id.unonline:
                DoctorPresenter2 offlinePresenter = new DoctorPresenter2(this);
                showLoading("正在修改...");
                offlinePresenter.updateDoctorStatus(SharedPreferencesUtil.getString("doctor_id", this), "2");

                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(ReturnModel returnInfo) {
        dismissLoading();
        // On success the checked radio becomes the new rollback point; on failure the group
        // returns to the old one and a toast appears.
        if (returnInfo.getIssuccess()) {
            savedStatusId = mStatus.getCheckedRadioButtonId();
        } else {
            revertStatus();
            showToast("修改失败");
        }
    }

    @Override
    public void onDoctorLoaded(WzDoctorModel model) {
        dismissLoading();
        // A null model leaves both radios as they are and savedStatusId unchanged.
        if (model != null) {

            // Any status other than 1, such as 0, checks the offline radio.
            if (model.getStatus() == 1) {
                mIsonline.setChecked(true);
            } else {
                mUnonline.setChecked(true);
            }
            savedStatusId = mStatus.getCheckedRadioButtonId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts after super.onCreate returns; until onDoctorLoaded arrives the radios
        // keep their layout state and savedStatusId stays NO_ID.
        showLoading("正在加载...");
        DoctorPresenter2 doctorPresenter = new DoctorPresenter2(this);//参数为callback
        doctorPresenter.loadDoctor(doctorId);
    }
}
