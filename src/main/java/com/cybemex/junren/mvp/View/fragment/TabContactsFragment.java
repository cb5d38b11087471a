/*
 * Shows the signed-in doctor's patients in a list and refreshes it through MemberInfoPresenter
 * each time the fragment starts, using the doctor id kept in shared preferences. Results come back
 * in onMembersLoaded, which lower-cases every hxid and refills the shared members list. It then
 * notifies the adapter, the optional OnMembersChangedListener and DrugRuleCache. Taps on a row,
 * the group entry or the search entry open an activity only when the host MainActivity's
 * checkDoctorAuthenticated returns true. The presenter is created in initData, so onStart and
 * loadMembers rely on initData having run first.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.adapter.ContactsListAdapter;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.View.activity.CaseActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.PatientGroupActivity;
import com.cybemex.junren.mvp.View.activity.SearchPatientActivity;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.cybemex.junren.utils.DrugRuleCache;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TabContactsFragment extends BaseFragment implements ContactsListAdapter.OnContactClickListener, MemberCallback {

    @BindView(R.id.contact_list_recycler)
    RecyclerView mContactListRecycler;
    private MainActivity mainActivity;
    @BindView(R.id.patient_group_rl)
    RelativeLayout mPatientGroup;
    @BindView(R.id.search_patient_ll)
    LinearLayout mSearchPatient;
    private OnMembersChangedListener listener;
    /**
     * This one list instance is shared with the adapter and returned by getMembers. It is cleared
     * and refilled, never reassigned, so every holder sees current data.
     */
    private List<WzMember> members = new ArrayList<>();
    private MemberInfoPresenter presenter;
    private ContactsListAdapter contactsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }
    @Override
    protected void initData() {
        Log.i("TabContactsFragment", " --- TabContactsFragment initData --- ");
        mainActivity = (MainActivity) getActivity();
        presenter = new MemberInfoPresenter(this);
    }

    @Override
    public void onMembersLoaded(List<WzMember> wzMemberModels) {
        Log.i("TabContactsFragment", " WzMemberModel.size() = " + wzMemberModels.size());
        // Hyphenate ids are compared in lower case
        for (int i = 0; i < wzMemberModels.size(); i++) {
            WzMember member = wzMemberModels.get(i);
            // This mutates the caller's objects, so the listener and DrugRuleCache also receive
            // the lower-cased ids. Each member must have a non-null hxid here.
            member.setHxid(member.getHxid().toLowerCase());
        }
        members.clear();
        members.addAll(wzMemberModels);


        // The adapter must already exist; initRecyclerView creates it with the same members list.
        contactsAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onMembersChanged(members);
        }
        // Receives the incoming list, whose elements are the same objects now held in members.
        DrugRuleCache.cacheMembers(wzMemberModels);
    }

    /**
     * Public refresh, sending the same request as onStart.
     */
    public void loadMembers() {
        presenter.loadMembers(SharedPreferencesUtil.getString("doctor_id", getContext()));
    }

    @Override
    public void onError(String message) {
        Log.i("TabContactsFragment", " MemberFail msg = " + message);
    }

    public interface OnMembersChangedListener {
        void onMembersChanged(List<WzMember> memberModels);
    }

    private void initRecyclerView() {
        mContactListRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mContactListRecycler.setLayoutManager(layoutManager);
        contactsAdapter = new ContactsListAdapter(members, getContext());
        contactsAdapter.setOnItemClickListener(this);
        mContactListRecycler.setAdapter(contactsAdapter);
    }


    @OnClick({R.id.patient_group_rl, R.id.search_patient_ll})
    public void onClick(View view) {
        // If the check returns false, the tap is ignored.
        if (mainActivity.checkDoctorAuthenticated()) {
            switch (view.getId()) {
                case R.id.patient_group_rl:
                    startActivity(new Intent(getActivity(), PatientGroupActivity.class));
                    break;
                case R.id.search_patient_ll:
                    Intent intent = new Intent(getActivity(), SearchPatientActivity.class);
                    intent.putExtra("isjump", "iscase");
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (mainActivity.checkDoctorAuthenticated()) {
            // The position is an index into members, the same list the adapter draws from.
            WzMember member = members.get(position);
            Intent intent = new Intent(getActivity(), CaseActivity.class);
            // The member travels as an Intent extra, so WzMember must be Serializable or
            // Parcelable.
            intent.putExtra("wz_member_model", member);
            startActivity(intent);
        }
    }

    public void setListener(OnMembersChangedListener listener) {
        this.listener = listener;
    }

    public List<WzMember> getMembers() {
        return members;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this tab reloads the list.
        presenter.loadMembers(SharedPreferencesUtil.getString("doctor_id", getContext()));
    }
}
