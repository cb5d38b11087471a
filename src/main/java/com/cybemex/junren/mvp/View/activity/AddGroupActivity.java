/*
 * Creates a new doctor group, or edits one passed in the intent, with a name field and a member
 * list. initData reads the optional group and seeds members; initView needs that group already
 * read to fill the name and list. Picking members goes through SelectMemberActivity, whose
 * returned list replaces members, and a PRACTISE click drops an entry. Saving sends an add or an
 * update through DoctorGroupPresenter2, which answers through onIdLoaded or onError. On success
 * the screen posts a MessageEvent, returns RESULT_OK and closes.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MemberListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.CodeMessageCallback;
import com.cybemex.junren.mvp.presenter.DoctorGroupPresenter2;
import com.cybemex.junren.utils.StringUtils;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupActivity extends BaseActivity
        implements View.OnClickListener, MemberListAdapter.OnMemberClickListener, CodeMessageCallback {


    @BindView(R.id.add_new_group_title_view)
    TitleView mTitleView;
    @BindView(R.id.membergroupname)
    EditText membergroupname;
    @BindView(R.id.list_member)
    RecyclerView mListMember;
    @BindView(R.id.add_patient)
    LinearLayout mAddPatient;
    @BindView(R.id.addGroup)
    Button mAddGroup;

    private MemberListAdapter memberAdapter;
    private DoctorGroupPresenter2 groupPresenter;
    private WzDoctorGroupingModel groupModel;
    /**
     * The list that is sent to the selection screen and saved; it can be the very same list object
     * as the edited group's members.
     */
    private List<WzMember> members = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initData() {
        groupModel = (WzDoctorGroupingModel) getIntent().getSerializableExtra("WzDoctorGroupingModel");
        if (groupModel != null) {
            // Only a non-empty list is adopted, so an edited group with no members keeps a fresh
            // empty list. Once adopted, removals below change the group's own list.
            if (groupModel.getMembers().size() > 0) members = groupModel.getMembers();
        }

    }

    @Override
    protected void initView() {
        // Both checks read groupModel, which only initData sets.
        if (groupModel != null) {
            membergroupname.setText("" + groupModel.getName());
        }
        if (groupModel != null) {
            // With no existing members no adapter is created, so memberAdapter stays null until
            // the selection screen returns a list.
            if (groupModel.getMembers().size() > 0) {
                setupMemberList(groupModel.getMembers());
            }
        }
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGroupActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Builds a new vertical layout manager and adapter on every call, so a returned selection
     * replaces the shown list instead of merging into it. This activity listens for clicks on each
     * entry.
     */
    private void setupMemberList(List<WzMember> list) {
        mListMember.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListMember.setLayoutManager(layoutManager);

        memberAdapter = new MemberListAdapter(list, this);
        memberAdapter.setListener(this);
        mListMember.setAdapter(memberAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; request 1 from the add row is the only one this class
        // starts. Only RESULT_OK replaces members, so backing out of the selection keeps the
        // current list.
        if (resultCode == RESULT_OK) {
            members = (List<WzMember>) data.getSerializableExtra("memberlist");
            setupMemberList(members);
        }

    }

    @OnClick({R.id.add_patient, R.id.addGroup})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_patient:
                Intent intent = new Intent(this, SelectMemberActivity.class);
                // An empty list adds no extra at all.
                if (members != null && members.size() > 0) intent.putExtra("memberlist", (Serializable) members);
                startActivityForResult(intent, 1);
                break;
            case R.id.addGroup:
                // A new presenter is made and registered on each tap, with this activity passed as
                // its callback for onIdLoaded and onError.
                groupPresenter = new DoctorGroupPresenter2(this);
                setPresenter(groupPresenter);

                // Only a name that StringUtils.isEmpty rejects stops the save; a toast shows and
                // nothing is sent.
                if (StringUtils.isEmpty(membergroupname.getText().toString())) showToast("请输入组名");
                else {
                    if (groupModel == null) {
                        WzDoctorGroupingModel newGroup = new WzDoctorGroupingModel();
                        newGroup.setMembers(members);
                        // The stored "doctor_id" string must parse as a decimal integer, otherwise
                        // Integer.valueOf throws NumberFormatException.
                        newGroup.setDoctorid(Integer.valueOf(SharedPreferencesUtil.getString("doctor_id", this)));
                        newGroup.setName(membergroupname.getText().toString());
                        groupPresenter.addDoctorGroup(newGroup);
                    } else {
                        // The group from the intent is changed in place, and that same object is
                        // sent to the update.
                        groupModel.setName(membergroupname.getText().toString());
                        groupModel.setMembers(members);
                        groupPresenter.updateDoctorGroup(groupModel);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, MemberListAdapter.MemberClickType clickType, int position) {
        switch (clickType) {

            case PRACTISE:
                // Removes the first element equal to the one at position, so with equal duplicates
                // an earlier copy goes instead. The whole list is then redrawn.
                members.remove(members.get(position));
                memberAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        // An id of 0 means the save failed and the screen stays open; any other id counts as
        // success.
        if (id == 0) showToast("添加失败");
        else {

            // The event goes to the default EventBus for any subscriber; the screen then returns
            // RESULT_OK with an empty intent and closes.
            EventBus.getDefault().post(new MessageEvent("Loading"));
            setResult(RESULT_OK, new Intent() );
            finish();
        }
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        showToast(message);
    }


}
