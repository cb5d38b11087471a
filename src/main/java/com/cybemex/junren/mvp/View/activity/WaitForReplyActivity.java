/*
 * Lists the local chat conversations that belong to members returned by a status query, newest
 * message first. initData reads the local conversations and starts the query for the stored doctor
 * id. The success callback parses the members and lowercases their ids. refreshConversationList
 * then pairs conversations with members by id into the list the adapter shows and switches between
 * the list and the empty view. Tapping a row opens ChatActivity for that member.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ConversationListAdapter;
import com.cybemex.junren.mvp.Model.CounselingListModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.View.callback.ReturnLoadCallback;
import com.cybemex.junren.mvp.presenter.DetailsPresenter;
import com.cybemex.junren.utils.TimestampAdapter;
import com.cybemex.junren.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class WaitForReplyActivity extends BaseActivity implements ConversationListAdapter.ConversationItemClickListener, ReturnLoadCallback {

    @BindView(R.id.title_view)
    TitleView mTitleView;

    @BindView(R.id.patient_list_rv)
    RecyclerView mPatientListRv;

    @BindView(R.id.wait_for_reply_remark_tv)
    TextView mWaitForReplyRemarkTv;

    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;

    /**
     * counselingList holds one entry per matched conversation and member and is the instance given
     * to the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<EMConversation> conversations;
    private List<WzMember> members;
    private List<CounselingListModel> counselingList;
    private ConversationListAdapter adapter;

    private DetailsPresenter presenter;

    // 按照消息的时间排序
    private void sortByLastMessageTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts by last message time, newest first: for times 1000 then 2000 it returns 1, moving
        // 2000 ahead. Equal times return 0 and keep their order because the sort is stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * init recyclerview
     */
    private void initRecyclerView() {
        mPatientListRv.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPatientListRv.setLayoutManager(layoutManager);

        adapter = new ConversationListAdapter(WaitForReplyActivity.this, counselingList);
        adapter.setItemClickListener(this);
        mPatientListRv.setAdapter(adapter);
    }

    private void refreshConversationList() {
        // Both lists are cleared before reloading, so repeated refreshes do not duplicate rows.
        counselingList.clear();
        conversations.clear();
        conversations.addAll(loadConversations());
        for (int i = 0; i < conversations.size(); i++) {
            for (int j = 0; j < members.size(); j++) {
                // Ids are compared in lower case. A conversation with no matching member is
                // dropped, and one matching two members with the same id gives two rows.
                if (conversations.get(i).conversationId().toLowerCase().equals(members.get(j).getHxid().toLowerCase())) {
                    CounselingListModel counselingListModel = new CounselingListModel();
                    counselingListModel.setConversation(conversations.get(i));
                    counselingListModel.setWzMember(members.get(j));
                    counselingList.add(counselingListModel);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * load conversation list, newest last message first
     */
    protected List<EMConversation> loadConversations() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Log.i("lpg", "conversations.size() = " + conversations.size());
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Locks the returned map itself while its values are iterated.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, so getLastMessage is only called when there is
                // a message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is only logged, and the list is still returned.
        try {
            sortByLastMessageTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_for_reply;
    }

    @Override
    protected void initData() {

        conversations = new ArrayList<>();
        members = new ArrayList<>();
        counselingList = new ArrayList<>();
        // This first load is replaced by refreshConversationList when the member query answers.
        conversations.addAll(loadConversations());

        presenter = new DetailsPresenter(this);
        showLoading("加载中...");
        // The loading view stays until either callback dismisses it; the doctor id comes from
        // shared preferences and "1" is passed as is.
        presenter.fetchMemberStatus(SharedPreferencesUtil.getString("doctor_id", this), "1");
    }

    @Override
    protected void initView() {

        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // init recyclerview
        initRecyclerView();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes counselingList, the adapter's list, so the tapped row and the member
        // match; wz_member_model is the key VoiceCallActivity also reads.
        WzMember member = counselingList.get(position).getWzMember();
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", member.getHxid());
        intent.putExtra("chat_user_name", member.getName());
        intent.putExtra("wz_member_model", member);
        startActivity(intent);
    }

    @Override
    public void queryMemberStatusSuccess(ReturnModel model) {
        dismissLoading();
        Log.i("WaitForReplyActivity", " Message : " + model.getMessage());
        Log.i("WaitForReplyActivity", " Code : " + model.getCode());

        // Only a successful result replaces members; otherwise the refresh below reuses the
        // previous members.
        if (model.getIssuccess()) {
            String data = model.getObject();

            // Timestamps go through the custom adapter; other dates use the "yyyy-MM-dd HH:mm:ss"
            // format.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            Type listType = new TypeToken<List<WzMember>>() {
            }.getType();

            List<WzMember> memberList = gson.fromJson(data, listType);

            // Ids are lowercased so they line up with the lower-case matching in
            // refreshConversationList.
            for (int i = 0; i < memberList.size(); i++) {
                memberList.get(i).setHxid(memberList.get(i).getHxid().toLowerCase());
            }
            members.clear();
            members.addAll(memberList);


        }
        refreshConversationList();
        // The remark and the list are shown only when at least one pair matched; otherwise the
        // no-data layout is shown.
        if (counselingList.size() > 0) {
            mWaitForReplyRemarkTv.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            mPatientListRv.setVisibility(View.VISIBLE);
        } else {
            mWaitForReplyRemarkTv.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            mPatientListRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryMemberStatusFail(String failMsg) {
        // On failure it only hides the loading view and logs; the list and the empty views keep
        // their state.
        dismissLoading();
        Log.i("WaitForReplyActivity", "queryMemberStatusFail failMsg: " + failMsg);
    }
}
