/*
 * A multi-select picker for the doctor's members. The members already chosen arrive under the
 * "memberlist" extra and are shown as a name summary. onCreate loads all members, and
 * onMembersLoaded marks the ones already selected. Every check change rebuilds selectedMembers and
 * the summary. Typing in the search box reloads the list filtered by keyword, and each load
 * replaces the adapter. Confirming returns the checked members under the same "memberlist" key
 * with RESULT_OK.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MemberSelectListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMemberActivity extends BaseActivity implements View.OnClickListener, MemberSelectListAdapter.OnMemberSelectListener, MemberCallback {

    @BindView(R.id.edit_member)
    EditText mEditMember;
    @BindView(R.id.allname)
    TextView mAllname;
    @BindView(R.id.yes)
    Button mYes;
    @BindView(R.id.memberlist)
    RecyclerView mMemberlist;
    @BindView(R.id.memberisselect)
    LinearLayout mMemeberisselect;

    /**
     * This is the working selection that confirm returns. Each check change replaces it with a new
     * list rather than editing it in place.
     */
    private List<WzMember> selectedMembers;
    private MemberSelectListAdapter memberAdapter;
    /**
     * The doctor id is read from shared preferences in initData.
     */
    private String doctorId;

    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * A new adapter is created on every load, and this activity receives its check and click
     * events.
     */
    private void setupMemberList(List<WzMember> members) {

        mMemberlist.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mMemberlist.setLayoutManager(layoutManager);
        memberAdapter = new MemberSelectListAdapter(members, this, 1);
        memberAdapter.setListener(this);
        mMemberlist.setAdapter(memberAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_member;
    }

    /**
     * The loading message is shown before the request, and both onMembersLoaded and onError
     * dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberInfoPresenter presenter = new MemberInfoPresenter(this);
        showLoading("正在加载...");
        setPresenter(presenter);
        presenter.loadMembers(doctorId);

    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);

        // Every name is followed by "、", including the last one, so members A and B show as
        // "A、B、".
        StringBuffer buffer = new StringBuffer();
        // Incoming members are marked checked, so confirming without any change returns all of
        // them. The summary row is shown only when at least one member came in.
        selectedMembers = (List<WzMember>) getIntent().getSerializableExtra("memberlist");
        if (selectedMembers != null && selectedMembers.size() > 0) {
            mMemeberisselect.setVisibility(View.VISIBLE);

            for (int i = 0; i < selectedMembers.size(); i++) {
                selectedMembers.get(i).setIschecked(true);
                buffer.append(selectedMembers.get(i).getName() + "、");
            }
            mAllname.setText(buffer.toString());
        }
    }

    @Override
    protected void initView() {

        mEditMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reloads the list for the current text, and that load goes through
                // onMembersLoaded like the first one.
                searchMembers(editable.toString());
            }
        });


    }

    public void searchMembers(String string) {
        MemberInfoPresenter presenter = new MemberInfoPresenter(this);
        setPresenter(presenter);
        String doctor_id = SharedPreferencesUtil.getString("doctor_id", this);
        presenter.loadMembersByFilter(doctor_id, string);
    }

    @OnClick({R.id.yes})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes:

                // Only entries still flagged as checked are returned, each with currentctime set
                // to null. With no selection an empty list is still returned with RESULT_OK.
                // ArrayList is Serializable, which the cast for the extra relies on.
                List<WzMember> members = selectedMembers;
                List<WzMember> WzMembers = new ArrayList<>();
                if (members != null) {
                    for (int i = 0; i < members.size(); i++) {
                        if (members.get(i).isIschecked()) {
                            WzMember member = members.get(i);
                            member.setCurrentctime(null);
                            WzMembers.add(member);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("memberlist", (Serializable) WzMembers);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onMemberClick(int position) {

    }

    /**
     * The selection is rebuilt by id: every entry with the changed member's id is dropped, then
     * the member is added back if it was checked, so ids never repeat. Example: from [A, B],
     * unchecking A gives [B], and then checking C gives [B, C]. This requires every member id to
     * be non-null.
     */
    @Override
    public void onItemCheckChanged(int position, boolean checked) {
        List<WzMember> members = memberAdapter.getMembers();
        if (members != null) {
            StringBuffer buffer = new StringBuffer();

            WzMember changed = members.get(position);
            changed.setIschecked(checked);
            List<WzMember> selected = new ArrayList<>();
            if (selectedMembers != null) {
                for (int i = 0; i < selectedMembers.size(); i++) {
                    if (!selectedMembers.get(i).getId().equals(changed.getId())) {
                        selected.add(selectedMembers.get(i));
                    }
                }
            }
            if (checked) {
                selected.add(changed);
            }
            selectedMembers = selected;
            for (int i = 0; i < selectedMembers.size(); i++) {
                buffer.append(selectedMembers.get(i).getName() + "、");
            }
            mAllname.setText(buffer.toString());
            memberAdapter.notifyDataSetChanged();
            buffer.setLength(0);
        }
    }


    /**
     * For each loaded member, the inner loop sets the flag to false on each mismatch and to true
     * on a match, then stops. Example: with selection [B] and loaded [A, B], A becomes false and B
     * becomes true. With no prior selection the flags are left as loaded. A null or empty reply
     * shows an empty list.
     */
    @Override
    public void onMembersLoaded(List<WzMember> Allmembers) {
        dismissLoading();
        if (Allmembers != null && Allmembers.size() > 0) {
            //设置选择
            if (selectedMembers != null && selectedMembers.size() > 0) {
                for (int i = 0; i < Allmembers.size(); i++) {
                    for (int j = 0; j < selectedMembers.size(); j++) {
                        if (selectedMembers.get(j).getId().equals(Allmembers.get(i).getId())) {
                            Allmembers.get(i).setIschecked(true);
                            break;
                        } else {
                            Allmembers.get(i).setIschecked(false);
                        }
                    }
                }
            }
            setupMemberList(Allmembers);
        } else {
            List<WzMember> members = new ArrayList<>();
            setupMemberList(members);

        }

    }

    @Override
    public void onError(String e) {
        dismissLoading();
        showToast(e);
    }
}
