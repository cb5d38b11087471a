/*
 * Shows one patient group passed in through the intent. The title shows the group's name, and the
 * members appear in a vertical list, or an empty-state layout is shown when there are none.
 * Tapping a member opens CaseActivity for that member. The title's right-hand "manage" text opens
 * AddGroupActivity with the same group and closes this screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SendMemberListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.widget.TitleView;

import java.util.List;

/**
 * 分组页面
 */

public class GroupActivity extends BaseActivity implements View.OnClickListener, SendMemberListAdapter.SendMemberActionListener {

    @BindView(R.id.patient_group_title)
    TitleView mPatientGroupTitle;
    @BindView(R.id.memberlist)
    RecyclerView mMemberList;
    @BindView(R.id.sendall)
    Button mSendall;
    @BindView(R.id.parent_is)
    RelativeLayout mParent;

    private SendMemberListAdapter adapter;
    /**
     * Read from the intent extra "WzDoctorGroupingModel"; it stays null when the extra is absent.
     */
    private WzDoctorGroupingModel group;
    @BindView(R.id.title_right_text)
    TextView mTitleright;
    @BindView(R.id.iv_back)
    ImageView mBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initView() {
        mPatientGroupTitle.setRightTextString("管理");
        // With no group, neither the title name nor the list is set, but the click listeners below
        // are still attached.
        if (group != null) {
            mPatientGroupTitle.setTitleNameString(group.getName()); //	分组名称
            // An empty member list shows the mParent layout instead of building an adapter, so
            // adapter stays null in that case.
            if (group.getMembers().size() > 0) {
                setupMemberList(group.getMembers());
            } else {
                mParent.setVisibility(View.VISIBLE);
            }
        }
        // The title widget's back icon and right text both report to onClick, which tells them
        // apart by view id.
        mPatientGroupTitle.setLeftIconClickListener(this);
        mPatientGroupTitle.setRightTextClickListener(this);

    }

    private void setupMemberList(List<WzMember> members) {
        mMemberList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMemberList.setLayoutManager(mLayoutManager);
        adapter = new SendMemberListAdapter(members, this);
        adapter.setOnItemActionListener(this);
        mMemberList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        group = (WzDoctorGroupingModel) getIntent().getSerializableExtra("WzDoctorGroupingModel");
    }

    @Override
    @OnClick({R.id.iv_back,R.id.title_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.title_right_text:
                // The same group object is passed on for editing, and finish() removes this
                // screen, so going back from AddGroupActivity does not return here.
                Intent intent = new Intent(this, AddGroupActivity.class);
                intent.putExtra("WzDoctorGroupingModel", group);
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    public void onItemAction(View view, SendMemberListAdapter.ClickType clickType, int position) {
        // The position indexes group.getMembers(), which is the same list given to the adapter.
        List<WzMember> members = group.getMembers();
        switch (clickType) {
            // Only ITEM clicks are handled; any other click type does nothing.
            case ITEM:
                Intent intent = new Intent(this, CaseActivity.class);
                intent.putExtra("wz_member_model", members.get(position));
                startActivity(intent);
                break;
        }
    }
}
