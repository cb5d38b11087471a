/*
 * Abstract base for the app's FragmentActivity screens. onCreate fixes the startup order: hide the
 * title bar, set the layout from getLayoutId, tint the status bar black, register with
 * ActivityCollector, bind the ButterKnife views, then call initData before initView, so both can
 * use the bound views. onDestroy detaches the presenter given to setPresenter and unregisters the
 * screen. The class also provides one reusable toast, a loading dialog, a check of the stored
 * doctor authentication status, and a getResources that always resets the configuration to its
 * defaults.
 */
package com.cybemex.junren.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.ActivityCollector;
import com.cybemex.junren.widget.LoadingDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.text.ParseException;

public abstract class BaseActivity extends FragmentActivity {

    private Toast toast;

    protected abstract int getLayoutId();

    // 初始化组件
    protected abstract void initView();

    protected abstract void initData() throws ParseException;

    private BasePresenter presenter;

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void showToast(String message) {

        // Cancelling the old toast before making a new one means quick repeated calls replace the
        // message instead of queuing several toasts.
        if (toast == null)
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        else {
            toast.cancel();
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public LoadingDialog loadingDialog;
    /**
     * Each call dismisses any dialog still showing before creating a new one and storing it in
     * loadingDialog. message must not be null.
     */
    public LoadingDialog showLoading(final CharSequence message) {
        dismissLoading();
        loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage(message.toString());
        loadingDialog.show();
        return loadingDialog;
    }
    public void dismissLoading(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public Resources getResources() {
        // Unlike the application class, this resets the configuration on every call, whatever the
        // current font scale.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    /**
     * 检查医生认证
     */
    public boolean checkDoctorAuthenticated(){
        // Stored status values are handled as follows: 3 passes, 4 and 2 each get their own
        // message, and any other value, such as 0 or 1, gets the not-yet-authenticated message.
        int status = SharedPreferencesUtil.getInt("doctor_authenticate",this);
        if(status == 4){
            showToast("资质认证未通过，请重新填写资料");
            return false;
        }else if(status == 2){
            showToast("资质认证中，认证通过后将解锁更多功能");
            return false;
        }else if(status != 3){
            showToast("您还未进行认证，请先进行资质认证");
            return false;
        }
            return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires the window feature to be requested before setContentView adds content,
        // so this call must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.black),false);
        ActivityCollector.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // A ParseException from initData is only printed, so initView still runs and the screen
        // opens.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initView();
        // 调整字体大小
        getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A presenter exists only if the subclass called setPresenter. Detaching it cancels its
        // pending subscriptions, so their results do not reach this destroyed screen.
        if (presenter != null) {
            presenter.detachView();
        }
        ActivityCollector.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the task's root screen back sends the whole task to the background instead of
                // finishing, and the event is consumed. On any other screen moveTaskToBack(false)
                // does nothing and super closes the screen as usual.
                if (moveTaskToBack(false)) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
