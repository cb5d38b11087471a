/*
 * Shows the signed-in doctor's card (name, verification state, round avatar) and a grid of entries
 * that open other screens. On every onStart, requestDoctorDetail asks the LoginPresenter for the
 * doctor's details. The presenter answers through onLoginLoaded, which parses the JSON payload
 * into a WzDoctorModel, stores a warning dosage and the model, and redraws the card. When the
 * server's update switch is 1, it then starts the Bugly or the Pgyer update flow, chosen by the
 * installed version code. Most grid clicks pass through MainActivity.checkAuthentication before
 * launching their activity. Because requestDoctorDetail dereferences the presenter created in
 * initData, initData has to have run before the first onStart.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.QrCodeModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.View.activity.AboutActivity;
import com.cybemex.junren.mvp.View.activity.ActivityWebViewActivity;
import com.cybemex.junren.mvp.View.activity.ArticleActivity;
import com.cybemex.junren.mvp.View.activity.AuthenticationActivity;
import com.cybemex.junren.mvp.View.activity.FeedBackActivity;
import com.cybemex.junren.mvp.View.activity.FollowupActivity;
import com.cybemex.junren.mvp.View.activity.GuideWebViewActivity;
import com.cybemex.junren.mvp.View.activity.InplaceMessActivity;
import com.cybemex.junren.mvp.View.activity.InvitePatientActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.NoticeListActivity;
import com.cybemex.junren.mvp.View.activity.PatientActivity;
import com.cybemex.junren.mvp.View.activity.PhotoAnagraphActivity;
import com.cybemex.junren.mvp.View.activity.PrescriptionTemplateActivity;
import com.cybemex.junren.mvp.View.activity.UpgradeActivity;
import com.cybemex.junren.mvp.View.callback.LoginErrorCallback;
import com.cybemex.junren.mvp.View.callback.QrCodeCallback;
import com.cybemex.junren.mvp.presenter.LoginPresenter;
import com.cybemex.junren.utils.AppInfoUtil;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.DoctorInfoSaver;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.UpgradeDialog;
import com.cybemex.junren.utils.FileHost;
import com.google.gson.Gson;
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

/**
 * Implements the presenter's callback interfaces, so the LoginPresenter built with this instance
 * reports doctor details and errors back here.
 */
