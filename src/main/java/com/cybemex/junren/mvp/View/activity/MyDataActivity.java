/*
 * Shows the doctor's profile card and their latest notice. Name, title code and photo path come
 * from shared preferences. The title code is turned into a display name, and the photo is loaded
 * through Glide as a circular image. onCreate creates a DoctorNoticePresenter with this activity
 * as its callback, shows a loading indicator and requests the notices for the stored doctor id.
 * The result either fills the notice text and time from the first notice or shows the empty-state
 * view. The "look all" link opens NoticeListActivity.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MedicalcareListAdapter;
import com.cybemex.junren.adapter.NoticeListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.View.callback.DoctorNoticeCallback;
import com.cybemex.junren.mvp.presenter.DoctorNoticePresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.FileHost;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the two adapter listener interfaces with empty bodies. Only the notice callback
 * methods and onClick do any work.
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener, MedicalcareListAdapter.AddressClickListener, NoticeListAdapter.NoticeListItemClickListener, DoctorNoticeCallback {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.single_view)
    LinearLayout mSingleView;
    @BindView(R.id.medicalcare_list)
    RecyclerView mMedicalcareList;
    @BindView(R.id.lookall)
    TextView mLookALL;
    @BindView(R.id.doctor_name)
    TextView mDoctorName;
    @BindView(R.id.call_name)
    TextView mCallName;
    @BindView(R.id.notice_time)
    TextView mNoticeTime;
    @BindView(R.id.visibleandgone)
    TextView mVisible;
    @BindView(R.id.pic_title)
    ImageView mPic;

    private List<String> notices;
    private DoctorNoticePresenter noticePresenter;
    @BindView(R.id.mess)
    TextView mMess;
/**
 * Set in initData from the "doctor_photo" preference. initView loads the image only if initData
 * has already run and set this.
 */
private String doctorPhoto;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    protected void initData() {
        notices = new ArrayList<>();
        notices.add("星期一不坐诊");
        notices.add("星期二上午坐诊");
        notices.add("星期三休息，家里有事");
        doctorPhoto = SharedPreferencesUtil.getString("doctor_photo",this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("我的资料");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        mDoctorName.setText(SharedPreferencesUtil.getString("doctor_name",this));
        // Map the stored title code to its display name
        int doctortitLE= SharedPreferencesUtil.getInt("doctor_title", 0,this);
        // The title codes 1 to 5 each select a fixed title string. For example, a stored 2 shows
        // the deputy chief title, and a missing preference returns the default 0, which falls
        // through to the fallback text.
        if (doctortitLE ==4) {
            mCallName.setText("住院医师");
        } else if (doctortitLE ==1) {
            mCallName.setText("主治医师");
        } else if (doctortitLE ==2) {
            mCallName.setText("副主任医师");
        } else if (doctortitLE ==3) {
            mCallName.setText("主任医师");
        } else if (doctortitLE ==5) {
            mCallName.setText("医师");
        } else{
            mCallName.setText("无");
        }
        // The photo is requested only when the preference returned a non-null path; otherwise mPic
        // keeps whatever the layout gives it.
        if (doctorPhoto!=null ){
            // The full image address is the host prefix returned by FileHost.of, followed by the
            // stored relative path.
            String mUrl = FileHost.of("http://images.example/") + doctorPhoto;
            // Glide shows the home_user drawable while loading, center-crops the bitmap, then
            // applies CircleImageTransform before setting it into mPic.
            Glide.with(this).load(mUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.home_user)).transform(new BitmapTransformation[]{new CircleImageTransform(this)}).into(mPic);
        }
    }

    /**
     * Both ids are routed here by the generated binding, and the switch tells them apart by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.lookall})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.lookall:
                startActivity(new Intent(this, NoticeListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noticePresenter = new DoctorNoticePresenter(this);
        this.setPresenter(noticePresenter);
        // Dismissed in onNoticesLoaded and onError.
        this.showLoading("正在加载...");
        // The request is keyed by the stored doctor id. The result comes back asynchronously
        // through onNoticesLoaded or onError.
        noticePresenter.loadDoctorNotices(SharedPreferencesUtil.getString("doctor_id", this));
    }

    /**
     * Required by NoticeListAdapter.NoticeListItemClickListener; this screen builds no notice
     * list, so there is nothing to handle.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAddressClick(int position) {

    }

    @Override
    public void onNoticesLoaded(List<WzDoctorNoticeModel> noticeModels) {
        // Dismissed before branching, so the indicator closes for both empty and non-empty
        // results.
        this.dismissLoading();
        // An empty result hides the message and time and shows the empty-state text instead.
        if(noticeModels.size()==0){
            mMess.setVisibility(View.GONE);
            mNoticeTime.setVisibility(View.GONE);
            mVisible.setVisibility(View.VISIBLE);
        }else{
        mVisible.setVisibility(View.GONE);
        // Only the first notice in the list is shown. Appending "" converts the values to String
        // whatever their type, and a null becomes the text "null".
        mMess.setText(noticeModels.get(0).getNotice()+"");
        mNoticeTime.setText(noticeModels.get(0).getCtime()+"");
        }
    }

    @Override
    public void onError(String error) {
        // The error text is not shown; only the loading indicator is closed, and the notice views
        // keep their layout state.
        this.dismissLoading();
    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onIdLoaded(Integer id) {

    }

}
