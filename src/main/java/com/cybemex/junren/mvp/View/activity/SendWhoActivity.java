/*
 * Lets the doctor pick patients and sends each of them an education article as a chat message.
 * initData reads the article id and title from the intent, onCreate starts the member load, and
 * onMembersLoaded shows the members as a checkbox list. Row ticks are toggled on the WzMember
 * objects themselves and mirrored in the select-all box. On Send, each ticked member gets a chat
 * message through EMClient and a matching MessageSendPresenter call; the results of those calls
 * reach only the log, through onMessageSent and onSendError.
 */
package com.cybemex.junren.mvp.View.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MemberSelectListAdapter;
import com.cybemex.junren.adapter.MemberSelectSendAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.DoctorGroupingCallback;
import com.cybemex.junren.mvp.View.callback.MemberCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发通知界面
 *
 */
public class SendWhoActivity extends BaseActivity implements View.OnClickListener, MemberSelectListAdapter.OnMemberSelectListener,MemberSelectSendAdapter.OnGroupSelectListener, DoctorGroupingCallback, MemberCallback,SendMessageCallback{
    Integer selectedCount = 0;
    private List<WzMember> members;
    private String doctorId;
    private MemberSelectListAdapter memberAdapter;
    private List<WzMember> selectedMembers=new ArrayList<>();;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.send)
    Button mSend;
    @BindView(R.id.memberlist)
    RecyclerView mMemberList;
    @BindView(R.id.template_check)
    CheckBox mTemplateCheck;
    private String articleId;
    private String articleTitle;
    private MessageSendPresenter messagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_who;
    }

    private void setupMemberList(List<WzMember> members) {
        mMemberList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMemberList.setLayoutManager(layoutManager);
        memberAdapter = new MemberSelectListAdapter(members, this, 1);
        memberAdapter.setListener(this);
        mMemberList.setAdapter(memberAdapter);
    }

    @Override
    public void onMemberClick(int position) {

    }

    /**
     * The tick is toggled from the member's own flag rather than taken from isChecked. The box is
     * then ticked only when every member is ticked: 3 of 3 ticks it, while 2 of 3 unticks it.
     * Ticking the box makes its listener call selectAll; unticking it while some member is
     * unticked leaves the other ticks as they are.
     */
    @Override
    public void onItemCheckChanged(int position, boolean isChecked) {
        // members is the same list the adapter was built on (see onMembersLoaded and onError), so
        // position indexes the row shown.
        WzMember member = members.get(position);
        if(!member.isIschecked()){
            member.setIschecked(true);
        }else {
            member.setIschecked(false);
        }
        int count =0;
        for(WzMember mb:members){
            if(mb.isIschecked()){
                count++;
            }
        }
        if(count==members.size()){
            mTemplateCheck.setChecked(true);;
        }else {
            mTemplateCheck.setChecked(false);;
        }
        // Every row is redrawn so that the ticks match the flags just changed.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupClick(int groupId) {

    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        articleId = getIntent().getStringExtra("Articleid");
        articleTitle = getIntent().getStringExtra("ArticleTitle");
        Log.d("devtag","这次id是"+ articleId);
        messagePresenter = new MessageSendPresenter(this);
    }

    @Override
    protected void initView() {
        mTitleName.setText("发送给谁");
        title_right_text.setVisibility(View.GONE);
        title_right_text.setTextColor(Color.parseColor("#FFE54D51"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        mTemplateCheck.setOnClickListener(this);
        mTemplateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When the box is unticked, members are cleared only if none of them is unticked,
                // which is the case when the user unticks the box. When onItemCheckChanged unticks
                // it because one member lost its tick, the rest keep theirs.
                if (b) {
                    memberAdapter.selectAll();
                } else {
                    List<WzMember> list = memberAdapter.getMembers();
                    int count = 0;
                    for (WzMember mb : list) {
                        if (!mb.isIschecked()) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        memberAdapter.deselectAll();
                    }

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberInfoPresenter memberInfoPresenter = new MemberInfoPresenter(this);
        showLoading("正在加载...");
        setPresenter(memberInfoPresenter);
        memberInfoPresenter.loadMembers(doctorId);
    }



    /**
     * One text message goes out per member, addressed to the member's hxid, with the label as body
     * and the article id, title and a local timestamp as attributes. Each send is also passed to
     * messagePresenter.sendWithArticle, with the doctor's name and id taken from preferences. The
     * success toast appears once the loop has issued every send, not after any result comes back.
     */
    private void sendMessagesToMembers(List<WzMember> members) {
        for (WzMember member : members) {
            String toWho = member.getHxid();
            String arId = articleId;
            String arLabel = "type_education_article";
            String arTitle = articleTitle;
            EMMessage message = EMMessage.createTxtSendMessage(arLabel, toWho);
            message.setAttribute("type", arLabel);
            message.setAttribute("articleid", arId);
            message.setAttribute("title", arTitle);
            // java.sql.Date extends java.util.Date, so SimpleDateFormat formats the current time
            // in the default time zone.
            message.setAttribute("time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            EMClient.getInstance().chatManager().sendMessage(message);
            messagePresenter.sendWithArticle(null,"8", SharedPreferencesUtil.getString("doctor_name",this),SharedPreferencesUtil.getString("doctor_id",this),arId,member.getOpenid(),member.getId().toString());

        }
        showToast("发送成功");
    }
    @Override
    public void onSendError(String failMsg) {
        Log.i("SendWhoActivity", " sendMessageFail failMsg: " + failMsg);
    }
    @Override
    public void onError(String failMsg) {
        dismissLoading();
        showToast(failMsg);
        // On a failed load, an empty list becomes both members and the adapter's data, so
        // onItemCheckChanged and Send find a list instead of null; the failure message is shown as
        // a toast.
        if (memberAdapter == null) {
            members = new ArrayList<>();
            setupMemberList(members);
        }
    }

    public void onError35(String errorMsg) {

    }

    @Override
    public void onIdLoaded(Integer result) {

    }

    @Override
    public void onWarning(String warningMsg) {

    }

    @Override
    public void onGroupingsLoaded(List<WzDoctorGroupingModel> wzDoctorGroupingModels) {
        dismissLoading();
    }

    @Override
    public void onMembersLoaded(List<WzMember> wzMembers) {
        dismissLoading();
        members = wzMembers;
       setupMemberList(wzMembers);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.template_check:
                break;
            case R.id.send:
                // The selection is rebuilt from the adapter's flags on each tap; an empty
                // selection only shows a toast.
                selectedMembers = new ArrayList<>();
                List<WzMember> members = memberAdapter.getMembers();
                for (int i =0;i<members.size();i++){
                    if (members.get(i).isIschecked()){
                        selectedMembers.add(members.get(i));
                    }
                }

                if (selectedMembers == null || selectedMembers.size() == 0) {
                    showToast("请选择发送的人");
                } else {
                    sendMessagesToMembers(selectedMembers);
                }
                break;
        }
    }

@Override
    public void onMessageSent(SendMessageResultModel result) {
        Log.i("SendWhoActivity", " sendMessageSuccess result: " + result.getResult());

        }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePresenter.detachView();
    }

}
