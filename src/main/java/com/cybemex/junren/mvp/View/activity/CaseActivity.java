/*
 * Shows the case history of one patient and offers shortcuts from there. The patient arrives in
 * the intent as a WzMember under "wz_member_model", and its id plus the stored doctor id drive
 * AskSituationPresenter's load. onSituationsLoaded fills the cases list that the adapter shares.
 * Tapping a row opens InterrogationDetailActivity for that entry's askid. Buttons open a chat,
 * open PrescriptionsActivity, or scroll back to the first row, and the button bar is hidden when
 * the screen is opened from a chat.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.CaseListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.AskSituationCallback;
import com.cybemex.junren.mvp.presenter.AskSituationPresenter;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseActivity extends BaseActivity implements CaseListAdapter.OnItemClickListener, AskSituationCallback {

    private AskSituationPresenter casePresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.patient_detail_title)
    TitleView titleView;
    @BindView(R.id.make_prescription_btn)
    Button mMakePrescriptionBtn;
    @BindView(R.id.bottom_bar_ll)
    LinearLayout mBottomBarLl;
    @BindView(R.id.go_to_chat_button)
    Button mGoToChatButton;
    @BindView(R.id.stick_btn)
    Button mStickBtn;

    private CaseListAdapter caseAdapter;
    /**
     * Allocated at declaration and only cleared and refilled later, so the adapter built in
     * initRecyclerView always reads the current rows.
     */
    private List<WzAskSituationModel> cases = new ArrayList<>();
    private Integer memberId;
    private WzMember member;
    private boolean fromChat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_detail_new;
    }

    @Override
    protected void initData() {
        // A caller must supply the member extra; its id is read on the next line without any
        // check.
        member = (WzMember) getIntent().getSerializableExtra("wz_member_model");
        // When the flag is absent it defaults to false, so the bottom bar stays visible.
        fromChat = getIntent().getBooleanExtra("is_from_chat", false);
        memberId = member.getId();
        casePresenter = new AskSituationPresenter(this);
        showLoading("加载中...");
        // The Integer member id is passed as a string alongside the doctor id from shared
        // preferences.
        casePresenter.loadAskSituations(SharedPreferencesUtil.getString("doctor_id", this), String.valueOf(memberId));
    }

    @Override
    protected void initView() {
        // Opening from chat hides the whole bottom bar, including the chat, prescription and
        // scroll-to-top buttons.
        if (fromChat) mBottomBarLl.setVisibility(View.GONE);
        initRecyclerView();
        // The title view's left icon provides one back route; iv_back in onClick is another, and
        // both call onBackPressed.
        titleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.stick_btn,R.id.go_to_chat_button,R.id.iv_back,R.id.make_prescription_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.go_to_chat_button:
                Intent toChatIntent = new Intent(this, ChatActivity.class);
                toChatIntent.putExtra("userId", member.getHxid());
                toChatIntent.putExtra("chat_user_name", member.getName());
                toChatIntent.putExtra("wz_member_model", member);
                startActivity(toChatIntent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.stick_btn:
                // Scrolls smoothly to row 0, the first case.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.make_prescription_btn://开处方
                Intent intent = new Intent(this, PrescriptionsActivity.class);
                // PrescriptionsActivity receives the member under "mWzMember", a different key
                // from the one ChatActivity uses.
                intent.putExtra("mWzMember", member);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView(){
        //创建默认的线性LayoutManager
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL ,false);
        recyclerView.setLayoutManager(llm);
        // The adapter gets both the shared cases list and the member being viewed.
        caseAdapter = new CaseListAdapter(cases,member,this);
        caseAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(caseAdapter);
    }

    @Override
    public void onSituationsLoaded(List<WzAskSituationModel> askSituationList) {
        dismissLoading();
        // The list is cleared before the null check, so a null result shows zero rows; for
        // example, 3 old rows followed by a null load leave 0 rows.
        cases.clear();
        if(askSituationList != null) {
            cases.addAll(askSituationList);
        }
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String failMsg) {
        dismissLoading();
        // On error the list keeps whatever rows it already held; the failure is only logged.
        Log.i("CaseActivity", " getMemberDetailFail failMsg: " + failMsg);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Entries without an askid cannot open a detail screen, so the user sees a toast instead.
        if(cases.get(position).getAskid() != null) {
            String askId = cases.get(position).getAskid().toString();
            Intent intent = new Intent(this, InterrogationDetailActivity.class);
            intent.putExtra("askid",askId);
            // This flag tells InterrogationDetailActivity that it was opened from this screen.
            intent.putExtra("is_from_case_activity", true);
            startActivity(intent);
        } else {
            showToast("没有数据");
        }

    }
}
