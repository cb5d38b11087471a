/*
 * Shows the signed-in doctor's profile on a tab and routes each menu tap to a screen, dialog or
 * update check. In onCreate the fragment builds a LoginPresenter, and each onStart asks it to load
 * the doctor along with device details; the answer arrives in onLoginLoaded, which fills the views
 * through showDoctorInfo. The ServicePresenter made in initData loads the doctor's hospital list
 * on the account tap. onResult parses that list into the hospitals field and shows it in a bottom
 * popup, and onItemClick then reads the same field by position. The about dialog checks for
 * updates through Bugly Beta or PgyUpdateManager, depending on the installed version code. Logout
 * goes through IMHelper and then returns to the login screen.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SelecHospitalListAdapter;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.EditDataActivity;
import com.cybemex.junren.mvp.View.activity.InquisitionConsultationActivity;
import com.cybemex.junren.mvp.View.activity.InquisitionQuestionnaireActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.MineAccountActivity;
import com.cybemex.junren.mvp.View.activity.ModifyPasswordActivity;
import com.cybemex.junren.mvp.View.activity.StatusActivity;
import com.cybemex.junren.mvp.View.activity.UpgradeActivity;
import com.cybemex.junren.mvp.View.activity.WelcomeSettingActivity;
import com.cybemex.junren.mvp.View.callback.LoginErrorCallback;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;
import com.cybemex.junren.mvp.presenter.LoginPresenter;
import com.cybemex.junren.mvp.presenter.ServicePresenter;
import com.cybemex.junren.utils.AlertDialog2;
import com.cybemex.junren.utils.AppInfoUtil;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.IMHelper;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.UpgradeDialog;
import com.cybemex.junren.utils.FileHost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.util.List;

/**
 * Both presenters and the hospital adapter are handed this fragment as their listener, so every
 * result and click they produce comes back through the overridden methods below.
 */
