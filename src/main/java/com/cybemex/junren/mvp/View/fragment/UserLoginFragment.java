/*
 * Handles phone-and-password login. It validates the form, sends the number and an MD5 hash of the
 * password through PasswordLoginPresenter, and reports the outcome through onLoginLoaded or
 * onLoginError. On a successful reply it logs into the Hyphenate chat service with credentials
 * taken from the returned doctor data. A chat login success saves the doctor info locally, loads
 * conversations, opens MainActivity and finishes the login activity. The doctorModel field carries
 * the parsed reply from onLoginLoaded to that success callback, and the result handlers dismiss
 * the loading indicator shown at submit.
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
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.adapter.AllPrescriptionListAdapter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.callback.LoginStatusCallback;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionDetailsActivity;
import com.cybemex.junren.mvp.presenter.PasswordLoginPresenter;
import com.cybemex.junren.utils.DoctorInfoSaver;
import com.cybemex.junren.utils.Md5Util;
import com.cybemex.junren.utils.PhoneUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class UserLoginFragment extends BaseFragment implements AllPrescriptionListAdapter.OnItemClickListener, LoginStatusCallback {

  /**
   * Created in initData; it reports results back through this fragment's LoginStatusCallback
   * methods.
   */
  private PasswordLoginPresenter presenter;
  @BindView(R.id.phone_number_et)
  EditText mPhoneNumberEt;
  @BindView(R.id.password_et)
  EditText mPasswordEt;
  @BindView(R.id.login_button)
  Button mLoginButton;

  /**
   * Host activity, cast in initData. The handlers use it for the loading indicator and navigation,
   * so the fragment must be attached to a DLoginActivity.
   */
  private DLoginActivity activity;
  /**
   * Set from the server reply in onLoginLoaded and read later in the chat login's onSuccess, where
   * it is saved locally.
   */
  private WzDoctorModel doctorModel;

  @Override
  protected int getLayoutId() {
    return R.layout.userlogin_fragment;
  }

  /**
   * An item tap opens PrescriptionDetailsActivity without passing the position.
   */
  @Override
  public void onItemClick(int position) {
    startActivity(new Intent(getActivity(), PrescriptionDetailsActivity.class));
  }

  @Override
  public void onLoginLoaded(DLoginModel model) {
    Log.i("UserLoginFragment", " Message : " + model.getMessage());
    Log.i("UserLoginFragment", " Code : " + model.getCode());
    // On success the reply's object is a JSON string that Gson parses into WzDoctorModel. If
    // parsing yields null, the code dismisses loading and shows a generic login-error toast
    // instead of attempting chat login.
    if (model.getIssuccess()) {
      String doctorJson = model.getObject();
      doctorModel = new Gson().fromJson(doctorJson, WzDoctorModel.class);

      if (null != doctorModel) {
        loginChat(doctorModel.getHxid(), doctorModel.getHxpassword());
      } else {
        activity.dismissLoading();
        Toast.makeText(getContext(), "登录异常", Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.dismissLoading();
      // Failure codes map to toasts. Code 1 means the phone number does not exist, 2 means no
      // password is set yet and verification-code login should be used, and 3 means a wrong
      // password. Any other code gets the generic error.
      if (model.getCode() == 1) {
        Toast.makeText(getContext(), "手机号不存在", Toast.LENGTH_SHORT).show();
      } else if (model.getCode() == 2) {
        Toast.makeText(getContext(), "您还未设置密码，请使用验证码登录", Toast.LENGTH_SHORT).show();
      } else if (model.getCode() == 3) {
        Toast.makeText(getContext(), "输入的密码错误", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(getContext(), "登录异常", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // Must run before any click or callback, since attemptLogin and the result handlers use
    // presenter and activity.
    presenter = new PasswordLoginPresenter(this);
    activity = (DLoginActivity) getActivity();
  }

  @Override
  public void onLoginError(String errorMsg) {
    Log.i("UserLoginFragment", String.valueOf(errorMsg));
    activity.dismissLoading();
    Toast.makeText(getContext(), "登录异常", Toast.LENGTH_SHORT).show();
  }

  @OnClick({R.id.login_button})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.login_button:
        attemptLogin();
        break;
    }
  }

  /**
   * Checks run in order on trimmed input: empty phone, then empty password, each focusing its
   * field, then phone format. For example, a phone field holding only spaces trims to empty and
   * stops at the first check. Only when all checks pass is the password hashed with Md5Util, so
   * the presenter receives the hash rather than the typed text.
   */
  private void attemptLogin() {
    String phoneNumberStr = mPhoneNumberEt.getText().toString().trim();
    String passwordStr = mPasswordEt.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNumberStr)) {
      Toast.makeText(getContext(), getResources().getString(R.string.phone_number_cannot_be_empty), Toast.LENGTH_SHORT).show();
      mPhoneNumberEt.requestFocus();
    } else if (TextUtils.isEmpty(passwordStr)) {
      Toast.makeText(getContext(), getResources().getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
      mPasswordEt.requestFocus();
    } else if (!PhoneUtils.isPhoneNumber(phoneNumberStr)) {
      Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
    } else {
      String psdMD5 = Md5Util.md5(passwordStr);

      // Shown before the request is sent; the result handlers are responsible for dismissing it.
      activity.showLoading("登录中...");
      presenter.loginWithPassword(phoneNumberStr, psdMD5);
    }
  }

  private void loginChat(String username, String password) {
    // Chat login is attempted only when both credentials are non-empty. Otherwise the user is told
    // the chat account or password is empty and asked to contact support.
    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
      EMClient.getInstance().login(username, password, new EMCallBack() {
        @Override
        public void onError(int i, final String s) {
          Log.d("UserLoginFragment", "环信login: onError: " + i);
          if (getActivity() == null) {
            return;
          }
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              activity.dismissLoading();
              Toast.makeText(activity, activity.getString(R.string.Login_failed) + s, Toast.LENGTH_SHORT).show();
            }
          });
        }

        @Override
        public void onProgress(int i, String s) {
          Log.d("UserLoginFragment", "login: onProgress");
        }

        @Override
        public void onSuccess() {
          Log.d("UserLoginFragment", "login: onSuccess");

          //本地登陆信息缓存
          DoctorInfoSaver.save(doctorModel, activity);

          if (!activity.isFinishing()) {
            activity.dismissLoading();
          }

          Log.i("UserLoginFragment", " --- 登录成功 加载会话 --- ");
          EMClient.getInstance().chatManager().loadAllConversations();
          activity.startActivity(new Intent(activity, MainActivity.class));
          activity.finish();
        }
      });
    } else if (!getActivity().isFinishing()) {
      activity.dismissLoading();
      Toast.makeText(getContext(), "会话账号或密码为空，请联系客服", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

}
