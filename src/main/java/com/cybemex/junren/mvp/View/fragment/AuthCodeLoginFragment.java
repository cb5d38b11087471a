/*
 * Runs phone-number and SMS-code login for a doctor, then a Hyphenate chat login, and then opens
 * MainActivity. Tapping the code button checks the phone number and calls
 * AccountPresenter.checkDoctorExists; onResult stores the returned code in authCode and starts the
 * countdown. Tapping login checks the input, requires authCode, and calls presenter.loginWithCode;
 * onSecondResult parses the returned doctor JSON and passes its Hyphenate id and password to
 * loginHuanxin. Each failure path dismisses the host DLoginActivity's loading dialog and shows a
 * toast. presenter and loginActivity are set in initData, and clicks and callbacks depend on them.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.AllPrescriptionListAdapter;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionDetailsActivity;
import com.cybemex.junren.mvp.View.callback.ReturnStringCallback;
import com.cybemex.junren.mvp.presenter.AccountPresenter;
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.utils.DoctorInfoSaver;
import com.cybemex.junren.utils.PhoneUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class AuthCodeLoginFragment extends BaseFragment implements
        AllPrescriptionListAdapter.OnItemClickListener,ReturnStringCallback {

    @BindView(R.id.login_button)
    Button mLoginButton;
    @BindView(R.id.get_auth_code_cdb)
    CountDownButton mGetAuthCodeTv;
    @BindView(R.id.phone_number_et)
    EditText mPhoneNumberEt;
    @BindView(R.id.auth_code_et)
    EditText mAuthCodeEt;

    /**
     * Receives this fragment as its ReturnStringCallback, so the presenter's replies come back
     * through onResult and onMessage, or onSecondResult and onSecondMessage.
     */
    private AccountPresenter presenter;
    /**
     * Set only after a successful code login. The Hyphenate success callback saves this object, so
     * it must stay set until that callback runs.
     */
    private WzDoctorModel doctor;
    /**
     * Stays null until a code request succeeds. authCodeLogin refuses to log in while it is null
     * and otherwise sends it along with the typed code.
     */
    private String authCode;
    private DLoginActivity loginActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.phonelogin_fragment;
    }

    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(getActivity(),PrescriptionDetailsActivity.class));
    }

    @Override
    protected void initView() {
        emptyInit();
    }

    @Override
    protected void initData() {
        presenter = new AccountPresenter(this);
        // The cast fails if the fragment is hosted by any activity other than DLoginActivity.
        loginActivity = (DLoginActivity) getActivity();
    }

    /**
     * 请求验证码回调
     */
    @Override
    public void onResult(ReturnModel model) {
        ((DLoginActivity)getActivity()).dismissLoading();
        Log.i("AuthCodeLoginFragment", " getAuthCodeSuccess Message : " + model.getMessage());
        Log.i("AuthCodeLoginFragment", " getAuthCodeSuccess Code : " + model.getCode());
        // Only a successful reply starts the countdown and stores the code. A failure leaves
        // authCode unchanged, so an earlier code stays usable.
        if (model.getIssuccess()) {  // 验证码发送成功
            mGetAuthCodeTv.start();
            authCode = model.getObject();
            Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            // Code 1 on a failed request gets its own message for an unregistered phone. Every
            // other code gets the generic failure toast.
            if (model.getCode() == 1) {
                Toast.makeText(getContext(), "手机号不存在，请先注册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "验证码获取失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onMessage(String msg) {
        ((DLoginActivity)getActivity()).dismissLoading();
        Toast.makeText(getContext(), "验证码获取失败", Toast.LENGTH_SHORT).show();
        Log.i("AuthCodeLoginFragment", " getAuthCodeFail failMsg : " + msg);
    }

    /**
     *  验证码登录回调
     */
    @Override
    public void onSecondResult(ReturnModel model) {
        Log.i("AuthCodeLoginFragment", " --- 服务器登录成功 --- ");
        Log.i("AuthCodeLoginFragment", " authCodeLoginSuccess Message : " + model.getMessage());
        Log.i("AuthCodeLoginFragment", " authCodeLoginSuccess Code : " + model.getCode());
        if (model.getIssuccess()) {  // 验证码登录成功
            String objects = model.getObject();
            // Gson returns null for an empty or null JSON string. That case falls through to the
            // error toast instead of attempting the chat login.
            doctor = new Gson().fromJson(objects, WzDoctorModel.class);
            if (doctor != null) {
                loginHuanxin(doctor.getHxid(), doctor.getHxpassword());
            } else {
                loginActivity.dismissLoading();
                Toast.makeText(getContext(), "登录异常", Toast.LENGTH_SHORT).show();
            }
        } else {    // 验证码登录失败
            loginActivity.dismissLoading();
            // For a failed login, code 1 and code 2 each get their own message, and any other code
            // gets a generic error.
            if (model.getCode() == 1) {
                Toast.makeText(getContext(), "验证码已失效，请重新获取", Toast.LENGTH_SHORT).show();
            } else if (model.getCode() == 2) {
                Toast.makeText(getContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
            } else  {
                Toast.makeText(getContext(), "登录异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSecondMessage(String msg) {
        loginActivity.dismissLoading();
        Toast.makeText(loginActivity, "登录异常", Toast.LENGTH_SHORT).show();
        Log.i("AuthCodeLoginFragment", " authCodeLoginFail failMsg : " + msg);
    }

    private void loginHuanxin(String username, String password) {

        // Both credentials must be non-empty. Otherwise the chat login is skipped and the user is
        // told to contact support.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            EMClient.getInstance().login(username, password, new EMCallBack() { //回调
                @Override
                public void onSuccess() {
                    Log.d("AuthCodeLoginFragment", "login: onSuccess");
                    // The doctor is saved before MainActivity starts, so the next screen can read
                    // the stored info.
                    DoctorInfoSaver.save(doctor, loginActivity);
                    if (!loginActivity.isFinishing()) {
                        loginActivity.dismissLoading();
                    }
                    Log.i("AuthCodeLoginFragment"," --- 登录成功 加载会话 --- ");
                    // Conversations are loaded after a successful chat login and before
                    // MainActivity starts.
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.i("AuthCodeLoginFragment", " --- 环信登录成功 开始进入主界面 --- ");
                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                    // Finishing the login activity removes it from the back stack, so Back from
                    // MainActivity does not return to it.
                    loginActivity.finish();
                    Log.i("dev"," --- getActivity().isFinishing() : " + loginActivity.isFinishing());
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("AuthCodeLoginFragment", "login: onProgress");
                }

                @Override
                public void onError(final int code, final String message) {
                    Log.d("AuthCodeLoginFragment", "login: onError: " + code);
                    // Returns early when the fragment is no longer attached to an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // Moves the toast and dialog handling onto the UI thread, because this
                    // callback can arrive on another thread. The toast appends the server's
                    // message to the Login_failed string.
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginActivity.dismissLoading();
                            Toast.makeText(loginActivity, loginActivity.getString(R.string.Login_failed) + message
                                    , Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            // The dialog and toast are skipped if the host activity is already finishing.
            if (!getActivity().isFinishing()) {
                loginActivity.dismissLoading();
                Toast.makeText(getContext(), "会话账号或密码为空，请联系客服", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @OnClick({R.id.get_auth_code_cdb, R.id.login_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code_cdb:
                // Requests are sent only while the CountDownButton reports ready, so taps during a
                // running countdown do nothing.
                if (mGetAuthCodeTv.isReady()){
                    String phone = mPhoneNumberEt.getText().toString().trim();
                    // An empty trimmed phone number and a malformed one each stop the request with
                    // their own toast, before any loading dialog is shown.
                    if ("".equals(phone)) {
                        Toast.makeText(getContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!PhoneUtils.isPhoneNumber(phone)) {
                        Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((DLoginActivity)getActivity()).showLoading("请稍后...");
                    // Sends the phone number and a fixed "2" flag. The reply arrives in onResult
                    // or onMessage, and both of those dismiss the dialog shown just above.
                    presenter.checkDoctorExists(phone,"2");
                }
                break;
            case R.id.login_button:
                authCodeLogin();
                break;
        }
    }

    /**
     * 验证码登录
     */
    private void authCodeLogin() {
        Log.i("AuthCodeLoginFragment", " --- authCodeLogin start --- ");
        String phone = mPhoneNumberEt.getText().toString().trim();
        String inputCode = mAuthCodeEt.getText().toString().trim();
        // Checks run in order: empty fields, then phone format, then whether a code was ever
        // received. Only the first failing check shows its toast.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(inputCode)) {
            Toast.makeText(getContext(), "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            Toast.makeText(getContext(), "请输入正确的手机号码",
                    Toast.LENGTH_SHORT).show();
        } else if (authCode == null) {
            Toast.makeText(getContext(), "请先获取验证码", Toast.LENGTH_SHORT).show();
        } else {
            loginActivity.showLoading("登录中...");
            // Sends the code the server returned, the phone number and the user's input. The reply
            // comes back through onSecondResult or onSecondMessage.
            presenter.loginWithCode(authCode,phone,inputCode);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter together with the views, so later replies are not delivered to a
        // destroyed view.
        presenter.detachView();
    }

    private void emptyInit() {
    }

}
