/*
 * Drives the doctor login screen. initData places two login fragments in the same container under
 * fixed tags, showing the auth-code one and hiding the user-password one. The second tab label
 * switches between them through switchFragment, while currentTab and the two labels record which
 * one is showing. initView asks for storage permissions, and the register link opens the
 * registration screen and closes this one.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.View.fragment.AuthCodeLoginFragment;
import com.cybemex.junren.mvp.View.fragment.UserLoginFragment;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

/*
* 医生登陆类
*
* */
public class DLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.onename)
    TextView mOneName;
    @BindView(R.id.twoname)
    TextView mTwoName;
    Fragment currentFragment;
    private UserLoginFragment userLoginFragment;
    private AuthCodeLoginFragment authCodeLoginFragment;
    private int currentTab = 0;
    FragmentTransaction transaction;
    FragmentManager fragmentManager;

    /**
     * Both are requested together whenever the write permission below is not yet granted, using
     * request code 1.
     */
    private static String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logins;
    }

    @Override
    protected void initView() {
        Log.i("DLoginActivity"," DLoginActivity initView");

        try {
            // A result of 0 means the permission is granted, so any other value triggers the
            // request.
            if (ActivityCompat.checkSelfPermission(DLoginActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, PERMISSIONS,1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        authCodeLoginFragment = (AuthCodeLoginFragment) fragmentManager.findFragmentByTag("mAuthCodeLoginFragment");
        userLoginFragment = (UserLoginFragment) fragmentManager.findFragmentByTag("mUserLoginFragment");
        // After the activity is recreated, the fragment manager already holds both tagged
        // fragments; adding new ones here would stack duplicates in fl_main.
        if (authCodeLoginFragment != null && userLoginFragment != null) {
            // Fragments restored after recreation are reused and reset to the first tab.
            transaction.show(authCodeLoginFragment).hide(userLoginFragment).commit();
        } else {
        authCodeLoginFragment = new AuthCodeLoginFragment();
        userLoginFragment = new UserLoginFragment();
        transaction.add(R.id.fl_main, authCodeLoginFragment, "mAuthCodeLoginFragment")
                .add(R.id.fl_main, userLoginFragment, "mUserLoginFragment")
                .hide(userLoginFragment)
                .commit();
        }
        // Records that the app has been started, whichever branch above ran.
        SharedPreferencesUtil.putBoolean("is_first_start", false, this);
    }

    /**
     * Both tags must match the ones used in initData. currentFragment starts null, so the first
     * switch always runs, and after that, asking for the fragment already shown does nothing. A
     * fresh transaction is opened each time because the one held in the field was committed in
     * initData.
     */
    public void switchFragment(String fromTag, String toTag) {
        Fragment from = fragmentManager.findFragmentByTag(fromTag);
        Fragment to = fragmentManager.findFragmentByTag(toTag);
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_main, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }

    }


    @OnClick({R.id.register, R.id.twoname})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register://注册
                startActivity(new Intent(DLoginActivity.this, DRegisterActivity.class));
                finish();
                break;
            case R.id.twoname:
                // currentTab 0 means the auth-code fragment is showing. A tap switches to the
                // password fragment and sets currentTab to 1, and the label texts swap so onename
                // names the visible mode and twoname offers the other.
                if (currentTab == 0) {
                    switchFragment("mAuthCodeLoginFragment", "mUserLoginFragment");
                    currentTab = 1;
                    mOneName.setText("账号密码登陆");
                    mTwoName.setText("手机快捷登录");
                } else {
                    switchFragment("mUserLoginFragment", "mAuthCodeLoginFragment");
                    currentTab = 0;
                    mOneName.setText("手机快捷登录");
                    mTwoName.setText("账号密码登陆");
                }
                break;
        }
    }
}
