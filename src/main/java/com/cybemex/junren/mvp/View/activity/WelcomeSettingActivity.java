/*
 * Shows and edits a doctor's welcome message. onCreate builds a WelcomePresenter, shows a loading
 * dialog and asks the presenter for the text that belongs to the doctor id initData reads from
 * shared preferences. onWelcomeLoaded then puts that text into the edit box. Tapping the title's
 * right text packs the id and the current text into a WzDoctorWelcomingModel for submitWelcome.
 * The result comes back through onIdLoaded, onError or onWarning, and each of them closes the
 * loading dialog. The switch image only flips its own picture and label.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDoctorWelcomingModel;
import com.cybemex.junren.mvp.View.callback.DoctorWelcomeCallback;
import com.cybemex.junren.mvp.presenter.WelcomePresenter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class WelcomeSettingActivity extends BaseActivity implements View.OnClickListener,DoctorWelcomeCallback{

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.welcome_text)
    EditText mWelcome;
    @BindView(R.id.update_text)
    TextView mUpTextView;
    @BindView(R.id.switch2)
    ImageView mIsOpen2;
    @BindView(R.id.textView2)
    TextView mIsText;
    private WelcomePresenter welcomePresenter;
    /**
     * Read from the "doctor_id" preference in initData and kept as a string; it is parsed to an
     * integer only when saving.
     */
    private String doctorId;

    /**
     * Display state of the switch, either 0 or 1, read and written only in onClick; the model
     * built on save does not carry it.
     */
    int switchState=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_setting;
    }

    @Override
    protected void initView() {
        mTitleName.setText("欢迎语设置");
        title_right_text.setText("保存");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    public void onWelcomeLoaded(WzDoctorWelcomingModel doctorWelcomingModel) {
        dismissLoading();
        if (doctorWelcomingModel != null && !"".equals(doctorWelcomingModel)){
            mWelcome.setText(doctorWelcomingModel.getWelcoming());
        }
    }

    @OnClick({R.id.iv_back, R.id.title_right_text, R.id.update_text, R.id.switch2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.title_right_text:
                WzDoctorWelcomingModel model = new WzDoctorWelcomingModel();
                // Integer.valueOf throws NumberFormatException when the stored id is null or not a
                // decimal integer, so saving depends on initData having found a numeric id.
                model.setDoctorid(Integer.valueOf(doctorId));
                model.setWelcoming(mWelcome.getText().toString());
                // The answer arrives in onIdLoaded, which closes this screen only when the
                // returned id is 1.
                welcomePresenter.submitWelcome(model);
                break;

            case R.id.update_text:
                // The edit box is made focusable and focused before the soft keyboard is forced
                // up, so that typed input goes into the welcome text.
                mWelcome.setFocusable(true);
                //获取焦点
                mWelcome.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;

            case R.id.switch2:
                // Example: the first press (state 0) shows the closed image with the "未开启" label
                // and moves to 1; the next press shows the open image with "已开启" and returns to 0.
                if (switchState==0) {
                    Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.wzd_rg_colse);
                    mIsText.setText("未开启");
                    mIsText.setTextColor(getResources().getColor(R.color.onlie_text_color));
                    mIsOpen2.setImageBitmap(bitmap2);
                    switchState=1;

                } else {
                    Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.wzd_rg_open);
                    mIsText.setText("已开启");
                    mIsText.setTextColor(getResources().getColor(R.color.scyf_color));
                    mIsOpen2.setImageBitmap(bitmap2);
                    switchState=0;

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        // A returned id of 1 counts as saved and closes the screen; any other id keeps the screen
        // and its text and shows a failure toast.
        if (id == 1) {
            finish();
        } else {
            showToast("保存失败");
        }
    }

    /**
     * Errors only close the loading dialog; warnings (a failed save) also show the message. The
     * screen stays open with its current text.
     */
    @Override
    public void onError(String error) {
        dismissLoading();
    }

    @Override
    public void onWarning(String warning) {
        dismissLoading();
        showToast(warning);
    }

    @Override
    protected void initData() {
        this.doctorId = SharedPreferencesUtil.getString("doctor_id",this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. The presenter is then created and registered before
        // loadWelcome, whose answer comes back through onWelcomeLoaded. The loading dialog opened
        // here is closed by whichever callback answers.
        super.onCreate(savedInstanceState);
        welcomePresenter = new WelcomePresenter(this);
        showLoading("正在加载...");
        setPresenter(welcomePresenter);
        welcomePresenter.loadWelcome(doctorId);
    }
}