public class TabMineFragment extends BaseFragment implements SelecHospitalListAdapter.SelecHospitalItemClickListener, LoginErrorCallback,ReturnNoteCallback {
    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.keshi)
    TextView mKeshi;
    @BindView(R.id.edit_data)
    RelativeLayout mEditdata;
    @BindView(R.id.Inquisition_Consultation)
    LinearLayout mInquisitionConsultation;
    @BindView(R.id.custom_wzd_setting)
    LinearLayout mCustomWzdSeting;
    @BindView(R.id.if_automation_send_wzd_tv)
    TextView if_automation_send_wzd_tv;
    @BindView(R.id.voice_setting)
    LinearLayout mVoicesetting;
    @BindView(R.id.mine_account_rl)
    LinearLayout mMineAccount;
    @BindView(R.id.edit_pwd)
    LinearLayout mEditpwd;
    @BindView(R.id.contact)
    LinearLayout mContact;
    @BindView(R.id.about)
    LinearLayout mAbout;
    @BindView(R.id.changestate)
    RelativeLayout mChangestate;
    @BindView(R.id.login_out_button)
    Button mLoginOutButton;
    @BindView(R.id.parent)
    LinearLayout mParent;
    /**
     * Null until the first hospital popup is built. The popup's dismiss button and onItemClick
     * both close it through this field.
     */
    private PopupDialog hospitalPopup;
    /**
     * Set in initData by casting the host activity, so this fragment only works inside
     * MainActivity; any other host throws ClassCastException there.
     */
    private MainActivity mainActivity;
    private ServicePresenter accountPresenter;
    /**
     * Replaced on each successful onResult. It is the same list given to the adapter, so adapter
     * positions index straight into it.
     */
    private List<WzHospitalModel> hospitals;
    private SelecHospitalListAdapter hospitalAdapter;
    private String photoUrl;
    private String doctorName;
    private String department;
    /**
     * A null title from the server is stored as 0, which shows as "无".
     */
    private Integer title;
    /**
     * Created in onCreate because onStart, which always runs after onCreate, calls it straight
     * away.
     */
    private LoginPresenter appInfoPresenter;
    /**
     * The doctor parsed by the last successful onLoginLoaded.
     */
    private WzDoctorModel doctor;
    /**
     * Shared by the contact and logout dialogs. Each negative button dismisses whatever dialog
     * this field holds when it is tapped, which is the one most recently created.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Read from preferences on the about tap and only logged.
     */
    private String updateStatus;
    /**
     * Request code passed to requestPermissions when the CALL_PHONE permission is asked for.
     */
    public static final Integer PERMISSION_CALL_PHONE = 10111;
    /**
     * Created in onUpdateAvailable and used afterwards by the download callbacks. Only
     * onProgressUpdate checks it for null.
     */
    private UpgradeDialog updateDialog;


    /**
     * 弹框中的医院列表
     *
     * @param hospitals
     * @param view
     */
    private void setupHospitalList(View view, List<WzHospitalModel> hospitals) {
        // The RecyclerView inside the inflated popup layout, laid out as a vertical, non-reversed
        // list.
        RecyclerView moneyList = (RecyclerView) view.findViewById(R.id.money_list);
        moneyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        hospitalAdapter = new SelecHospitalListAdapter(hospitals);
        // Taps on a row come back to onItemClick with the adapter position.
        hospitalAdapter.setOnItemClickListener(this);
        moneyList.setAdapter(hospitalAdapter);

    }


    private void showHospitalPopup(final List<WzHospitalModel> hospitals) {
        // Inflated with no parent because the popup window hosts the view itself.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.diagnosis_money_pop, null);
        TextView dismiss = (TextView) contentView.findViewById(R.id.pop_dismiss);
        TextView text = (TextView) contentView.findViewById(R.id.text);

        // The text view from the shared layout is hidden, so only the dismiss control and the list
        // show.
        text.setVisibility(View.GONE);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hospitalPopup != null) {
                    hospitalPopup.dismiss();
                }
            }
        });

        setupHospitalList(contentView, hospitals);

        // Screen height in pixels. The popup gets windowH * 2 / 4 with integer division, so 1921
        // gives 3842 / 4 = 960 px, about half the screen.
        int windowH = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // Dims the whole activity to alpha 0.7 while the popup is open. The dismiss listener below
        // sets it back to 1, so every way of closing the popup undoes the dimming.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);

        // The builder chain ends in showAtLocation, whose return value becomes hospitalPopup. The
        // popup is anchored to the bottom centre of mParent, full width, and closes on an outside
        // touch.
        hospitalPopup = new PopupDialog.Builder(getActivity())
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, windowH * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The logout label is set in code rather than read from the layout.
        mLoginOutButton.setText("退出登录");
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) getActivity();
        // Created here and detached in onDestroy, which checks for null in case this never ran.
        accountPresenter = new ServicePresenter(this);
    }

    /**
     * 弹框中点击跳转到账户信息
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter built over this same list, so it is always in range
        // for the list last shown.
        WzHospitalModel wzHospitalModel = hospitals.get(position);
        Intent intent = new Intent(getActivity(),MineAccountActivity.class);
        intent.putExtra("wzHospitalModel", wzHospitalModel);
        startActivity(intent);
        // Closing the popup also runs its dismiss listener, which restores the activity alpha.
        hospitalPopup.dismiss();
    }

    /**
     * 账户的医院列表返回，弹框显示
     *
     * @param model
     */
    @Override
    public void onResult(ReturnModel model) {
        mainActivity.dismissLoading();
        if (model.getIssuccess()) {
            // getObject holds a JSON array string; an array of two hospital objects becomes a
            // two-element list. When the success flag is false, nothing is shown and no message
            // appears.
            hospitals = new Gson().fromJson(model.getObject(),
                    new TypeToken<List<WzHospitalModel>>() {
                    }.getType());
            showHospitalPopup(hospitals);
        }
    }

    /**
     * 医生信息返回，显示医生信息
     *
     * @param model
     */
    @Override
    public void onLoginLoaded(DLoginModel model) {
        if (model.getIssuccess()) {
            String doctorString = model.getObject();
            // Gson returns null when the JSON string is null, and that case lands in the toast
            // asking the doctor to log in again.
            doctor = new Gson().fromJson(doctorString, WzDoctorModel.class);
            if (doctor == null) {
                Toast.makeText(getContext(), "医生信息获取失败，请退出重新登录", Toast.LENGTH_SHORT).show();
            } else {

                // A null flag counts as 0. Only exactly 1 shows auto-send as on, so 0, 2 or null
                // all read as off.
                int sendask = doctor.getSendask() == null ? 0 : doctor.getSendask();
                if (sendask == 1) {
                    if_automation_send_wzd_tv.setText("已开启自动发送");
                } else {
                    if_automation_send_wzd_tv.setText("未开启自动发送");
                }

                showDoctorInfo(doctor);
            }

        }

    }

    /**
     * Left empty. The load started in onStart shows no loading indicator, so there is nothing to
     * hide here.
     */
    @Override
    public void onDoctorDetailFail(String errorMessage) {

    }

    @Override
    public void onHospitalListError(String errorMessage) {
        // Hides the indicator shown by the account tap. The error itself is only logged.
        mainActivity.dismissLoading();
        Log.d("ydy", "这是：" + errorMessage);
    }

    /**
     * 显示医生信息
     *
     * @param doctor
     */
    public void showDoctorInfo(WzDoctorModel doctor) {
        photoUrl = doctor.getPhoto();
        doctorName = doctor.getName();
        department = doctor.getDname();
        // Maps title codes to rank labels: 1 attending, 2 associate chief, 3 chief, 4 resident, 5
        // physician. Any other value, including a null stored as 0, shows "无". For example, 3
        // shows "主任医师".
        title = doctor.getTitle() == null ? 0 : doctor.getTitle();
        if (title == 4) {
            mTitle.setText("住院医师");
        } else if (title == 1) {
            mTitle.setText("主治医师");
        } else if (title == 2) {
            mTitle.setText("副主任医师");
        } else if (title == 3) {
            mTitle.setText("主任医师");
        }else if (title == 5) {
            mTitle.setText("医师");
        }else {
            mTitle.setText("无");
        }
        // A null photo path leaves whatever image the view already holds.
        if (photoUrl != null) {
            // The stored photo value is a path relative to the image host, so it is appended to
            // the base returned by FileHost.of.
            String photo = FileHost.of("http://img.clinic.example/") + photoUrl;
            // Glide shows the placeholder until the image loads, then centre-crops it and applies
            // the circle transform before putting it in mPhoto.
            Glide.with(getContext())
                    .load(photo)
                    .centerCrop()
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.home_user))
                    .transform(new BitmapTransformation[]{new CircleImageTransform(getContext())})
                    .into(mPhoto);

        }
        if (doctorName != null) {
            // The name is shown with the suffix "医生" appended, so a stored name X reads as "X医生".
            mName.setText(doctorName + "医生");
        }

        if (department != null) {
            // Concatenating with "" turns the department value into a String for setText.
            mKeshi.setText("" + department);

        }
    }

    /**
     * 打电话
     *
     * @param phoneNumber
     */
    public void callPhone(String phoneNumber) {
        // Only when the permission is already granted does this place the call. Otherwise
        // checkPermission starts a request, and nothing in this method dials once it is granted.
        if (checkPermission(Manifest.permission.CALL_PHONE, PERMISSION_CALL_PHONE)) {
            // ACTION_CALL dials at once without opening the dialer, which is why CALL_PHONE must
            // be granted first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.parse(phoneNumber)));
            getActivity().startActivity(intent);
        }

    }

    /**
     * Returns true only if the permission was already granted. The request is asynchronous, so it
     * returns false even if the user grants it a moment later.
     */
    public boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the host activity, so the result is delivered to that
            // activity's permission callback with this request code.
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * ButterKnife routes taps on all ten listed views into this one method, which then branches on
     * the view id.
     */
    @OnClick({R.id.edit_data, R.id.Inquisition_Consultation, R.id.custom_wzd_setting, R.id.voice_setting, R.id.mine_account_rl, R.id.edit_pwd, R.id.contact, R.id.about, R.id.changestate, R.id.login_out_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_data://修改资料
                // Profile editing, consultation settings, questionnaire, account and status all
                // open only after the authentication check on MainActivity passes. Voice settings,
                // password change, contact, about and logout skip that check.
                if (mainActivity.checkDoctorAuthenticated()) {
                    startActivity(new Intent(getActivity(), EditDataActivity.class));
                }
                break;
            case R.id.Inquisition_Consultation://问诊咨询
                if (mainActivity.checkDoctorAuthenticated()) {
                    startActivity(new Intent(getActivity(), InquisitionConsultationActivity.class));
                }
                break;
            case R.id.custom_wzd_setting://自定义设置
                if (mainActivity.checkDoctorAuthenticated()) {
                    startActivity(new Intent(getActivity(), InquisitionQuestionnaireActivity.class));
                }
                break;

            case R.id.voice_setting:    //语音设置
                startActivity(new Intent(getActivity(), WelcomeSettingActivity.class));
                break;

            case R.id.mine_account_rl:   //账户信息
                if (mainActivity.checkDoctorAuthenticated()) {
                    // This loading indicator is cleared in onResult whatever the success
                    // flag is.
                    mainActivity.showLoading("正在加载...");
                    accountPresenter.loadDoctorHospitals(SharedPreferencesUtil.getString("doctor_id", getContext()));
                }
                break;

            case R.id.edit_pwd:             //修改密码
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
                break;

            case R.id.changestate:         //看诊状态
                if (mainActivity.checkDoctorAuthenticated()) {
                    startActivity(new Intent(getActivity(), StatusActivity.class));
                }
                break;

            case R.id.contact:                  //客服电话
                // A new dialog replaces the field on every tap, and the negative button reads the
                // field, so it closes this newest dialog.
                confirmDialog = new ConfirmDialog2(getActivity(),
                        R.style.dialog, "确认拨打客服电话", "取消", "确认", new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onPositive(Dialog dialog) {
                        // The positive button does not dismiss the dialog itself; it only starts
                        // the call attempt.
                        callPhone("13800000000");
                    }

                    @Override
                    public void onNegative(Dialog dialog) {
                        confirmDialog.dismiss();
                    }
                });
                // The dialog is shown before its width is set, because its window attributes are
                // read and changed only after show. The width is then stretched to the full screen
                // width.
                confirmDialog.show();
                Window window=confirmDialog.getWindow();
                WindowManager.LayoutParams lp=window.getAttributes();
                lp.width= ScreenUtils.getScreenWidth(getActivity());
                window.setAttributes(lp);
                break;

            case R.id.about:    //关于我们
                // The flag written by the update check is read here for logging only. It does not
                // affect which check runs.
                updateStatus = SharedPreferencesUtil.getString("isupdate", getContext());
                Log.e("bugly", "这是新的：" + updateStatus);

                int versionCode = AppInfoUtil.getVersionCode(getActivity());
                String versionName = AppInfoUtil.getVersionName(getActivity());
                // The dialog body shows the version as name and code joined by a dot, so name 1.2
                // with code 12 reads "V：1.2.12".
                new AlertDialog2(getActivity(),
                        R.style.dialog, "V：" + versionName + "." + versionCode, "当前版本", "检测更新",
                        true, new AlertDialog2.AlertListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean show) {
                        mainActivity.showLoading("正在检测...");
                        // Version codes up to 12 use the Bugly Beta check, and higher codes use
                        // PgyUpdateManager. Code 12 takes the Beta path and 13 takes the other.
                        if (AppInfoUtil.getVersionCode(getContext()) <= 12) {
                            // initBetaUpgrade sets the static Beta options and listeners before
                            // Bugly.init runs, so they are in place when init starts.
                            initBetaUpgrade();
                            Bugly.init(getActivity(), "YOUR_BUGLY_APP_ID", false);
                        } else {
                            checkPgyerUpdate();
                        }
                    }
                }).setTitle("当前版本").show();
                break;

            case R.id.login_out_button:                         //退出登录
                confirmDialog = new ConfirmDialog2(getActivity(),
                        R.style.dialog, "确认退出吗", "取消", "确认退出", new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onPositive(Dialog dialog) {

                        // logout shows its own progress dialog. On success it finishes
                        // MainActivity, and any dialogs close with it.
                        logout();
                    }

                    @Override
                    public void onNegative(Dialog dialog) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                Window window2 = confirmDialog.getWindow();
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                lp2.width = ScreenUtils.getScreenWidth(getActivity());
                window2.setAttributes(lp2);
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Blocks outside-touch cancel so the doctor cannot dismiss it while the logout request is
        // running.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The callbacks below may arrive off the main thread, so each one moves its UI work onto
        // it with runOnUiThread.
        IMHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // finish() only schedules the activity's end, so getActivity() is still
                        // usable for the startActivity that opens the login screen.
                        pd.dismiss();

                        ((MainActivity) getActivity()).finish();
                        startActivity(new Intent(getActivity(), DLoginActivity.class));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // On failure the doctor stays signed in on this screen, and a generic failure
                // toast is shown.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.operation_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    //检测更新
    private void initBetaUpgrade() {
        //初始化开关
        Beta.autoInit = true;
        Beta.checkUpgrade();
        // Delays Beta's start by 1000 ms once it initialises.
        Beta.initDelay = 1000;
        //通知栏大图标
        Beta.largeIconId = R.drawable.notification_large_icon;
        //通知栏小图标
        Beta.smallIconId = R.drawable.notification_small_icon;
        //banner默认图
        Beta.defaultBannerId = R.drawable.notification_small_icon;
        //下载地址
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Downloaded upgrade packages go to the shared public Downloads folder.
        Beta.showInterruptedStrategy = true;
        // Beta's own upgrade prompts may appear only on MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.autoDownloadOnWifi = true;
        //设置弹窗监听
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(final int i, final UpgradeInfo info, final boolean b, boolean b1) {
                Log.d("Upyyyy", "这是我想要看到的东西：" + info);
                mainActivity.dismissLoading();
                if (info != null) {
                    Toast.makeText(getActivity(), "需要更新，请等待", Toast.LENGTH_SHORT).show();
                    // Opens UpgradeActivity 3000 ms after the toast, passing outFlag "yes". The
                    // intent is addressed through the application context and carries
                    // FLAG_ACTIVITY_NEW_TASK.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity().getApplicationContext(), UpgradeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("outFlag", "yes");
                            startActivity(intent);
                        }
                    }, 3000);
                } else {
                    Log.d("Upyyyy", "我进来了这里");
                    mainActivity.dismissLoading();
                    Toast.makeText(getActivity(), "当前为最高版本", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                // Beta may report "no version" here as well as in onUpgrade, and both paths
                // dismiss the indicator and show the same toast.
                mainActivity.dismissLoading();
                Toast.makeText(getActivity(), "当前为最高版本", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgrading(boolean b) {
            }

            @Override
            public void onDownloadCompleted(boolean b) {
            }
        };
    }

    private void checkPgyerUpdate() {//蒲公英检查更新
        // Forces the prompt, turns off retry after a failed download and deletes earlier APKs
        // before checking. The check begins when register() is called at the end of the chain.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Log.d("pgyer", "there is no new version");
                        // Stores the "noupdate" flag; the answer ends the "正在检测..." notice.
                        SharedPreferencesUtil.putString("isupdate", "noupdate", getContext());
                        mainActivity.dismissLoading();
                        Toast.makeText(getActivity(), "当前为最新版本", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新回调此方法
                        Log.d("pgyer", "there is new version can update" + "new versionCode is " + appBean.getVersionCode());
                        // The dialog shows the release note. Its button moves the dialog to state
                        // 1 and starts downloading from the bean's URL.
                        updateDialog = new UpgradeDialog(getActivity(),
                                R.style.dialogTransparent, "" + appBean.getReleaseNote(), "立即更新", new UpgradeDialog.OnStartClickListener() {
                            @Override
                            public void onStart(Dialog dialog) {
                                updateDialog.setState(1);
                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                            }

                        });
                        // The back key, counting only its first event, closes the update dialog,
                        // hides the checking indicator and restores the activity's alpha and
                        // width. It returns false so the key is still handled normally afterwards.
                        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                    updateDialog.dismiss();
                                    mainActivity.dismissLoading();
                                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                                    lp.alpha = 1.0f;
                                    lp.width = ScreenUtils.getScreenWidth(getActivity());
                                    getActivity().getWindow().setAttributes(lp);
                                }
                                return false;
                            }
                        });
                        // The checking indicator is left up on this path. The back-key handler
                        // above is the code here that hides it.
                        updateDialog.show();

                        // Dims the activity to 0.6 behind the update dialog and sets its width to
                        // the full screen width.
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 0.6f;
                        lp.width = ScreenUtils.getScreenWidth(getActivity());
                        getActivity().getWindow().setAttributes(lp);
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                        mainActivity.dismissLoading();
                        Toast.makeText(getActivity(), "检测更新失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        Toast.makeText(getActivity(), "下载失败,请关闭App重新下载", Toast.LENGTH_SHORT).show();
                        // Closes the update dialog and sets the activity alpha back to 1 after the
                        // failure toast.
                        updateDialog.dismiss();
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                        Log.e("pgyer", "download apk failed");

                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        Log.e("pgyer", "download apk failed");
                        Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                        // The dialog is closed before the downloaded APK is handed to the
                        // installer through the returned URI.
                        updateDialog.dismiss();
                        PgyUpdateManager.installApk(uri);  // 使用蒲公英提供的安装方法安装apk
                    }

                    @Override
                    public void onProgressUpdate(Integer... value) {
                        Log.e("pgyer", "update download apk progress" + value);
                        if (updateDialog != null) {
                            // Only the first progress value is passed to the dialog.
                            updateDialog.setProgress(value[0]);
                        }
                    }
                })
                .register();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInfoPresenter = new LoginPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached, each behind a null check in case it was never created.
        if (appInfoPresenter != null) {
            appInfoPresenter.detachView();
        }
        if (accountPresenter != null) {
            accountPresenter.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String versionName = AppInfoUtil.getVersionName(getContext());
        // The version string is sent as name, a dot and code, so 1.2 with code 12 becomes
        // "1.2.12". It goes along with the stored doctor id, phone model and OS version.
        String versionCode = AppInfoUtil.getVersionCode(getContext()) + "";
        String version = versionName + "." + versionCode;
        // Runs on every onStart, so the profile is fetched again each time the fragment becomes
        // visible.
        appInfoPresenter.loadDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), AppInfoUtil.getPhoneModel(), AppInfoUtil.getSystemVersion(), version);
    }
}
