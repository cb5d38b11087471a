/*
 * Runs the counseling tab of the main screen: one pane lists chat conversations matched to known
 * patients, and the other pages through recipes for the chosen tab. Conversations come from the
 * EMClient chat store and are sorted newest first. They are then joined case-insensitively on hxid
 * with members whose ask type and status are refreshed through DetailsPresenter, and the unread
 * total goes to UnreadCountListener. Recipes load through FormPresenter by offset, replacing the
 * list on a refresh and appending on a scroll load. initData must run before any refresh, because
 * it creates the presenters, the conversation adapter and the broadcast receiver that onDestroy
 * unregisters.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ConversationListAdapter;
import com.cybemex.junren.adapter.RecipeAdapter;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.Model.CounselingListModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.ReturnLoadCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.View.callback.TextReturnCallback;
import com.cybemex.junren.mvp.View.activity.AuthenticationActivity;
import com.cybemex.junren.mvp.View.activity.ChatActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.RcipeDetailsActivity;
import com.cybemex.junren.mvp.presenter.DetailsPresenter;
import com.cybemex.junren.mvp.presenter.FormPresenter;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.cybemex.junren.utils.DrugRuleCache;
import com.cybemex.junren.utils.EndlessScrollListener;
import com.cybemex.junren.utils.FooterAdapter;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Passed as the callback to all three presenters it creates, and as the row click listener for
 * both list adapters.
 */
