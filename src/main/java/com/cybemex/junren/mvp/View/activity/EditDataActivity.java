/*
 * Shows the logged-in doctor's profile and lets the user phone one of the doctor's hospitals. On
 * creation it asks LoginPresenter for the doctor whose id is kept in shared preferences. The
 * answer comes back through onLoginLoaded, which parses the JSON and fills the name, title,
 * department, tags, note and photo. Tapping the call icon asks ServicePresenter for the doctor's
 * hospitals, and onResult parses them into hospitalList and opens a bottom popup listing them.
 * Picking a row opens a confirm dialog, and confirming dials that hospital's hotline once
 * CALL_PHONE is granted.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ActivityDepartmentSelectAdapter;
import com.cybemex.junren.adapter.SelecHospitalListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.LoginErrorCallback;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;
import com.cybemex.junren.mvp.presenter.LoginPresenter;
import com.cybemex.junren.mvp.presenter.ServicePresenter;
import com.cybemex.junren.utils.AppInfoUtil;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.flowlayout.FlowTagLayout;
import com.cybemex.junren.utils.FileHost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

public class EditDataActivity extends BaseActivity implements View.OnClickListener, SelecHospitalListAdapter.SelecHospitalItemClickListener, LoginErrorCallback,ReturnNoteCallback {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.islook)
    Button mIslook;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sc_list)
    FlowTagLayout mScList;
    @BindView(R.id.note)
    TextView mNote;
    @BindView(R.id.office_name)
    TextView mOfficeName;
    @BindView(R.id.pic_title)
    ImageView mPic;
    @BindView(R.id.call)
    ImageView mCall;
    @BindView(R.id.parent)
    LinearLayout mParent;

    /**
     * Feeds the multi-select tag layout with the doctor's symptom tags.
     */
    private ActivityDepartmentSelectAdapter tagAdapter;
    private LoginPresenter doctorPresenter;
    /**
     * Last doctor parsed in onLoginLoaded; null until then or when parsing yields nothing.
     */
    private WzDoctorModel doctor;
    /**
     * The hospital popup most recently built; each call of showHospitalPopup replaces it.
     */
    private PopupDialog popupDialog;
    private ServicePresenter callPresenter;
    private ConfirmDialog2 confirmDialog;
    /**
     * Set in onResult and read by onItemClick; adapter positions index into this same list, so it
     * must not change while the popup is open.
     */
    private List<WzHospitalModel> hospitalList;
    private SelecHospitalListAdapter hospitalAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editdata;
    }

    @Override
    protected void initData() {
        // Passing the activity lets each presenter report back through the callback interfaces it
        // implements: onLoginLoaded and onDoctorDetailFail for the doctor, onResult for the
        // hospitals.
        doctorPresenter = new LoginPresenter(this);
        callPresenter = new ServicePresenter(this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("编辑资料");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        tagAdapter = new ActivityDepartmentSelectAdapter(this);
        // Multi mode lets several tags appear checked at once.
        mScList.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        mScList.setAdapter(tagAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDoctorDetailFail(String msg) {
        dismissLoading();
        android.util.Log.d("dev", "这是：" + msg.toString());
    }

    @Override
    public void onHospitalListError(String message) {

    }

    @Override
    public void onLoginLoaded(DLoginModel login) {
        Log.i("EditDataActivity", " Message : " + login.getMessage());
        Log.i("EditDataActivity", " Code : " + login.getCode());
        // When the request did not succeed nothing on screen changes and no message is shown.
        boolean is = login.getIssuccess();
        if (is) {
            String obj = login.getObject();
            // Gson returns null for a null or empty JSON string, and the next check turns that
            // into a toast asking the user to sign in again.
            doctor = new Gson().fromJson(obj, WzDoctorModel.class);
            if (doctor == null) {
                Toast.makeText(this,"医生信息获取失败，请退出重新登录",Toast.LENGTH_SHORT).show();
            } else {
                mName.setText(doctor.getName()+"");
                // Numeric title codes 1 to 5 each pick a fixed label; e.g. code 2 fails the first
                // two tests and sets the third label, while any other code, including 0, shows the
                // placeholder "无".
                if (doctor.getTitle() == 4) {
                    mTitle.setText("住院医师");
                } else if (doctor.getTitle() == 1) {
                    mTitle.setText("主治医师");
                } else if (doctor.getTitle() == 2) {
                    mTitle.setText("副主任医师");
                } else if (doctor.getTitle() == 3) {
                    mTitle.setText("主任医师");
                }else if (doctor.getTitle() == 5){
                    mTitle.setText("医师");
                } else {
                    mTitle.setText("无");
                }
                mOfficeName.setText("擅长科室:"+doctor.getDname());
                tagAdapter.addSymptoms(doctor.getDoctorSymptoms());
                mNote.setText(doctor.getNote()+"");
                // The photo field is a path appended to the image host prefix.
                String url = FileHost.of("http://img.photos.example/") + doctor.getPhoto();
                // Glide crops the image to fill the view, clips it to a circle and shows the
                // default user icon until loading finishes.
                Glide.with(this).load(url).centerCrop().placeholder(getResources().getDrawable(R.drawable.home_user))
                        .transform(new BitmapTransformation[]{new CircleImageTransform(this)})
                        .into(mPic);
            }
        }

    }

    @Override
    @OnClick({R.id.iv_back, R.id.islook, R.id.call})
    public void onClick(View v) {
        switch (v.getId()) {
            // The call icon only starts the hospital request; the popup opens later in onResult
            // when the list arrives.
            case R.id.call:
                 callPresenter.loadDoctorHospitals(SharedPreferencesUtil.getString("doctor_id", EditDataActivity.this));
                break;
            case R.id.islook:
                //编辑更多资料
                startActivity(new Intent(EditDataActivity.this, MyDataActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a popup from the diagnosis_money_pop layout, hides its text row and turns pop_dismiss
     * into a close button, then fills its list with the given hospitals.
     */
    private void showHospitalPopup(List<WzHospitalModel> hospitals) {

        View view = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView pophos = (TextView) view.findViewById(R.id.pop_dismiss);
        ((TextView) view.findViewById(R.id.text)).setVisibility(View.GONE);
        pophos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EditDataActivity.this.popupDialog != null)
                    EditDataActivity.this.popupDialog.dismiss();
            }
        });

        setupHospitalList(view, hospitals);

        // Popup height is half the display height, e.g. 1920 px gives 1920 * 2 / 4 = 960 px.
        int height = EditDataActivity.this.getWindowManager().getDefaultDisplay()
                .getHeight();
        WindowManager.LayoutParams params = EditDataActivity.this.getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity, so closing it by button or by an outside touch undoes the dimming.
        params.alpha = 0.7F;
        EditDataActivity.this.getWindow().setAttributes(params);
        popupDialog = new com.cybemex.junren.utils.PopupDialog.Builder(EditDataActivity.this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = EditDataActivity.this.getWindow().getAttributes();
                        params.alpha = 1.0F;
                        EditDataActivity.this.getWindow().setAttributes(params);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 4)
                .build()

                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void setupHospitalList(View content, List<WzHospitalModel> hospitals) {
        RecyclerView list = (RecyclerView) content.findViewById(R.id.money_list);
        list.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        hospitalAdapter = new SelecHospitalListAdapter(hospitals);
        // The activity receives row clicks through onItemClick with the row position.
        hospitalAdapter.setOnItemClickListener(this);
        list.setAdapter(hospitalAdapter);
    }

    /**
     * Treats id as a position in hospitalList, closes the popup and asks for confirmation before
     * dialling; a hospital without a hotline only gets a toast.
     */
    @Override
    public void onItemClick(int id) {
        final WzHospitalModel hospitalModel = hospitalList.get(id);
        popupDialog.dismiss();

        confirmDialog = new ConfirmDialog2(this, R.style.dialog, "确认拨打客服电话", "取消", "确认", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onPositive(Dialog dialog) {
               if(!TextUtils.isEmpty(hospitalModel.getHotline())){
                   callPhone(hospitalModel.getHotline()+"");
               } else {
                   showToast("医馆暂无电话");
               }

            }

            @Override
            public void onNegative(Dialog dialog) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        // Once shown, the dialog's window is stretched to the full screen width.
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);//设置宽度
        window.setAttributes(params);

    }

    /**
     * On success the returned JSON array becomes hospitalList and the popup opens; otherwise the
     * loading indicator is dismissed and nothing else happens.
     */
    @Override
    public void onResult(ReturnModel informModel) {
        dismissLoading();
        if(informModel.getIssuccess()){
            String infor = informModel.getObject();
            Gson gson=new Gson();
            hospitalList = gson.fromJson(infor,new TypeToken<List<WzHospitalModel>>(){}.getType());
            showHospitalPopup( hospitalList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String vName = AppInfoUtil.getVersionName(EditDataActivity.this);
        String vCode = String.valueOf(AppInfoUtil.getVersionCode(EditDataActivity.this));
        String version = vName + "." + vCode;
        // The version string joins name and code, e.g. name 2.1 and code 15 give "2.1.15", and is
        // sent with the phone model and system version alongside the stored doctor id.
        // doctorPresenter is only assigned in initData, so initData must have run by the time
        // super.onCreate returns.
        doctorPresenter.loadDoctor(SharedPreferencesUtil.getString("doctor_id", EditDataActivity.this),
                AppInfoUtil.getPhoneModel(),AppInfoUtil.getSystemVersion(),version);
    }

    /**
     * Request code passed to requestPermissions when the call permission is missing.
     */
    public static final Integer CALL_PERMISSION_REQUEST_CODE = 10111;

    public void callPhone(String str) {
        // If the permission is not yet granted, the request dialog is shown and no call is made;
        // callPhone does not retry by itself.
        if (hasPermission(Manifest.permission.CALL_PHONE, CALL_PERMISSION_REQUEST_CODE)) {
            // ACTION_CALL dials at once rather than opening the dialer, which is why CALL_PHONE is
            // needed.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.parse(str)));
            startActivity(intent);
        }
    }

    /**
     * Returns true when the permission is already granted; otherwise starts the system request
     * with requestCode and returns false right away, before the user answers.
     */
    public boolean hasPermission(String permission, int requestCode) {
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            hasPermission = false;
        }
        return hasPermission;
    }

}
