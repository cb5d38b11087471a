/*
 * Shows a doctor's patients who are waiting for follow-up, in a vertical list. initData asks
 * DetailsPresenter for member status, using the doctor id stored in shared preferences, and shows
 * a loading dialog. The presenter then calls back into queryMemberStatusSuccess or
 * queryMemberStatusFail. On success the JSON payload is parsed into WzMember objects and copied
 * into the list that the adapter shares. Tapping a row opens ChatActivity for that patient.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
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
import com.cybemex.junren.adapter.FollowListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.ReturnLoadCallback;
import com.cybemex.junren.mvp.presenter.DetailsPresenter;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class FollowupActivity extends BaseActivity implements View.OnClickListener, FollowListAdapter.OnItemClickListener, ReturnLoadCallback {
    private static final String TAG = "FollowupActivity";
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.head_remark_ll)
    LinearLayout mHeadRemarkLl;
    @BindView(R.id.followup_list_rv)
    RecyclerView mFollowupListRv;
    /**
     * The adapter holds this same list, so updates refill it in place with clear and addAll rather
     * than assigning a new list.
     */
    private List<WzMember> members;
    private FollowListAdapter adapter;
    private DetailsPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_followup;
    }

    @Override
    protected void initData() {
        // Must exist before setupRecyclerView hands it to FollowListAdapter, or the adapter would
        // hold null.
        members = new ArrayList<>();
        presenter = new DetailsPresenter(this);
        showLoading("加载中...");
        // Both callbacks dismiss the loading dialog, so it closes whether the query succeeds or
        // fails.
        presenter.fetchMemberStatus(SharedPreferencesUtil.getString("doctor_id", this), "2");
    }

    @Override
    protected void initView() {
        mTitleName.setText("待随访患者");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Tells RecyclerView that content changes do not resize the list view itself, so it can
        // skip re-measuring on each update.
        mFollowupListRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mFollowupListRv.setLayoutManager(linearLayoutManager);
        adapter = new FollowListAdapter(this, members);
        adapter.setOnItemClickListener(this);
        mFollowupListRv.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter displays, so it matches the tapped row.
        WzMember member = members.get(position);
        //跳转至指定的患者聊天页面
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", member.getHxid());
        intent.putExtra("chat_user_name", member.getName());
        // The whole member object travels in the intent, which requires WzMember to be
        // Serializable or Parcelable.
        intent.putExtra("wz_member_model", member);
        startActivity(intent);
    }

    /**
     * 查询状态回调
     *
     * @param returnResult 查询结果
     */
    @Override
    public void queryMemberStatusSuccess(ReturnModel returnResult) {
        dismissLoading();
        Log.i(TAG, " Message : " + returnResult.getMessage());
        Log.i(TAG, " Code : " + returnResult.getCode());
        // Only a successful result replaces the list; when the flag is false the previous rows
        // stay, but visibility is still recomputed below.
        if (returnResult.getIssuccess()) {
            // Timestamp fields go through TimestampAdapter, and other date fields are read in the
            // pattern given to setDateFormat.
            Gson g = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            String str = returnResult.getObject();
            List<WzMember> members1 = g.fromJson(str, new TypeToken<List<WzMember>>() {
            }.getType());
            // Each hxid is lowercased before it is stored, for example "AbC12" becomes "abc12", so
            // ChatActivity receives the lowercase id.
            for (int i = 0; i < members1.size(); i++) {
                members1.get(i).setHxid(members1.get(i).getHxid().toLowerCase());
            }
            members.clear();
            members.addAll(members1);
            adapter.notifyDataSetChanged();
        }
        // The header and the list are shown only when at least one member is present; an empty
        // result hides both.
        if (members.size() > 0) {
            mHeadRemarkLl.setVisibility(View.VISIBLE);
            mFollowupListRv.setVisibility(View.VISIBLE);
        } else {
            mHeadRemarkLl.setVisibility(View.GONE);
            mFollowupListRv.setVisibility(View.GONE);
        }
    }

    /**
     * 查询状态回调失败
     *
     * @param failMsg 错误信息
     */
    @Override
    public void queryMemberStatusFail(String failMsg) {
        // A failure only logs the message; the list and the view visibility stay as they were.
        dismissLoading();
        Log.i(TAG, " queryMemberStatusFail failMsg: " + failMsg);
    }
}
