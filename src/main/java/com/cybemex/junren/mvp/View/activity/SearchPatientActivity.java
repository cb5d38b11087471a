/*
 * Lets a doctor search their patients by keyword and pick one. Each edit of the search field
 * queries members for the doctor id stored in shared preferences, and the results replace the
 * list. The "isjump" extra read in initData decides what a tap does: it opens the case screen or
 * the prescription screen and closes this one. The patients field links the loaded results to the
 * tapped position.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class SearchPatientActivity extends BaseActivity implements PatientListAdapter.OnItemClickListener,MemberCallback {
    @BindView(R.id.selectedittext)
    EditText mSelectEdittext;
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.contact_list_recycler)
    RecyclerView recyclerView;

    private PatientListAdapter patientAdapter;
    private List<WzMember> patients;
    /**
     * This field holds the "isjump" extra from the launching intent. It stays null when the caller
     * omits the extra, and then taps do nothing.
     */
    private String jumpType;

    /**
     * A new adapter is created for each result set, with this activity as its click listener.
     */
    private void setupPatientList(List<WzMember> patients){
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        patientAdapter = new PatientListAdapter(patients,this);
        patientAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(patientAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_patient;
    }

    @Override
    protected void initData() {
        //添加患者（案例信息）//问诊单//
        jumpType = getIntent().getStringExtra("isjump");
    }

    @Override
    protected void initView() {

        // Only afterTextChanged acts, so each edit sends one filtered query, including an empty
        // keyword when the field is cleared.
        mSelectEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchPatients(editable.toString());
            }
        });

    }

    @OnClick({R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * The doctor id is read fresh from shared preferences on every search and is sent with the
     * keyword.
     */
    public void searchPatients(String keyword){
        MemberInfoPresenter presenter = new MemberInfoPresenter(this);
        setPresenter(presenter);
        String doctor_id= SharedPreferencesUtil.getString("doctor_id",this);
        presenter.loadMembersByFilter(doctor_id,keyword);
    }

    /**
     * With "iscase" the member opens CaseActivity under "wz_member_model". With "isdetails" it
     * opens PrescriptionsActivity under "mWzMember". Both finish this screen so back skips the
     * search. Any other value, or none, ignores the tap.
     */
    @Override
    public void onItemClick(int position) {
        //跳转添加
        WzMember member=  patients.get(position);
        if (jumpType!=null) {
            switch (jumpType){
                case "iscase":
                {
                    Intent i = new Intent(this,CaseActivity.class);
                    i.putExtra("wz_member_model",member);
                    startActivity(i);
                    finish();
                }
                break;
                case "isdetails":
                {
                    Intent i = new Intent(this,PrescriptionsActivity.class);
                    i.putExtra("mWzMember",member);
                    startActivity(i);
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * A null reply changes nothing on screen, because the list is rebuilt only for a non-null
     * result.
     */
    @Override
    public void onMembersLoaded(List<WzMember> members) {
        this.patients = members;
        if (members != null) {

            setupPatientList(members);
        }
    }

    @Override
    public void onError(String e) {
        showToast(e);
    }
}