public class TabClinicFragment extends BaseFragment implements View.OnClickListener, LoginErrorCallback,QrCodeCallback {
    /**
     * Reset to false in initData and set to true by the Bugly upgrade listener when it receives
     * upgrade info.
     */
    boolean upgradeNeeded;
    @BindView(R.id.invitation_person)
    LinearLayout mInvitationPerson;
    @BindView(R.id.line_prescriptionst)
    LinearLayout mLineprescriptionst;
    @BindView(R.id.prescription_template)
    LinearLayout mPrescriptiontemplate;
    @BindView(R.id.authentication)
    LinearLayout mAuthentication;
    @BindView(R.id.inplace_mess)
    LinearLayout mInplaceMess;
    @BindView(R.id.wjwz)
    LinearLayout mWjwz;
    @BindView(R.id.notive)
    LinearLayout mNotive;
    @BindView(R.id.clinic_name_tv)
    TextView mClinicNameTv;
    @BindView(R.id.authentication_tag_iv)
    ImageView mAuthenticationTagIv;
    @BindView(R.id.authentication_state_tv)
    TextView mAuthenticationStateTv;
    @BindView(R.id.authentication_remark_ll)
    LinearLayout mAuthenticationRemarkLl;
    @BindView(R.id.marked_words_tv)
    TextView mMarkedWordsTv;
    @BindView(R.id.doctor_icon_iv)
    ImageView mDoctorIconIv;
    @BindView(R.id.follow_up_ll)
    LinearLayout mFollowUpLl;
    @BindView(R.id.callservice_pic)
    ImageView mCallServicePic;
    @BindView(R.id.one_lin)
    LinearLayout mOneLin;
    @BindView(R.id.two_lin)
    LinearLayout mTwoLin;
    @BindView(R.id.three_lin)
    LinearLayout mThreeLin;
    @BindView(R.id.four_lin)
    LinearLayout mFourLin;
    /**
     * Created in initData and detached in onDestroy. Every doctor request in requestDoctorDetail
     * goes through it.
     */
    private LoginPresenter presenter;
    /**
     * Null until the first successful, non-empty load. It is replaced on every later load and read
     * by updateDoctorInfo and the update-switch check.
     */
    private WzDoctorModel doctorModel;
    /**
     * Rebuilt on each tap of the customer-service icon. It is kept in a field so the negative
     * button's listener can dismiss it.
     */
    private ConfirmDialog2 callServiceDialog;
    /**
     * Cast from getActivity in initData, so this fragment may only be hosted by MainActivity, or
     * the cast throws ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * Request code sent with the CALL_PHONE permission request. The grant result is delivered to
     * the host activity's permission callback.
     */
    public static final Integer REQUEST_CODE_CALL_PHONE = 10111;
    private long lastClickTime = 0;
    /**
     * Created only when Pgyer reports an available update. Once it is non-null, later doctor loads
     * skip registering the Pgyer check again.
     */
    private UpgradeDialog upgradeDialog;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        upgradeNeeded = false;
        // Assigned here rather than in onStart so that onLoginLoaded and onClick can call
        // MainActivity methods without casting each time.
        mainActivity = (MainActivity)getActivity();
        presenter = new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clinic;
    }

    /**
     * Handles the presenter's doctor-detail response. It parses the payload and stores it before
     * updating the UI. Only then does it decide on an update flow and ask MainActivity to reload
     * counseling.
     */
    @Override
    public void onLoginLoaded(DLoginModel model) {
        Log.i("TabClinicFragment", " Message : " + model.getMessage());
        Log.i("TabClinicFragment", " Code : " + model.getCode());
        // A response that is not marked successful is ignored here. Nothing is stored and the card
        // keeps its previous contents.
        if (model.getIssuccess()) {
            String jsonString = model.getObject();
            Gson gson = new Gson();
            // Gson yields null for a null or empty payload. That case is caught just below and
            // ends the method with a toast, before anything is saved.
            doctorModel = gson.fromJson(jsonString, WzDoctorModel.class);

            if (doctorModel == null){
                Toast.makeText(getContext(),"医生信息获取失败，请退出重新登录",Toast.LENGTH_SHORT).show();
                return;
            }
            // 顺便存储其他信息
            String heating_agent_warning = model.getMessage();
            if (heating_agent_warning!=null&&!"".equals(heating_agent_warning)){
                SharedPreferencesUtil.putInt("herb_warning_dosage",Integer.parseInt(heating_agent_warning),getContext());
            }else {
                SharedPreferencesUtil.putInt("herb_warning_dosage",0,getContext());
            }
            // Saved before the UI refresh, so other screens reading the stored doctor info see the
            // same data shown on this card.
            DoctorInfoSaver.save(doctorModel, getContext());
            updateDoctorInfo();

            // 请求Upgrade状态
            if (doctorModel.getUpdateswitch() != null && doctorModel.getUpdateswitch() == 1) {
                int currentVersion = AppInfoUtil.getVersionCode(getContext());
                // Version codes up to 13 use Bugly and higher ones use Pgyer. For example, code 13
                // goes to initBetaUpgrade while code 14 goes to initPgyerUpdate.
                if (currentVersion <= 13) {
                    // 使用Bugly来更新
                    initBetaUpgrade();
                    Bugly.init(getActivity(), "YOUR_BUGLY_APP_ID", false);
                } else {
                    // 否则使用蒲公英更新
                    if (upgradeDialog == null)
                        initPgyerUpdate();
                }
            }
            // Called only after the doctor data has been stored, so MainActivity reloads
            // counseling against the fresh doctor info.
            mainActivity.reloadCounseling();
        }
    }

    @Override
    public void onError(String errorString) {

    }

    @Override
    public void onCodeLoaded(QrCodeModel model) {

    }

    @Override
    public void onDoctorDetailFail(String errorString) {
        Log.i("TabClinicFragment", "getDoctorDetailFail :"+errorString);
    }


    /**
     * Requires doctorModel to be non-null and the views to be bound. The authenticate code selects
     * the card state: 1 (not verified) and 4 (rejected) show the remark row with a prompt. 2 (in
     * progress) hides the remark row and keeps the warning icon. 3 (verified) hides it and shows
     * the ok icon. Any other value leaves the verification views as they were.
     */
    private void updateDoctorInfo() {
        // 个人信息
        String name = doctorModel.getName() + "医生";
        mClinicNameTv.setText(name);

        //个人资质
        int rem = doctorModel.getAuthenticate();
        if (rem == 1) {
            mAuthenticationRemarkLl.setVisibility(View.VISIBLE);
            mMarkedWordsTv.setText("您还未认证，点此认证");
            mAuthenticationTagIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.gantanhao));
            mAuthenticationStateTv.setText("未认证");
        } else if (rem ==2) {
            mAuthenticationRemarkLl.setVisibility(View.GONE);
            mAuthenticationTagIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.gantanhao));
            mAuthenticationStateTv.setText("认证中");
        } else if (rem ==3){
            mAuthenticationRemarkLl.setVisibility(View.GONE);
            mAuthenticationTagIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.authentication_ok));
            mAuthenticationStateTv.setText("已认证");
        } else if (rem ==4){
            mAuthenticationRemarkLl.setVisibility(View.VISIBLE);
            mMarkedWordsTv.setText("认证未通过，点此修改资料");
            mAuthenticationTagIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.gantanhao));
            mAuthenticationStateTv.setText("未通过");
        }
        // Concatenates the prefix from FileHost.of with the stored photo path and adds no
        // separator. The photo value must therefore continue that prefix directly.
        String iconUrl = FileHost.of("http://img.clinic.example/") + doctorModel.getPhoto();
        // The home_user drawable shows until the image arrives. CircleImageTransform then renders
        // the avatar as a circle.
        Glide.with(getContext())
                .load(iconUrl)
                .centerCrop()
                .placeholder(getActivity().getResources().getDrawable(R.drawable.home_user))
                .transform(new BitmapTransformation[]{new CircleImageTransform(getContext())})
                .into(mDoctorIconIv);

    }


    public void requestDoctorDetail() {
        // 每个onStart()时候都重新请求一次医生信息
        String version = AppInfoUtil.getVersionName(getContext()) + "." +
                AppInfoUtil.getVersionCode(getContext());
        presenter.loadDoctor(SharedPreferencesUtil.getString("doctor_id",getContext()), AppInfoUtil.getPhoneModel(), AppInfoUtil.getSystemVersion(), version);
    }

    /**
     * ACTION_CALL dials immediately without a confirmation screen. If the permission is missing,
     * the request is raised and nothing is dialed, so the user has to tap again after granting.
     */
    public void callPhone(String phoneNumnber) {
        // 首先要校验是否具备打电话的权限
        boolean granted = checkPermission(Manifest.permission.CALL_PHONE, REQUEST_CODE_CALL_PHONE);
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.parse(phoneNumnber)));
            getActivity().startActivity(intent);
        }
    }

    /**
     * 校验权限，未授权时发起申请并返回false
     */
    public boolean checkPermission(String permission, int requestCode) {
        boolean granted = true;
        if (ContextCompat.checkSelfPermission(getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission}, requestCode);
            granted = false;
        }
        return granted;
    }


    /**
     * photo_pre is listed here without a bound field. Its click is still routed here by the
     * generated binding.
     */
    @OnClick({R.id.wjwz, R.id.notive, R.id.prescription_template, R.id.photo_pre, R.id.invitation_person,
            R.id.line_prescriptionst, R.id.inplace_mess, R.id.authentication, R.id.callservice_pic,
            R.id.follow_up_ll, R.id.one_lin, R.id.two_lin, R.id.three_lin, R.id.four_lin})
    @Override
    public void onClick(View v) {
        // The authentication, customer-service and four bottom-row entries open without the
        // checkAuthentication gate. Every other entry first needs checkAuthentication to return
        // true.
        switch (v.getId()) {
            case R.id.wjwz:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), ArticleActivity.class));
                break;
            case R.id.notive:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.follow_up_ll:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), FollowupActivity.class));
                break;
            case R.id.callservice_pic:
                // Opening the dialog does not dial by itself. The phone call is placed only from
                // the positive button, through callPhone and its permission check.
                callServiceDialog = new ConfirmDialog2(getActivity(), R.style.dialog, "确认拨打客服电话",
                        "取消", "确认", new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onPositive(Dialog dialog) {
                        //调取打电话界面
                        callPhone("13000000000");
                    }

                    @Override
                    public void onNegative(Dialog dialog) {
                        callServiceDialog.dismiss();
                    }
                });
                callServiceDialog.show();
                // Widens the dialog window to the full screen width after it has been shown.
                Window window = callServiceDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ScreenUtils.getScreenWidth(getActivity());
                window.setAttributes(params);
                break;
            case R.id.line_prescriptionst:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), PatientActivity.class));
                break;
            case R.id.prescription_template:

                if (mainActivity.checkAuthentication()) {
                    startActivity(new Intent(getActivity(), PrescriptionTemplateActivity.class));
                }
                break;
            case R.id.photo_pre:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), PhotoAnagraphActivity.class));
                break;
            case R.id.invitation_person:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), InvitePatientActivity.class));
                break;
            case R.id.inplace_mess:
                if (mainActivity.checkAuthentication())
                    startActivity(new Intent(getActivity(), InplaceMessActivity.class));
                break;
            case R.id.authentication:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                break;
            case R.id.one_lin:
                startActivity(new Intent(getActivity(), ActivityWebViewActivity.class));
                break;

            case R.id.two_lin:
                startActivity(new Intent(getActivity(), GuideWebViewActivity.class));
                break;

            case R.id.three_lin:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

            case R.id.four_lin:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
        }
    }

    /**
     * Detaches the presenter, so a response arriving after destruction is not delivered to this
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Reloads the doctor every time the fragment becomes visible. This keeps the card, the warning
     * dosage and the update check current.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestDoctorDetail();
    }

    /**
     * Registers a forced Pgyer update check. An available update opens a non-cancelable
     * UpgradeDialog, whose start button downloads the apk. The download listener then reports
     * progress into the dialog and installs the apk on success.
     */
    private void initPgyerUpdate() {
        // 使用pgyer更新
        PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder();
        // Forced prompting, no retry offer after a failure, and earlier downloaded apks are kept
        // rather than deleted before checking.
        builder.setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Log.d("pgyer", "there is no new version");
                        // Stores the same "isupdate" flag that the Bugly path writes when no
                        // upgrade strategy exists.
                        SharedPreferencesUtil.putString("isupdate","noupdate",getContext());
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新时回调此方法
                        Log.d("pgyer", "there is new version can update" +
                                "new versionCode is " + appBean.getVersionCode());
                        // The empty-string prefix turns the release note into text, so a null note
                        // is shown as "null".
                        upgradeDialog = new UpgradeDialog(getActivity(), R.style.dialogTransparent,
                                "" + appBean.getReleaseNote(), "立即更新", new UpgradeDialog.OnStartClickListener() {
                            @Override
                            public void onStart(Dialog dialog) {
                                // Switches the dialog into its downloading state before the
                                // download starts, so progress updates have somewhere to show.
                                upgradeDialog.setState(1);
                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                // 使用蒲公英提供的下载方法，这里是方法的参数是apk的下载地址
                            }
                        });
                        upgradeDialog.setCancelable(false);
                        upgradeDialog.show();
                        // Sets the activity window to 60% opacity and full screen width while the
                        // update dialog is up. Opacity goes back to 1.0 only in downloadFailed.
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 0.6f;
                        lp.width = ScreenUtils.getScreenWidth(getActivity());
                        getActivity().getWindow().setAttributes(lp);
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        Toast.makeText(getActivity(), "下载失败,请关闭App重新下载", Toast.LENGTH_SHORT).show();
                        // upgradeDialog stays non-null after dismissal, so later doctor loads
                        // still skip the Pgyer registration in onLoginLoaded.
                        upgradeDialog.dismiss();
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                        Log.e("pgyer", "download apk failed");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        Log.e("pgyer", "download apk failed");
                        Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                        upgradeDialog.dismiss();
                        // Hands the downloaded file's uri to Pgyer, which prompts the user to
                        // install it.
                        PgyUpdateManager.installApk(uri);
                        // 使用蒲公英提供的安装方法提示用户 安装apk
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        Log.e("pgyer", "update download apk progress" + integers);
                        // integers[0] is the progress value passed straight to the dialog. The
                        // null check covers progress reported before the dialog exists.
                        if (upgradeDialog != null)
                            upgradeDialog.setProgress(integers[0]);
                    }
                })
                .register();
    }

    /**
     * Configures Bugly's Beta upgrade module through its static fields. It checks on cold start
     * after a 1000 ms delay, stores downloads in the public Downloads directory, and allows the
     * upgrade prompt only in MainActivity. A custom listener replaces the default prompt with
     * UpgradeActivity.
     */
    private void initBetaUpgrade() {
        // 使用Bugly更新
        // 检查自动升级(升级数据初始化)
        /***** Beta高级设置 *****/
        /**
         * 是否检查升级
         */
        Beta.autoInit = true;

        /**
         * 是否每次冷启动时都检查升级
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 延迟初始化
         */
        Beta.initDelay = 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源;
         */
        Beta.largeIconId = R.drawable.notification_large_icon;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.drawable.notification_small_icon;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         */
        Beta.defaultBannerId = R.drawable.notification_small_icon;

        /**
         * 指定存储路径
         */
        Beta.storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 允许弹出dialog的Activity
         */
        Beta.showInterruptedStrategy = true;
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.autoDownloadOnWifi = true;

        /**
         * 通知监听
         */
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
                // A non-null upgradeInfo means an upgrade strategy exists. After 3000 ms,
                // UpgradeActivity is launched with the "outFlag" extra "no". Otherwise only the
                // "noupdate" flag is stored.
                if (upgradeInfo != null) {
                    upgradeNeeded = true;
                    Log.e("bugly", "需要更新,存在更新策略");
                    // new Handler() binds to the looper of the thread running onUpgrade, and the
                    // posted Runnable runs on that same thread.
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 调用更新Activity
                            Intent intent = new Intent();
                            intent.setClass(getActivity().getApplicationContext(), UpgradeActivity.class);
                            // NEW_TASK is set because the intent is built against the application
                            // context rather than an activity context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("outFlag", "no");
                            startActivity(intent);
                        }
                    }, 3000);
                } else {
                    Log.e("bugly", "不需要更新,没有更新策略");
                    SharedPreferencesUtil.putString("isupdate","noupdate",getContext());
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

            }

            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }
        };

    }
}
