/*
 * Handles doctor self-registration. The user picks a hospital from a searchable bottom popup that
 * a server call fills, requests an SMS code for a validated phone number, then submits their name,
 * phone, typed code, the server-issued code and the hospital id. When the register response
 * succeeds, the activity logs in with a password taken from that response, then logs in to
 * Hyphenate chat, saves the doctor and opens MainActivity. Each network step reports back through
 * one of this activity's callback methods, which hides the loading indicator and branches on the
 * returned success flag and code. The title back icon and the hardware back key both return to
 * DLoginActivity.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SelecHospitalListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.LoginStatusCallback;
import com.cybemex.junren.mvp.View.callback.ReturnCancelCallback;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnPayCallback;
import com.cybemex.junren.mvp.presenter.CollectPresenter;
import com.cybemex.junren.mvp.presenter.PasswordLoginPresenter;
import com.cybemex.junren.mvp.presenter.RegisterPresenter;
import com.cybemex.junren.mvp.presenter.ServicePresenter;
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.utils.DoctorInfoSaver;
import com.cybemex.junren.utils.Md5Util;
import com.cybemex.junren.utils.PhoneUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

public class DRegisterActivity extends BaseActivity implements View.OnClickListener, SelecHospitalListAdapter.SelecHospitalItemClickListener, ReturnPayCallback, ReturnCancelCallback, LoginStatusCallback, ReturnNoteCallback {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.register)
    Button mRegister;
    @BindView(R.id.re_name)//姓名
            EditText mName;
    @BindView(R.id.re_phone)//手机号
            EditText mPhone;
    @BindView(R.id.get_auth_code_cdb)//验证码按钮
             CountDownButton mGetAuthCodeTv;
    @BindView(R.id.auth_code_et)//验证码输入框
            EditText mCode;
    @BindView(R.id.hospital_select)
    RelativeLayout mSelectHospital;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.hospital)
    TextView mHospital;
    @BindView(R.id.agreement)
    TextView mAgreement;
    @BindView(R.id.selct)
    CheckBox mSelect;
    private RegisterPresenter registerPresenter;
    private PasswordLoginPresenter loginPresenter;
    private CollectPresenter authCodePresenter;
    private ServicePresenter hospitalPresenter;
    /**
     * Full hospital list from the last successful load. It is only replaced in onResult and is
     * never filtered itself.
     */
    private List<WzHospitalModel> hospitals;
    /**
     * Backing list given to the popup's adapter. Filtering changes it in place and then notifies
     * the adapter, and onItemClick indexes into it, so item positions refer to this list and not
     * to hospitals.
     */
    private List<WzHospitalModel> filteredHospitals;
    private SelecHospitalListAdapter hospitalAdapter;
    /**
     * The popup most recently built. A new one is created on each successful hospital load, and
     * both the close text and onItemClick dismiss it through this field.
     */
    private PopupDialog popupWindow;
    /**
     * Object returned by a successful code request. It stays null until then, and registration is
     * refused while it is null. It is sent along with the code the user typed.
     */
    private String authCode;
    /**
     * Id of the hospital chosen in onItemClick, sent as a string when registering.
     */
    private Integer hospitalId;
    /**
     * Doctor parsed from the login response, kept so the chat-login success callback can save it.
     */
    private WzDoctorModel doctor;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dregister;
    }

    @Override
    protected void initData() {
        // Presenters for the hospital list, the login and the code request are built once here.
        // The register presenter is built fresh for each registration attempt instead.
        hospitalPresenter = new ServicePresenter(this);
        loginPresenter = new PasswordLoginPresenter(this);
        authCodePresenter = new CollectPresenter(this);
        filteredHospitals = new ArrayList<>();
        hospitals = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mTitleName.setText("医生注册");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @OnClick({R.id.get_auth_code_cdb, R.id.iv_back, R.id.register, R.id.agreement, R.id.hospital_select})
    @Override
    public void onClick(View view) {
        // Each branch that makes a network call first shows a loading indicator, and the matching
        // callback method dismisses it.
        switch (view.getId()) {
            case R.id.hospital_select:
                showLoading("正在加载...");
                // The reply arrives in onResult on success or in onHospitalListError on failure.
                hospitalPresenter.loadHospitalList();
                break;
            case R.id.get_auth_code_cdb://获取验证码
                // Taps are ignored unless the countdown button reports ready. Its countdown only
                // starts after a code is actually sent, in onAuthCodeResult.
                if (mGetAuthCodeTv.isReady()) {
                    String authCodePhone = mPhone.getText().toString().trim();
                    if ("".equals(authCodePhone)) {
                        Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!PhoneUtils.isPhoneNumber(authCodePhone)) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("请稍后...");
                        // Only the trimmed phone and the fixed "2" carry data here. The reply is
                        // handled in onAuthCodeResult or onAuthCodeError.
                        authCodePresenter.sendRegisterCode("", "", authCodePhone, "2");
                    }
                }
                break;
            case R.id.iv_back:
                startActivity(new Intent(DRegisterActivity.this, DLoginActivity.class));
                finish();
                break;
            case R.id.register:
                // Checks run in this fixed order, and the first failure shows a toast and stops:
                // name, hospital text, phone format, typed code, server code present, agreement
                // box. Example: a valid phone and a typed code, but no code ever requested, leaves
                // authCode null and gives the "get the code first" toast.
                if (StringUtils.isEmpty(mName.getText().toString())) {
                    showToast("请输入姓名");
                } else if (StringUtils.isEmpty(mHospital.getText().toString())) {
                    showToast("请选择医馆");
                } else if (!StringUtils.isEmpty(mPhone.getText().toString()) && PhoneUtils.isPhoneNumber(mPhone.getText().toString())) {
                    if (StringUtils.isEmpty(mCode.getText().toString())) {
                        showToast("请输入验证码");
                    } else if (authCode == null) {
                        showToast("请先获取验证码");
                    } else if (!mSelect.isChecked()) {
                        showToast("是否同意用户协议");
                    } else {
                        // The presenter is registered through setPresenter before the call. Its
                        // result arrives in onRegisterResult or onRegisterFailed.
                        registerPresenter = new RegisterPresenter(this);
                        showLoading("正在注册...");
                        setPresenter(registerPresenter);
                        registerPresenter.registerUser(mName.getText().toString(), mPhone.getText().toString(), mCode.getText().toString(), authCode, hospitalId + "");
                    }
                } else {
                    showToast("请输入正确电话号码");
                }
                break;
            case R.id.agreement://跳转用户协议
                startActivity(new Intent(DRegisterActivity.this, AgreementActivity.class));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title back icon: it opens the login screen, finishes this one and returns
        // true so default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(DRegisterActivity.this, DLoginActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(ReturnModel returnModel) {
        dismissLoading();
        // On success, the response object is parsed as a JSON array of WzHospitalModel, replaces
        // hospitals and opens the popup. When the success flag is false, the loading indicator is
        // dismissed and nothing else is shown.
        if (returnModel.getIssuccess()) {
            Gson gson = new Gson();
            List<WzHospitalModel> list = gson.fromJson(returnModel.getObject(), new TypeToken<List<WzHospitalModel>>() {
            }.getType());
            hospitals.clear();
            hospitals.addAll(list);
            showClinicList();
        }
    }

    @Override
    public void onHospitalListError(String errorCode) {
        showToast(errorCode + "");
        dismissLoading();
    }

    @Override
    public void onLoginLoaded(DLoginModel loginModel) {
        // Second step of the chain after registration. When a doctor is parsed, the loading
        // indicator stays up because loginChat takes over; every other path dismisses it and asks
        // the user to log in by hand.
        if (loginModel.getIssuccess()) {
            String object = loginModel.getObject();
            Gson gson = new Gson();
            doctor = gson.fromJson(object, WzDoctorModel.class);
            if (doctor != null) {
                loginChat(doctor.getHxid(), doctor.getHxpassword());
            } else {
                dismissLoading();
                Toast.makeText(DRegisterActivity.this, "登录异常,请手动登录", Toast.LENGTH_SHORT).show();
            }
        } else {
            dismissLoading();
            Toast.makeText(DRegisterActivity.this, "登录异常,请手动登录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginError(String errorCode) {
        dismissLoading();
        Toast.makeText(DRegisterActivity.this, "登录异常", Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示医馆选择弹窗，可按关键词过滤
     */
    private void showClinicList() {
        // Inflated without a parent; the popup builder sets the size below.
        View view = LayoutInflater.from(this).inflate(R.layout.register_show_clinic_list, null);
        TextView closeTv = view.findViewById(R.id.close_tv);
        EditText inputClinicNameEt = view.findViewById(R.id.input_clinic_name_et);
        inputClinicNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query empties filteredHospitals, so the list shows nothing. Any other
                // text keeps the hospitals whose name contains it as a case-sensitive substring,
                // skipping those with a null name. Example: with names "East Clinic" and "West
                // Hall", typing "Clinic" keeps the first, while "clinic" keeps none.
                String filterString = s.toString();
                filteredHospitals.clear();
                if ("".equals(filterString)) {
                    List<WzHospitalModel> list = new ArrayList<>();
                    filteredHospitals.addAll(list);
                } else {
                    for (int i = 0; i < hospitals.size(); i++) {
                        WzHospitalModel clinic = hospitals.get(i);
                        if (clinic.getName() == null) {
                            continue;
                        }
                        if (clinic.getName().contains(filterString)) {
                            filteredHospitals.add(clinic);
                        }
                    }
                }
                hospitalAdapter.notifyDataSetChanged();
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // initHospitalList empties filteredHospitals, so each popup opens with an empty list until
        // the user types.
        initHospitalList(view);
        // Integer division sets the popup height to half the display. Example: a 1920 px tall
        // display gives a 960 px popup.
        int height = getWindowManager().getDefaultDisplay().getHeight();

        //设置背景透明度
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Dims the window to 0.7 alpha while the popup shows. The onDismiss listener restores 1,
        // so closing by the close text, an item click or a touch outside all undo the dimming.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popupWindow = new PopupDialog.Builder(DRegisterActivity.this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // 在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, height * 1 / 2)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Builds a new adapter for each popup over the shared filteredHospitals list, so later
     * in-place changes to that list followed by notifyDataSetChanged reach it.
     */
    private void initHospitalList(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.clinic_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        List<WzHospitalModel> list = new ArrayList<>();
        filteredHospitals.clear();
        filteredHospitals.addAll(list);
        hospitalAdapter = new SelecHospitalListAdapter(filteredHospitals);
        hospitalAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(hospitalAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes filteredHospitals, the adapter's own list. Dismissing afterwards
        // also restores the window alpha.
        mHospital.setText(filteredHospitals.get(position).getName() + "");
        hospitalId = filteredHospitals.get(position).getId();
        popupWindow.dismiss();
    }

    @Override
    public void onRegisterFailed(String failMsg) {
        dismissLoading();
        // The user sees only a generic toast; the failure message goes to the log.
        Toast.makeText(DRegisterActivity.this, "注册异常，请联系管理员", Toast.LENGTH_SHORT).show();
        Log.i("DRegisterActivity", " registerFail failMsg : " + failMsg);

    }

    @Override
    public void onRegisterResult(ReturnModel returnModel) {
        dismissLoading();
        Log.i("DRegisterActivity", " registerSuccess Message : " + returnModel.getMessage());
        Log.i("DRegisterActivity", " registerSuccess Code : " + returnModel.getCode());
        // On success, the response's message and object are passed on as the login user and the
        // plain password. Failure codes 1 to 4 map to toasts saying the account exists, the chat
        // session registration failed, the code expired or the code is wrong; any other code gives
        // a generic failure toast.
        if (returnModel.getIssuccess()) {
            Toast.makeText(DRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
            showLoading("正在登录");
            loginAfterRegister(returnModel.getMessage(), returnModel.getObject());
        } else {
            if (returnModel.getCode() == 1) {
                Toast.makeText(DRegisterActivity.this, "您注册的账号已存在", Toast.LENGTH_SHORT).show();
            } else if (returnModel.getCode() == 2) {
                Toast.makeText(DRegisterActivity.this, "用户会话注册失败,请联系管理员", Toast.LENGTH_SHORT).show();
            } else if (returnModel.getCode() == 3) {
                Toast.makeText(DRegisterActivity.this, "验证码失效", Toast.LENGTH_SHORT).show();
            } else if (returnModel.getCode() == 4) {
                Toast.makeText(DRegisterActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DRegisterActivity.this, "注册失败，请联系管理员", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAuthCodeResult(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getIssuccess()) {
            // Code 1 means the doctor is already registered, whatever the success flag says. Only
            // a success with any other code starts the countdown and stores authCode.
            if (returnModel.getCode() == 1) {
                Toast.makeText(DRegisterActivity.this, "医生已注册，请直接登录", Toast.LENGTH_SHORT).show();
            } else {
                mGetAuthCodeTv.start();
                authCode = returnModel.getObject();
                Toast.makeText(DRegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (returnModel.getCode() == 1) {
                Toast.makeText(DRegisterActivity.this, "医生已注册，请直接登录", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DRegisterActivity.this, "验证码获取异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAuthCodeError(String failMsg) {
        dismissLoading();
        Toast.makeText(DRegisterActivity.this, "验证码获取异常", Toast.LENGTH_SHORT).show();
    }

    private void loginAfterRegister(String user, String password) {
        // The password is hashed with Md5Util before login. The result arrives in onLoginLoaded or
        // onLoginError.
        String psw = Md5Util.md5(password);
        showLoading("正在登陆...");
        loginPresenter.loginWithPassword(user, psw);
    }

    private void loginChat(String user, String password) {
        // The indicator is dismissed before the chat login starts. The Hyphenate login runs only
        // when both the id and the password are non-empty.
        dismissLoading();
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {
            EMClient.getInstance().login(user, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d("DRegisterActivity", "login: onSuccess");

                    // The doctor is saved and the conversations loaded before MainActivity starts
                    // and this screen finishes.
                    DoctorInfoSaver.save(doctor, DRegisterActivity.this);
                    if (!DRegisterActivity.this.isFinishing()) {
                        dismissLoading();
                    }

                    Log.i("DRegisterActivity", " --- 登录成功 加载会话 --- ");

                    EMClient.getInstance().chatManager().loadAllConversations();


                    startActivity(new Intent(DRegisterActivity.this, MainActivity.class));

                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("DRegisterActivity", "login: onProgress");
                }

                @Override
                public void onError(final int code, final String message) {
                    Log.d("DRegisterActivity", "login: onError: " + code);
                    // The error toast is posted through runOnUiThread and appends the SDK's
                    // message to the Login_failed string.
                    DRegisterActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoading();
                            Toast.makeText(
                                    DRegisterActivity.this,
                                    getString(R.string.Login_failed) + message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            // The toast is skipped if the activity is already finishing.
            if (!DRegisterActivity.this.isFinishing()) {
                dismissLoading();
                Toast.makeText(DRegisterActivity.this, "会话账号或密码为空，请联系客服", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