public class TabCounselingFragment extends BaseFragment implements View.OnClickListener, ConversationListAdapter.ConversationItemClickListener,
        RecipeAdapter.OnPositionClickListener, ReturnLoadCallback, TextReturnCallback, SendMessageCallback {

    // region Views
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.wait_for_reply_ll)
    LinearLayout mWaitForReplyLl;
    @BindView(R.id.follow)
    LinearLayout mFollow;
    @BindView(R.id.by_drug)
    LinearLayout mBydrug;
    @BindView(R.id.conversation_list_recycler)
    RecyclerView mConversationListRecycler;
    @BindView(R.id.noandyes)
    LinearLayout mNoAndYes;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.onetext)
    TextView mOneText;
    @BindView(R.id.twotext)
    TextView mTwoText;
    @BindView(R.id.threetext)
    TextView mThreeText;
    @BindView(R.id.no_identification_ll) LinearLayout no_identification_ll;
    @BindView(R.id.identification_state_tv) TextView identification_state_tv;
    @BindView(R.id.identification_btn_tv) TextView identification_btn_tv;
    // endregion

    // region State fields
    private static int initialPage = 0;
    /**
     * True when the next recipe reply should replace the list (tab switch, swipe, return from
     * details); false when a scroll-triggered reply should be appended.
     */
    boolean isRefresh;
    /**
     * Offset sent as the page argument; handleRecipeList advances it by the number of rows
     * received, so after a first page of 20 the next request asks from 20, not from page 1.
     */
    private int pageIndex = initialPage;
    /**
     * Rows requested per load, sent as text with each request.
     */
    private int pageSize = 20;
    /**
     * Cached from preferences by updateAuthenticationView; 0 when nothing is stored.
     */
    private int authenticateState;
    /**
     * Tab code sent with recipe requests: the follow button sets 2 and the by-drug button sets 1.
     * It is null until one of them is clicked, and a swipe or scroll load before that sends the
     * text null.
     */
    Integer tabType;
    // endregion

    // region Data
    private List<EMConversation> conversations = new ArrayList<>();
    /**
     * Recipes on screen; the recipe adapter is built over this list, so it is cleared or appended
     * to rather than replaced.
     */
    private List<WzRecipeModel> recipeList = new ArrayList<>();
    /**
     * Last page parsed in onResult, before it is merged into recipeList.
     */
    private List<WzRecipeModel> recipeResults = new ArrayList<>();
    /**
     * Patients set through setMembers; their ask type and status are overwritten in place by each
     * successful status reply.
     */
    private List<WzMember> members = new ArrayList<>();
    /**
     * Patients from the latest status reply, used only to update members.
     */
    private List<WzMember> queriedMembers = new ArrayList<>();
    /**
     * Rows backing the conversation adapter: one per conversation whose id matches a member's
     * hxid.
     */
    private List<CounselingListModel> counselingItems = new ArrayList<>();
    // endregion

    // region Presenters & Helpers
    private MessageSendPresenter conversationPresenter;
    private ConversationListAdapter conversationAdapter;
    private FormPresenter recipePresenter;
    protected EMConnectionListener connectionListener;
    private DetailsPresenter memberStatusPresenter;
    private FooterAdapter loadMoreAdapter;
    /**
     * Host activity, cast in initData; used for the loading dialog, the canOperate gate,
     * preference reads and receiver registration.
     */
    private MainActivity mainActivity;
    /** Listener for unread count updates */
    private UnreadCountListener unreadListener;
    /**
     * Registered on the host activity in initData and unregistered in onDestroy.
     */
    private RefreshReceiver refreshReceiver;
    private IntentFilter refreshFilter;
    // endregion

    {
        // The callbacks read handler only when they fire, so handler being assigned by a field
        // initializer further down causes no null access here.
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDisconnected(int error) {
                // these error codes are not forwarded to the handler
                if (error != 207 && error != 206 && error != 305 && error != 216 && error != 217) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
    }

    /**
     * Sort EMConversation list by last message timestamp (newest first).
     */
    private void sortConversationsByTime(List<Pair<Long, EMConversation>> convos) {
        // Orders newest first: with times 100 and 200, compare(100, 200) returns 1, so the pair at
        // 200 sorts ahead; equal times return 0 and keep their order, since Collections.sort is
        // stable.
        Collections.sort(convos, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
                return compareTimestamps(lhs, rhs);
            }

            private int compareTimestamps(Pair<Long, EMConversation> t1, Pair<Long, EMConversation> t2) {
                if (t1.first.equals(t2.first)) {
                    return 0;
                }
                return t2.first > t1.first ? 1 : -1;
            }
        });
    }

    /**
     * Uses the Looper of the thread that built the fragment; message 2 rebuilds the conversation
     * list, and requestRefresh keeps at most one of those queued.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    refreshConversationList();
                    break;
            }
        }
    };

    /**
     * Builds a fresh adapter over counselingItems and attaches it; this must happen before
     * refreshConversationList, which notifies this adapter. The wait-for-reply tab calls it again,
     * replacing the adapter over the same list.
     */
    private void initConversationList() {
        Log.i("TabCounselingFragment", "mConversationList.size() = " + this.conversations.size());
        mConversationListRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mConversationListRecycler.setLayoutManager(layoutManager);
        conversationAdapter = new ConversationListAdapter(getContext(), counselingItems);
        conversationAdapter.setItemClickListener(this);
        mConversationListRecycler.setAdapter(conversationAdapter);

    }

    /**
     * Rebuilds the list of conversations that belong to known members and reports the unread total.
     */
    private void refreshConversationList() {
        // Both lists are cleared first so a rebuild never keeps rows from an earlier pass.
        counselingItems.clear();
        this.conversations.clear();
        this.conversations.addAll(loadConversations());
        int unreadCount = 0;
        for (int i = 0; i < this.conversations.size(); i++) {
            for (int j = 0; j < members.size(); j++) {
                // Ids are compared lowercased, so conversation AbC matches hxid abc; a member
                // listed twice with the same hxid adds the conversation twice and counts its
                // unread messages twice.
                if (this.conversations.get(i).conversationId().toLowerCase().equals(members.get(j).getHxid().toLowerCase())) {
                    CounselingListModel model = new CounselingListModel();
                    model.setConversation(this.conversations.get(i));
                    model.setWzMember(members.get(j));
                    counselingItems.add(model);
                    // Only conversations that match a member count toward the unread total
                    // reported below.
                    unreadCount += this.conversations.get(i).getUnreadMsgCount();
                }
            }
        }
        if (unreadListener != null) {
            unreadListener.onUnreadCountChanged(unreadCount);
        }
        conversationAdapter.notifyDataSetChanged();
    }

    // region Public API

    public void loadCounselingList(Integer tab) {
        // Sends the stored doctor id, the current offset, the page size and the tab as strings;
        // the reply comes back in onResult or onError.
        recipePresenter.loadRecipes(SharedPreferencesUtil.getString("doctor_id", getContext()),
                String.valueOf(pageIndex), String.valueOf(pageSize), "" + tab);
    }

    /**
     * Highlights the chosen tab (1 wait for reply, 2 follow, 3 by drug) with a white background
     * and theme text color and dims the other two; any other value changes nothing.
     */
    public void updateTabSelection(Integer selectedIndex) {
        switch (selectedIndex){
            case 1:
                mWaitForReplyLl.setBackgroundColor(getResources().getColor(R.color.white));
                mFollow.setBackgroundColor(getResources().getColor(R.color.background_white));
                mBydrug.setBackgroundColor(getResources().getColor(R.color.background_white));
                mOneText.setTextColor(getResources().getColor(R.color.themecolor));
                mTwoText.setTextColor(getResources().getColor(R.color.username_text_color));
                mThreeText.setTextColor(getResources().getColor(R.color.username_text_color));
                break;
            case 2:
                mWaitForReplyLl.setBackgroundColor(getResources().getColor(R.color.background_white));
                mFollow.setBackgroundColor(getResources().getColor(R.color.white));
                mBydrug.setBackgroundColor(getResources().getColor(R.color.background_white));
                mOneText.setTextColor(getResources().getColor(R.color.username_text_color));
                mTwoText.setTextColor(getResources().getColor(R.color.themecolor));
                mThreeText.setTextColor(getResources().getColor(R.color.username_text_color));

                break;
            case 3:
                mWaitForReplyLl.setBackgroundColor(getResources().getColor(R.color.background_white));
                mFollow.setBackgroundColor(getResources().getColor(R.color.background_white));
                mBydrug.setBackgroundColor(getResources().getColor(R.color.white));
                mOneText.setTextColor(getResources().getColor(R.color.username_text_color));
                mTwoText.setTextColor(getResources().getColor(R.color.username_text_color));
                mThreeText.setTextColor(getResources().getColor(R.color.themecolor));

                break;
        }
    }

    public void setMembers(List<WzMember> list) {
        members.clear();
        members.addAll(list);
        // Setting members does not rebuild the list directly. The rebuild happens in
        // queryMemberStatusSuccess, so if the status query fails, the list keeps its old entries.
        memberStatusPresenter.fetchMemberStatus(SharedPreferencesUtil.getString("doctor_id", getContext()), "1");
    }

    // endregion

    // region Interface

    public void setUnreadListener(UnreadCountListener listener) {
        this.unreadListener = listener;
    }

    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    // endregion

    // region Callbacks

    @Override
    public void onItemClick(int position) {
        Log.i("TabCounselingFragment", " --- 第 " + position + " 个会话被点击 --- ");
        // Clicks are ignored while the activity reports it cannot operate, and the size check
        // drops a position the rebuilt list no longer has.
        if (mainActivity.canOperate() && counselingItems.size() > position) {
            WzMember wzMember = counselingItems.get(position).getWzMember();
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // The chat screen receives the hxid as userId, the member's name and the whole member
            // object.
            intent.putExtra("userId", wzMember.getHxid());
            intent.putExtra("chat_user_name", wzMember.getName());
            intent.putExtra("wz_member_model", wzMember);
            startActivity(intent);
        }
    }

    @Override
    public void queryMemberStatusSuccess(ReturnModel returnModel) {
        Log.i("TabCounselingFragment", " queryMemberStatusSuccess Message : " + returnModel.getMessage());
        Log.i("TabCounselingFragment", " queryMemberStatusSuccess Code : " + returnModel.getCode());
        // A failed reply changes nothing, so members and the conversation rows keep their previous
        // state.
        if (returnModel.getIssuccess()) {
            String result = returnModel.getObject();
            // Timestamps are read through TimestampAdapter, and other dates use the yyyy-MM-dd
            // HH:mm:ss pattern.
            Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            List<WzMember> wzMemberList = gson.fromJson(result, new TypeToken<List<WzMember>>() {
            }.getType());
            queriedMembers.clear();
            queriedMembers.addAll(wzMemberList);
            // The parsed list is stored in DrugRuleCache before members are updated.
            DrugRuleCache.saveMembers(wzMemberList);
            for (int i = 0; i < queriedMembers.size(); i++) {
                for (int j = 0; j < members.size(); j++) {
                    // Matching is case-insensitive on hxid, and only ask type and ask status are
                    // copied onto the existing member objects, so other fields from setMembers
                    // stay as they were.
                    if (queriedMembers.get(i).getHxid().toLowerCase().equals(members.get(j).getHxid().toLowerCase())) {
                        members.get(j).setAsktype(queriedMembers.get(i).getAsktype());
                        members.get(j).setAskstatus(queriedMembers.get(i).getAskstatus());
                    }
                }
            }
            // Rebuilding after the merge lets the conversation rows show the new statuses.
            refreshConversationList();
        }

    }

    @Override
    public void onMessageSent(SendMessageResultModel returnModel) {
        mainActivity.hideLoading();
        Toast.makeText(getActivity(), "成功提醒", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendError(String string) {
        mainActivity.hideLoading();
        mainActivity.hideLoading();
    }

    @Override
    public void queryMemberStatusFail(String error) {
        Log.i("TabCounselingFragment", " queryMemberStatusFail : " + error);
    }

    @Override
    public void onResult(ReturnModel returnModel) {
        // The loading dialog is cleared even when the reply reports failure; a failed reply leaves
        // the list and offset untouched.
        mainActivity.hideLoading();
        if (returnModel.getIssuccess()) {
            String result = returnModel.getObject();
            Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            recipeResults = gson.fromJson(result, new TypeToken<List<WzRecipeModel>>() {
            }.getType());
            handleRecipeList(recipeResults);
        }
    }

    @Override
    public void onError(String s) {
        mainActivity.hideLoading();
        // A refresh stops the swipe spinner; a scroll load puts the footer into load state 2, the
        // same state a successful append leaves.
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadState(2);
        }
    }

    // endregion

    // region OnClick Handlers

    @OnClick({R.id.follow, R.id.by_drug, R.id.identification_btn_tv, R.id.wait_for_reply_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Follow and by-drug both switch to the recipe pane and reload from the first offset
            // as a refresh. Follow requests tab 2 and by-drug requests tab 1; these are the only
            // places that set tabType.
            case R.id.follow:
                if (mainActivity.canOperate()){
                    mainActivity.showLoading("正在加载...");
                    updateTabSelection(2);
                    mConversationListRecycler.setVisibility(View.GONE);
                    mNoAndYes.setVisibility(View.VISIBLE);
                    pageIndex = initialPage;
                    isRefresh = true;
                    tabType = 2;
                    loadCounselingList(tabType);
                }
                break;
            case R.id.by_drug:
                if (mainActivity.canOperate()) {
                    mainActivity.showLoading("正在加载...");
                    updateTabSelection(3);
                    mConversationListRecycler.setVisibility(View.GONE);
                    mNoAndYes.setVisibility(View.VISIBLE);
                    pageIndex = initialPage;
                    isRefresh = true;
                    tabType = 1;
                    loadCounselingList(tabType);
                }
                break;
            // Switches back to the conversation pane without a network call, building a new
            // adapter over the current rows.
            case R.id.wait_for_reply_ll:
                if (mainActivity.canOperate()) {
                    updateTabSelection(1);
                    mNoAndYes.setVisibility(View.GONE);
                    mConversationListRecycler.setVisibility(View.VISIBLE);
                    initConversationList();
                }
                break;
            // The only click that is not gated by canOperate.
            case R.id.identification_btn_tv:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                break;
        }
    }

    // endregion

    // region Business Logic

    public void handleRecipeList(List<WzRecipeModel> recipeList2) {
        // A null page counts as empty. The offset grows by the rows received before either branch
        // runs, so a refresh that returns 20 leaves pageIndex at 20 for the next scroll load.
        int size = recipeList2 == null ? 0 : recipeList2.size();
        pageIndex += size;
        // On a refresh the list is emptied and the adapters are rebuilt even when nothing came
        // back, so an empty reply shows an empty list.
        if (isRefresh) {
            recipeList.clear();
            if (size == 0) {
                showRecipeList(recipeList);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                recipeList.addAll(recipeList2);
                showRecipeList(recipeList);
                // The spinner is stopped a second later, after checking again, because unbind can
                // null the field and the spinner may already be idle.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        } else {
            // On a scroll load, any non-empty page of up to 20 rows is appended and the footer is
            // set to state 2; an empty page sets state 3 and leaves the list as it is.
            if (size == 20) {
                recipeList.addAll(recipeList2);
                loadMoreAdapter.notifyDataSetChanged();
                loadMoreAdapter.setLoadState(2);
            } else if (size > 0 && size < 20) {
                recipeList.addAll(recipeList2);
                loadMoreAdapter.notifyDataSetChanged();
                loadMoreAdapter.setLoadState(2);
            } else if (size == 0) {
                loadMoreAdapter.setLoadState(3);
            }
        }

        Log.d("ydy","我看下的size是多少"+recipeList.size());

    }

    /**
     * Wraps a new RecipeAdapter over the given list in a FooterAdapter and keeps the wrapper so
     * scroll loads can notify it and set its footer; loadMoreAdapter stays null until this first
     * runs.
     */
    public void showRecipeList(List<WzRecipeModel> recipeList2) {
        mainActivity.hideLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecipeAdapter mAdapter = new RecipeAdapter(recipeList2, mainActivity);
        loadMoreAdapter = new FooterAdapter(mAdapter);

        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnPositionClickListener(this);
        mRecyclerView.setAdapter(loadMoreAdapter);
    }

    /**
     * Requests member statuses for the stored doctor id, the same call setMembers and onStart
     * make; the reply lands in queryMemberStatusSuccess.
     */
    public void queryMembers(String msg, int pageIndex, int pageSize) {
        memberStatusPresenter.fetchMemberStatus(SharedPreferencesUtil.getString("doctor_id", mainActivity), "1");
    }

    /**
     * 渲染认证视图
     */
    public void updateAuthenticationView() {
        // Reads the state on each call, with 0 as default. 1 and any unlisted value show the
        // certify-now prompt, 2 shows an in-progress text with no button, 3 hides the prompt and
        // shows the conversations, and 4 shows a rejected text with a retry button; every branch
        // hides the recipe pane.
        authenticateState = SharedPreferencesUtil.getInt("doctor_authenticate", 0, mainActivity);
        if (authenticateState == 1) {
            no_identification_ll.setVisibility(View.VISIBLE);
            mNoAndYes.setVisibility(View.GONE);
            mConversationListRecycler.setVisibility(View.GONE);
            identification_state_tv.setVisibility(View.VISIBLE);
            identification_state_tv.setText("请尽快认证");
            identification_btn_tv.setVisibility(View.VISIBLE);
            identification_btn_tv.setText("立即去认证");
        } else if (authenticateState == 2) {
            no_identification_ll.setVisibility(View.VISIBLE);
            mNoAndYes.setVisibility(View.GONE);
            mConversationListRecycler.setVisibility(View.GONE);
            identification_state_tv.setVisibility(View.VISIBLE);
            identification_state_tv.setText("认证中");
            identification_btn_tv.setVisibility(View.GONE);
        } else if (authenticateState == 3) {
            no_identification_ll.setVisibility(View.GONE);
            mNoAndYes.setVisibility(View.GONE);
            mConversationListRecycler.setVisibility(View.VISIBLE);
        } else if (authenticateState == 4) {
            no_identification_ll.setVisibility(View.VISIBLE);
            mNoAndYes.setVisibility(View.GONE);
            mConversationListRecycler.setVisibility(View.GONE);
            identification_state_tv.setVisibility(View.VISIBLE);
            identification_state_tv.setText("认证未通过");
            identification_btn_tv.setVisibility(View.VISIBLE);
            identification_btn_tv.setText("重新认证");
        } else {
            no_identification_ll.setVisibility(View.VISIBLE);
            mNoAndYes.setVisibility(View.GONE);
            mConversationListRecycler.setVisibility(View.GONE);
            identification_state_tv.setVisibility(View.VISIBLE);
            identification_state_tv.setText("请尽快认证");
            identification_btn_tv.setVisibility(View.VISIBLE);
            identification_btn_tv.setText("立即去认证");
        }
    }

    public void requestRefresh() {
        // If message 2 is already waiting, further refresh requests merge into it instead of
        // queueing more rebuilds.
        if (!handler.hasMessages(2))
            handler.sendEmptyMessage(2);
    }

    protected List<EMConversation> loadConversations() {
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        Log.i("TabCounselingFragment", "conversations.size() = " + all.size());
        List<Pair<Long, EMConversation>> allPairs = new ArrayList<>();
        // Holds the map's monitor only while copying into pairs; sorting and unpacking work on
        // that copy.
        synchronized (all) {
            for (EMConversation emConversation : all.values()) {
                // Conversations with no loaded messages are skipped, so getLastMessage is only
                // read where at least one message exists.
                if (emConversation.getAllMessages().size() != 0) {
                    allPairs.add(new Pair<>(emConversation.getLastMessage().getMsgTime(), emConversation));
                }
            }
        }
        // A failure while sorting is printed, and the pairs are returned in whatever order they
        // are in.
        try {
            sortConversationsByTime(allPairs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();

        for (Pair<Long, EMConversation> pair : allPairs) {
            list.add(pair.second);
        }

        return list;
    }

    // endregion

    // region Lifecycle

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1, which onPositionClick uses for recipes with pay status
        // 1, triggers a reload: the list is emptied and tab 1 is requested from offset 0.
        if (resultCode != 2 || requestCode != 1)
            return;
        recipeList.clear();
        loadMoreAdapter.notifyDataSetChanged();
        recipeResults.clear();
        pageIndex = 0;
        isRefresh = true;
        loadCounselingList(1);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_counseling;
    }

    @Override
    public void onPositionClick(int position) {
        WzRecipeModel wzRecipeModel = recipeList.get(position);
        // Pay status 1 opens details expecting a result (request 1, handled in onActivityResult);
        // 2 opens the same screen without one; other statuses do nothing.
        switch (recipeList.get(position).getPaystatus()) {
            case 1:
                Intent intent1 = new Intent(getActivity(), RcipeDetailsActivity.class);
                intent1.putExtra("wz_recipe_model", wzRecipeModel);
                startActivityForResult(intent1, 1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), RcipeDetailsActivity.class);
                intent2.putExtra("wz_recipe_model", wzRecipeModel);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void initData() {
        // Presenters are created before anything can call back into them, and mainActivity is set
        // before updateAuthenticationView reads preferences through it.
        conversationPresenter = new MessageSendPresenter(this);
        recipePresenter = new FormPresenter(this);
        Log.i("TabCounselingFragment", " --- TabCounselingFragment initData --- ");
        memberStatusPresenter = new DetailsPresenter(this);
        mainActivity = (MainActivity) getActivity();

        // Initialize conversation list
        initConversationList();
        // Loads conversations now, but adapter rows appear only after a member status reply
        // triggers refreshConversationList.
        conversations.addAll(loadConversations());
        // Removed again in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
        refreshReceiver = new RefreshReceiver();
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("refresh_conversation_list_msg");
        // Any broadcast with this action calls requestRefresh.
        mainActivity.registerReceiver(refreshReceiver, refreshFilter);

        updateAuthenticationView();
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe: restart from the first offset as a refresh of the current tab.
                pageIndex = initialPage;
                isRefresh = true;
                loadCounselingList(tabType);
            }
        });

        mRecyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Scroll: the footer goes to state 1 and the reply will be appended; this uses
                // loadMoreAdapter, so showRecipeList must have run first.
                loadMoreAdapter.setLoadState(1);
                Log.d("ydy", "我上拉了");
                isRefresh = false;
                loadCounselingList(tabType);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Statuses are fetched again on each start, but only once setMembers has supplied members.
        if (members.size() > 0) {
            Log.i("TabCounselingFragment", " --- 开始查询问诊中患者 --- ");
            memberStatusPresenter.fetchMemberStatus(SharedPreferencesUtil.getString("doctor_id", getContext()), "1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and connection listener registrations from initData, then detaches
        // whichever presenters exist.
        mainActivity.unregisterReceiver(refreshReceiver);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (memberStatusPresenter != null)
            memberStatusPresenter.detachView();
        if (recipePresenter != null) {
            recipePresenter.detachView();
        }
        if (conversationPresenter != null) {
            conversationPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the status presenter as the view is torn down; onDestroy also detaches it if it
        // exists.
        memberStatusPresenter.detachView();
    }

    // endregion

    // region Inner Classes

    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are not read; any matching broadcast only queues a rebuild.
            requestRefresh();
        }

    }

    // endregion
}
