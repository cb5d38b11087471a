/*
 * Lets a doctor pick the patient for a prescription. onCreate asks a MemberInfoPresenter for the
 * members of the doctor id stored in shared preferences, and onMembersLoaded keeps that list and
 * shows it in a RecyclerView. Tapping a row opens PrescriptionsActivity with that member as the
 * "mWzMember" extra, the title's right text opens it with no member, and the search bar opens
 * SearchPatientActivity.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.PatientListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

public class PatientActivity extends BaseActivity implements View.OnClickListener, PatientListAdapter.OnItemClickListener, MemberCallback {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.patient_list_recycler)
    RecyclerView patientlistrecycler;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.search_patient_ll)
    LinearLayout selectLin;

    private PatientListAdapter adapter;

    /**
     * The same list is passed to the adapter, so positions reported by onItemClick index into it.
     * It stays null until the load returns.
     */
    List<WzMember> members;
    private MemberInfoPresenter presenter;
    Integer pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atient;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("选择开方患者");
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setText("直接开方");
        title_right_text.setTextColor(getResources().getColor(R.color.color_666666));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }


    @Override
    @OnClick({R.id.iv_back, R.id.search_patient_ll, R.id.title_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_patient_ll:
                Intent intent = new Intent(this, SearchPatientActivity.class);
                intent.putExtra("isjump", "isdetails");
                startActivity(intent);
                break;
            case R.id.title_right_text:
                // The loading dialog stays up while PrescriptionsActivity opens; onStart dismisses
                // it when this screen becomes visible again.
                showLoading("正在加载...");

                startActivity(new Intent(this, PrescriptionsActivity.class));

                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Replaces the adapter each time the members arrive.
     */
    private void setupList(List<WzMember> members) {
        this.patientlistrecycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.patientlistrecycler.setLayoutManager(manager);
        adapter = new PatientListAdapter(members, this);
        adapter.setOnItemClickListener(this);
        this.patientlistrecycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MemberInfoPresenter(this);
        setPresenter(presenter);
        presenter.loadMembers(SharedPreferencesUtil.getString("doctor_id", this));
    }

    /**
     * onMembersLoaded sets members before it creates the adapter, so any row tap finds the list
     * filled.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, PrescriptionsActivity.class);
        intent.putExtra("mWzMember", members.get(position));
        startActivity(intent);
    }

    @Override
    public void onMembersLoaded(List<WzMember> wzMembers) {
        Log.i("app_debug", "进来了");
        members = wzMembers;
        setupList(wzMembers);
    }

    /**
     * Closes the dialog opened by the title's right text once the user returns to this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        dismissLoading();
    }

    /**
     * Load errors are ignored and leave the list as it was.
     */
    @Override
    public void onError(String error) {

    }

}
