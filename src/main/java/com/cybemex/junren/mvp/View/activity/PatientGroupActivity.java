/*
 * Manages a doctor's patient groups. loadGroups fetches them through a DoctorGroupPresenter, and
 * onGroupingsLoaded stores them in groups and shows them in a RecyclerView. Tapping the title
 * toggles editMode between 0 and 1 and rebuilds the list in that mode. A PRACTISE action on a row
 * deletes that group, and onIdLoaded then removes it locally using deletePosition. An ITEM tap
 * opens GroupActivity for the group, the add row opens AddGroupActivity, and a "Loading" EventBus
 * message triggers a full reload.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MemberGroupListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.View.callback.DoctorGroupingCallback;
import com.cybemex.junren.mvp.presenter.DoctorGroupPresenter;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientGroupActivity extends BaseActivity implements View.OnClickListener, MemberGroupListAdapter.OnGroupClickListener, DoctorGroupingCallback {

    @BindView(R.id.patient_group_title)
    TitleView mPatientGroupTitle;
    @BindView(R.id.add_new_group_ll)
    LinearLayout mAddNewGroup;
    @BindView(R.id.memberlist)
    RecyclerView mMemberRecyclerView;


    private MemberGroupListAdapter adapter;

    /**
     * Toggled by the title tap; the list built on each load uses mode 2 rather than this value.
     */
    Integer editMode = 0;
    private DoctorGroupPresenter presenter;
    List<WzDoctorGroupingModel> groups;
    /**
     * Index of the group awaiting deletion, read back by onIdLoaded.
     */
    Integer deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_group;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        this.mPatientGroupTitle.setRightTextString(getResources().getString(R.string.delete));
        this.mPatientGroupTitle.setRightTextColor(getResources().getColor(R.color.red));
        this.mPatientGroupTitle.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientGroupActivity.this.onBackPressed();
            }
        });
    }

    /**
     * A new adapter is built for each mode change instead of switching the mode on the existing
     * one.
     */
    private void setupList(List<WzDoctorGroupingModel> members, Integer editMode) {
        this.mMemberRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.mMemberRecyclerView.setLayoutManager(manager);
        adapter = new MemberGroupListAdapter(members, editMode);
        adapter.setListener(this);
        this.mMemberRecyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.add_new_group_ll, R.id.patient_group_title})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.add_new_group_ll:
                intent = new Intent(this, AddGroupActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.patient_group_title:
                // The right text swaps between 完成 and 删除. The list is rebuilt only when groups
                // exist, but the mode and label change even when the list is empty.
                if (editMode == 0) {
                    editMode = 1;
                    mPatientGroupTitle.setRightTextString("完成");
                    if (groups != null && groups.size() > 0) {
                        setupList(groups, editMode);
                    }
                } else {
                    editMode = 0;
                    mPatientGroupTitle.setRightTextString("删除");
                    if (groups != null && groups.size() > 0) {
                        setupList(groups, editMode);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the first load so reload messages are received while the screen
        // exists; onDestroy unregisters.
        EventBus.getDefault().register(this);

        loadGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String res = messageEvent.getMessage();
        // Closes any open dialog first because loadGroups shows a new one.
        if (res.equals("Loading")) {
            dismissLoading();
            loadGroups();

        }
    }

    public void loadGroups() {
        presenter = new DoctorGroupPresenter(this);
        showLoading("正在加载...");
        setPresenter(presenter);
        presenter.loadDoctorGroups(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    public void onItemClick(View v, MemberGroupListAdapter.GroupClickType type, int position) {
        Intent intent;
        switch (type) {
            case PRACTISE:
                presenter = new DoctorGroupPresenter(this);
                showLoading("正在删除...");
                setPresenter(presenter);
                // Concatenating with an empty string turns the group id into the string the
                // presenter expects.
                presenter.deleteDoctorGroup(groups.get(position).getId() + "");
                deletePosition = position;
                break;
            case ITEM:
                intent = new Intent(this, GroupActivity.class);
                intent.putExtra("WzDoctorGroupingModel", groups.get(position));
                startActivity(intent);
                break;
        }
    }

    /**
     * A null or zero id counts as failure. Any other value removes the stored group from groups
     * and refreshes the adapter, which holds the same list. The toast above shows the raw id.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        showToast("返回的是" + id);
        if (id == null || id == 0) {
            showToast("删除失败");
        } else {
            groups.remove(groups.get(deletePosition));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Always builds the list in mode 2, whatever editMode holds.
     */
    @Override
    public void onGroupingsLoaded(List<WzDoctorGroupingModel> wzDoctorGroupingModels) {
        dismissLoading();
        groups = wzDoctorGroupingModels;
        setupList(wzDoctorGroupingModels, 2);
        if (wzDoctorGroupingModels.size() > 0) {
            Log.e("app_debug", "" + wzDoctorGroupingModels.get(0));
        }
    }

    /**
     * Warnings close the dialog and are logged; errors only close the dialog.
     */
    @Override
    public void onWarning(String warning) {
        dismissLoading();
        Log.e("app_debug", "错误" + warning.toString());

    }

    @Override
    public void onError(String error) {
        dismissLoading();
    }
}
