/*
 * Shows the doctor's invitation card with photo, name, title and a QR code for one of the doctor's
 * hospitals, and shares a link to it through wxShareHelper. initData starts the hospital request,
 * and onResult takes the first hospital, asks qrCodePresenter for a code and builds shareUrl.
 * onCodeLoaded then displays the code and preloads it, which sets loadedImageUrl. Picking another
 * hospital in the popup repeats the QR request and rebuilds shareUrl. A share click does nothing
 * until loadedImageUrl is set; after that, a background thread downloads the doctor photo and
 * bitmapHandler passes it to wxShareHelper on the main thread.
 */
package com.cybemex.junren.mvp.View.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SelecHospitalListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.QrCodeModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.QrCodeCallback;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;
import com.cybemex.junren.mvp.presenter.QrCodePresenter;
import com.cybemex.junren.mvp.presenter.ServicePresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.FileUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.widget.TitleView;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.cybemex.junren.wxshare.WxShareListener;
import com.cybemex.junren.utils.FileHost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 邀请患者
 * 登录医生账号信息
 */

public class InvitePatientActivity extends BaseActivity implements SelecHospitalListAdapter.SelecHospitalItemClickListener, QrCodeCallback, ReturnNoteCallback {
    private static final String TAG = "InvitePatientActivity";
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.doctor_code_iv)
    ImageView mDoctorCodeIv;
    @BindView(R.id.doctor_icon_iv)
    ImageView mDoctorIconIv;
    @BindView(R.id.patient_name_tv)
    TextView mPatientNameTv;
    @BindView(R.id.position_name_tv)
    TextView mPositionNameTv;

    @BindView(R.id.share_code_tv)
    TextView mShareCodeTv;
    @BindView(R.id.select_type_hospital)
    LinearLayout mSelectTypeHospital;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.types)
    TextView HospitalText;

    /**
     * Holds the doctor photo that imageDownloadThread decodes from the photo URL, not the QR
     * image. It is written on the download thread before message 111 is sent, and bitmapHandler
     * reads it afterwards.
     */
    private Bitmap qrBitmap;

    /**
     * Set from the last onCodeLoaded that returned 200, and then shown and preloaded.
     */
    private String qrCodeUrl;

    /**
     * Relative photo path read in initData and appended to the image host by imageDownloadThread.
     */
    private String doctorPhotoPath;
    //    自己分享出去的网址
    private String shareUrl;
    /**
     * Set by the loadShareImage listener once the QR image has loaded. While it is null, both
     * share buttons only close the dialog.
     */
    private String loadedImageUrl;

    /**
     * The weixin button sets 1 and the pengyou button sets 2. bitmapHandler turns 1 into scene 0
     * for shareWebPage and any other value into scene 1.
     */
    private int shareTarget;        //分享目标

    /**
     * Holds the QrCodePresenter, and every createQrCode call goes through it. The hospital list
     * request goes through hospitalPresenter, which holds the ServicePresenter.
     */
    private QrCodePresenter qrCodePresenter;
    /**
     * The hospital popup that is currently open. onItemClick and the popup's own dismiss text
     * close it.
     */
    private PopupDialog popup;
    private ServicePresenter hospitalPresenter;
    /**
     * Stays null until onResult parses a successful result. setupHospitalList passes it to the
     * adapter as it is, and onItemClick indexes it by the clicked position.
     */
    private List<WzHospitalModel> hospitalList;
    private SelecHospitalListAdapter hospitalAdapter;
    private WxShareHelper wxShareHelper;

    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, registered in every onStart and unregistered in onDestroy.
        wxShareHelper = new WxShareHelper(this);

        // The callbacks only log, and cancel does nothing.
        wxShareHelper.setShareListener(new WxShareListener() {
            @Override
            public void onShareSuccess() {
                Log.d("abc", "分享成功");
            }

            @Override
            public void onShareFailed(String errorMsg) {
                Log.d("abc", "分享失败：--->" + errorMsg);
            }

            @Override
            public void onShareCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        wxShareHelper.unregister();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShareHelper.register();
        Log.d("abc", "我注册了。");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_patient;
    }

    @Override
    protected void initData() {
        // doctorId is used both for the hospital request and for every createQrCode call.
        doctorPhotoPath = SharedPreferencesUtil.getString("doctor_photo", this);
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        hospitalPresenter = new ServicePresenter(this);
        // The indicator stays up until onCodeLoaded or onError runs, or until onResult finds no
        // hospital to ask a QR code for.
        showLoading("加载中...");
        hospitalPresenter.loadDoctorHospitals(doctorId);
        qrCodePresenter = new QrCodePresenter(this);
    }

    @Override
    protected void initView() {
        // The title bar's left icon behaves like the system back action.
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitePatientActivity.this.onBackPressed();
            }
        });

        String path = FileHost.of("http://img.clinic.example/") + SharedPreferencesUtil.getString("doctor_photo", this);
        if (path != null && !"".equals(path)) {
            // Loads the doctor photo cropped to a circle by CircleImageTransform, with the default
            // doctor icon shown while it loads and on error.
            Glide.with(this)
                    .load(path)
                    .placeholder(getResources().getDrawable(R.drawable.sm_doctor_icon))
                    .error(getResources().getDrawable(R.drawable.sm_doctor_icon))
                    .bitmapTransform(new Transformation[]{new CircleImageTransform(this)}).into(mDoctorIconIv);
        }

        mPatientNameTv.setText(SharedPreferencesUtil.getString("doctor_name", this));

        // Codes 4, 1, 2, 3 and 5 each map to a title text. The default 0 used when nothing is
        // stored, or any other value, shows the "无" text.
        int doctorTitle = SharedPreferencesUtil.getInt("doctor_title", 0, this);
        if (doctorTitle == 4) {
            mPositionNameTv.setText("住院医师");
        } else if (doctorTitle == 1) {
            mPositionNameTv.setText("主治医师");
        } else if (doctorTitle == 2) {
            mPositionNameTv.setText("副主任医师");
        } else if (doctorTitle == 3) {
            mPositionNameTv.setText("主任医师");
        } else if (doctorTitle == 5) {
            mPositionNameTv.setText("医师");
        } else {
            mPositionNameTv.setText("无");
        }
    }

    /**
     * Hospital selector clicks open the popup, and clicks on the share text open the share dialog.
     */
    @OnClick({R.id.share_code_tv, R.id.select_type_hospital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_type_hospital:
                showHospitalPopup();
                break;
            case R.id.share_code_tv:
                showShareDialog();
                break;
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views and the share helper.
     */
    Handler bitmapHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Message 111 comes only from imageDownloadThread, right after qrBitmap is
                // assigned.
                case 111:
                    //对bitmap进行压缩
                    byte[] bytes = FileUtils.compressBitmap(qrBitmap, 32);
                    Log.d("bytesssss", "这是压缩后的大小：" + bytes.length);
                    Bitmap bmp = FileUtils.bytesToBitmap(bytes);

                    // shareTarget was set by the share dialog before the thread started. For
                    // example, weixin sets 1, which sends scene 0.
                    if (shareTarget == 1) {
                        wxShareHelper.shareWebPage(0, InvitePatientActivity.this, shareUrl, "扫描二维码，关注医生", "您好，我是" + SharedPreferencesUtil.getString("doctor_name", InvitePatientActivity.this) + "医生，点击链接，识别图中二维码后可与我进行在线问诊", bmp);
                    } else {
                        wxShareHelper.shareWebPage(1, InvitePatientActivity.this, shareUrl, "扫描二维码，关注医生", "您好，我是" + SharedPreferencesUtil.getString("doctor_name", InvitePatientActivity.this) + "医生，点击链接，识别图中二维码后可与我进行在线问诊", bmp);
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Used as a Runnable: each share click wraps this object in a new Thread, so run can execute
     * more than once. It opens the photo URL twice, first to decode qrBitmap and then to copy the
     * raw bytes to haha.gif in external storage.
     */
    Thread imageDownloadThread = new Thread(){
        public void run() {
            URL myFileUrl = null;
            InputStream is = null;
            InputStream is2 = null;
            FileOutputStream out = null;
            // Records that the share message went out, so an IOException later during the file
            // copy does not also show the failure toast.
            boolean sent = false;
            try {
                // Uses the same host plus path that initView uses for the displayed photo.
                myFileUrl = new URL(FileHost.of("http://img.clinic.example/")+doctorPhotoPath);
                is = myFileUrl.openStream();
                qrBitmap = BitmapFactory.decodeStream(is);

                // Sent before the file copy, so the share does not wait for the second download.
                bitmapHandler.sendEmptyMessage(111);
                sent = true;

                is.close();


                is2 = myFileUrl.openStream();

                File file=new File(Environment.getExternalStorageDirectory()+"/haha.gif");
                out=new FileOutputStream(file);
                int flag;
                // Copies one byte per read until read returns -1 at the end of the stream.
                while ((flag=is2.read())!=-1) {
                    out.write(flag);
                }
                out.close();


                is2.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                if (!sent) {
                    // A Toast has to be shown from the UI thread, so the failure message is posted
                    // there from this worker thread.
                    InvitePatientActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(InvitePatientActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } finally {
                // The finally block closes every stream, so one left open by an exception is
                // released; closeQuietly skips null ones and ignores close errors.
                closeQuietly(is);
                closeQuietly(is2);
                closeQuietly(out);
            }
        }
    };

    /**
     * Closes c if it is not null and discards any IOException, so cleanup never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onResult(ReturnModel result) {
        // Only a successful result whose first hospital has an id triggers a QR request. Otherwise
        // the loading indicator is dismissed and shareUrl stays unset.
        if (result.getIssuccess() == true) {
            Gson gson = new Gson();
            // Parses result.getObject() with Gson as a JSON list of WzHospitalModel, using a
            // TypeToken so the element type survives erasure.
            hospitalList = gson.fromJson(result.getObject(), new TypeToken<List<WzHospitalModel>>() {
            }.getType());
            if (hospitalList == null || hospitalList.isEmpty() || hospitalList.get(0).getId() == null) {
                dismissLoading();
                return;
            } else {
                // The first hospital's id is turned into a string by concatenation, so id 7 is
                // sent as "7".
                qrCodePresenter.createQrCode(doctorId, null, "" + hospitalList.get(0).getId());
                HospitalText.setText("" + hospitalList.get(0).getName());

                // A non-empty appid selects the wxwz share path. A null or empty one selects
                // wxwzs. onItemClick chooses the same way for every later choice.
                if (hospitalList.get(0).getAppid() != null && !"".equals(hospitalList.get(0).getAppid())) {
                    // For example, doctor id "12" and hospital id 7 give
                    // …/wxwz/doctor/doctorShare?doctorid=12&hospitalId=7.
                    shareUrl = "http://j.clinic.example/wxwz/doctor/doctorShare?doctorid=" + SharedPreferencesUtil.getString("doctor_id", this) + "&hospitalId=" + hospitalList.get(0).getId();
                    Log.d(TAG, "1:" + shareUrl.toString());
                } else {
                    shareUrl = "http://j.clinic.example/wxwzs/doctor/doctorShare?doctorid=" + SharedPreferencesUtil.getString("doctor_id", this) + "&hospitalId=" + hospitalList.get(0).getId();
                    Log.d(TAG, "2:" + shareUrl.toString());
                }

            }
        } else {
            // An unsuccessful result only removes the indicator, and hospitalList keeps its
            // earlier value.
            dismissLoading();
        }
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen with the two share choices
     * and a cancel button.
     */
    @SuppressLint("ResourceAsColor")
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.showshare, null);
        final Dialog shareDia = new Dialog(this, R.style.common_dialog);
        shareDia.setContentView(view);
        shareDia.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //朋友圈
                    case R.id.view_share_pengyou:
                        // shareTarget is written before the thread starts, and bitmapHandler reads
                        // it after the download.
                        shareTarget = 2;
                        if (loadedImageUrl != null) {
                            // Each click starts a fresh Thread around the same imageDownloadThread
                            // object.
                            new Thread(imageDownloadThread).start();
                        }
                        break;
                    case R.id.view_share_weixin:
                        shareTarget = 1;
                        if (loadedImageUrl != null) {
                            new Thread(imageDownloadThread).start();
                        }
                        break;
                    case R.id.share_cancel_btn:
                        shareDia.dismiss();
                        break;
                }
                // Every click closes the dialog after its case runs, including the two share
                // choices.
                shareDia.dismiss();
            }
        };
        ViewGroup viewShareWeChat = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup viewShareCircleOfFriends = (ViewGroup) view.findViewById(R.id.view_share_pengyou);
        Button shareCancelButton = (Button) view.findViewById(R.id.share_cancel_btn);
        shareCancelButton.setTextColor(getResources().getColor(R.color.colorLeftNormal));
        viewShareWeChat.setOnClickListener(onClickListener);
        viewShareCircleOfFriends.setOnClickListener(onClickListener);
        shareCancelButton.setOnClickListener(onClickListener);
        Window window = shareDia.getWindow();
        // Zero decor padding, together with MATCH_PARENT width and bottom gravity, makes the
        // dialog span the full bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onCodeLoaded(QrCodeModel result) {
        dismissLoading();
        if (result != null) {
            Log.i(TAG, " getQrCodeSuccess result: " + result.getResult());
            if (result.getResult() == 200) {
                qrCodeUrl = result.getUrl();
                Glide.with(this).load(qrCodeUrl).into(mDoctorCodeIv);
                // The preload is what sets loadedImageUrl, and without it the share buttons do
                // nothing.
                loadShareImage(qrCodeUrl);
            } else {
                Toast.makeText(this, "二维码获取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "二维码获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String failMsg) {
        dismissLoading();
        Toast.makeText(this, "二维码获取失败", Toast.LENGTH_SHORT).show();
        Log.i(TAG, " getQrCodeFail failMsg: " + failMsg);
    }

    @Override
    public void onHospitalListError(String Msg) {
        dismissLoading();
    }

    /**
     * 加载分享icon图片
     */
    public void loadShareImage(String url) {
        // Preloads the image without a target view. onResourceReady stores the URL that loaded,
        // onException only logs, and both return false so Glide keeps its default handling.
        Glide.with(this).load(url).listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String url,
                             Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadedImageUrl = url;
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                Log.w(TAG, "onException: ", e);
                Log.d(TAG, "onException: " + model);
                Log.d(TAG, "onException: " + target.getRequest().isRunning());
                return false;
            }
        }).preload();
    }

    /**
     * Dims the activity window to alpha 0.7 while the popup is open, and the dismiss listener sets
     * it back to 1.
     */
    private void showHospitalPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        final TextView mDismiss = (TextView) view.findViewById(R.id.pop_dismiss);
        final TextView text = (TextView) view.findViewById(R.id.text);
        // The extra text row in this shared layout is hidden for the hospital list.
        text.setVisibility(View.GONE);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        // A new list and adapter are built on every open, so the popup shows the current
        // hospitalList.
        setupHospitalList(view);
        WindowManager manager = this.getWindowManager();
        int height = manager.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        popup = new PopupDialog.Builder(InvitePatientActivity.this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = InvitePatientActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        InvitePatientActivity.this.getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true).setOutsideTouchable(true).setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, 2 * height / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Puts a vertical list into the popup, backed by hospitalList, with this activity as the item
     * click listener.
     */
    private void setupHospitalList(View view) {
        RecyclerView mListRv = (RecyclerView) view.findViewById(R.id.money_list);
        mListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hospitalAdapter = new SelecHospitalListAdapter(hospitalList);
        hospitalAdapter.setOnItemClickListener(this);
        mListRv.setAdapter(hospitalAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same hospitalList that was handed to the adapter.
        WzHospitalModel moneyModel = hospitalList.get(position);
        HospitalText.setText("" + moneyModel.getName());
        // Requests the QR code for the chosen hospital. No indicator is shown here, although
        // onCodeLoaded and onError still call dismissLoading.
        qrCodePresenter.createQrCode(doctorId, null, "" + moneyModel.getId());
        // As for the first hospital: a non-empty appid selects wxwz, otherwise wxwzs.
        shareUrl = "http://j.clinic.example/" + (moneyModel.getAppid() != null && !"".equals(moneyModel.getAppid()) ? "wxwz" : "wxwzs") + "/doctor/doctorShare?doctorid=" + SharedPreferencesUtil.getString("doctor_id", this) + "&hospitalId=" + moneyModel.getId();
        Log.d(TAG, shareUrl.toString());
        // Closing the popup also runs its dismiss listener, which restores the window alpha.
        popup.dismiss();

    }

}
