/*
 * Changes the logged-in doctor's password after checking a code sent to a phone. Tapping the code
 * button validates the phone number and asks the presenter to check that the doctor exists with
 * type "2". onFirstResult starts the countdown and stores the code returned by the server.
 * Submitting sends the phone number, the typed code, the stored server code, the doctor id from
 * preferences and the new password to the presenter. onSecondResult closes the screen only on
 * success with code 200.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnPairCallback;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter3;
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.utils.PhoneUtils;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, ReturnPairCallback {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @BindView(R.id.auth_code_et)
    EditText mAuthCodeEt;
    @BindView(R.id.get_auth_code_cdb)
    CountDownButton mGetAuthCodeTv;
    @BindView(R.id.phone_number_et)
    EditText mPhoneNumberEt;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.password_et)
    EditText mPassword;
    @BindView(R.id.submit)
    Button mSubmit;

    private MemberInfoPresenter3 passwordPresenter;


    /**
     * Stays null until a code request succeeds, and it is sent along with the typed code on
     * submit.
     */
    private String serverCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData() {
        passwordPresenter = new MemberInfoPresenter3(this);

    }

    @Override
    protected void initView() {
        mTitleName.setText("修改密码");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));

    }

    @Override
    public void onError(String message) {
        dismissLoading();
        showToast("验证码获取失败");
    }

    @Override
    public void onWarning(String message) {
        dismissLoading();
    }

    @Override
    public void onFirstResult(ReturnModel model) {
        dismissLoading();
        if (model.getIssuccess()) {
            mGetAuthCodeTv.start();
            serverCode = model.getObject();
            showToast("验证码已发送");
        } else {
            // Code 1 gets its own message, and any other failure gets the generic failure message.
            if (model.getCode() == 1) {
                showToast("手机号不存在，请先注册");
            } else {
                showToast("验证码获取失败");
            }
        }
    }

    @Override
    @OnClick({R.id.get_auth_code_cdb, R.id.iv_back, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
              break;
            case R.id.get_auth_code_cdb:
                // Ignored while the countdown button is not ready, so repeated taps during the
                // countdown send no request. An empty number and a badly formatted number each get
                // their own toast.
                if (mGetAuthCodeTv.isReady()) {
                    String phoneNumber = mPhoneNumberEt.getText().toString().trim();
                    if ("".equals(phoneNumber)) {
                        showToast("手机号码不能为空");
                    } else if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
                        showToast("请输入正确的手机号码");
                    } else {
                        showLoading("请稍后...");
                        passwordPresenter.checkDoctorExists(phoneNumber, "2");
                    }
                }
                break;
            case R.id.submit:
                // The loader is shown before submitting, and the fields are sent without any
                // checks on this side.
                showLoading("正在提交...");
                submitPasswordChange();
                break;

        }

    }

    public void submitPasswordChange() {
        String phoneNumber = mPhoneNumberEt.getText().toString().trim();
        String authCode = mAuthCodeEt.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        passwordPresenter.updatePassword(phoneNumber, authCode, serverCode, doctorId, password);
    }


    @Override
    public void onSecondResult(ReturnModel model) {
        dismissLoading();
        // Any other outcome leaves the screen open with only the loader hidden.
        if (model.getIssuccess()) {
            if (model.getCode() == 200) {
                finish();
            }
        }
    }
}
