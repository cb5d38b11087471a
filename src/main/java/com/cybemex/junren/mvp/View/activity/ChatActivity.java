/*
 * Runs a doctor's chat screen with one patient around an EaseChatFragment. onCreate reads the
 * patient and the peer's chat id from the intent, resets the patient_* shared preferences that the
 * fragment and this class read, attaches or reuses the fragment, and builds the presenters. Menu
 * clicks in the fragment start presenter requests, and the presenter callbacks here dismiss the
 * loading indicator, then open a selection popup or drive the fragment. Each send callback from
 * the fragment is forwarded to MessageSendPresenter with its own type code. A prescription reaches
 * the chat from the intent extra, from onActivityResult or from an EventBus event, and is sent in
 * onResume or in Event.
 */
package com.cybemex.junren.mvp.View.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.PopupArticleListAdapter;
import com.cybemex.junren.adapter.SelectInquiryPopupAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.ArticleListCallback;
import com.cybemex.junren.mvp.View.callback.AskProblemCallback;
import com.cybemex.junren.mvp.View.callback.IdTextCallback;
import com.cybemex.junren.mvp.View.callback.IntegerTextCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHelpCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.presenter.ArticleTypePresenter;
import com.cybemex.junren.mvp.presenter.DoctorCountPresenter;
import com.cybemex.junren.mvp.presenter.InquiryListPresenter;
import com.cybemex.junren.mvp.presenter.ConversationPresenter;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.cybemex.junren.mvp.presenter.PhonePresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.DrugRuleCache;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.util.EasyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements AskProblemCallback, IdTextCallback, SendMessageCallback,
        ArticleListCallback, IntegerTextCallback, ReturnHelpCallback,
        EaseChatFragment.KeyboardMenuItemClickListener, EaseChatFragment.RemindPatientClickListener, EaseChatFragment.SendMessageListener {
    /**
     * Both permissions are requested together in initView with request code 1 when either one is
     * missing.
     */
    private static String[] requiredPermissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    /**
     * Static handle on the latest created screen. onCreate sets it, and onDestroy clears it only
     * if it still points here, so an older instance being destroyed does not clear a newer one.
     */
    public static ChatActivity activeInstance;
    String chatUserId;                                                         //当前聊天对方环信id
    private ChatPrescriptionSendModel prescriptionModel;                       //用户开具的处方
    private WzMember member;
    /**
     * Set by onRestart and cleared at the end of every onResume, so onResume can tell a first
     * start from a return from the stopped state.
     */
    private boolean restarted;
    /**
     * Set when onActivityResult sees result code 2018, and cleared by onResume after it sends the
     * stored prescription.
     */
    private boolean prescriptionResultReceived;
    private EaseChatFragment chatFragment;
    /**
     * Kept as fields so the OK and close buttons inside each popup can dismiss it.
     */
    private PopupDialog inquiryPopup, articlePopup;
    /**
     * A single list instance shared with the popup adapter. onProblemsLoaded clears and refills it
     * in place, and the OK handler indexes it with the adapter's selected position.
     */
    private List<WzAskProblemModel> inquiryList;
    private SelectInquiryPopupAdapter inquiryAdapter;
    private List<WzArticleModel> articleList;
    private PopupArticleListAdapter articleAdapter;
    @BindView(R.id.container)
    FrameLayout mRootView;
    private InquiryListPresenter inquiryPresenter;
    private ArticleTypePresenter articlePresenter;
    private ConversationPresenter conversationPresenter;
    private MessageSendPresenter messagePresenter;
    private DoctorCountPresenter evaluatePresenter;
    private PhonePresenter memberStatusPresenter;
    /**
     * askId stays null until onAskIdLoaded stores the fetched id as a string. invitationEvaluate
     * reads it afterwards.
     */
    private String doctorName, doctorId, askId;
    /**
     * Chosen with the yes/no rows of the inquiry popup. It is never reset, so the last choice
     * carries over to the next popup.
     */
    private boolean sendWithInquiryImage=true;//默认发送

    @Override
    protected int getLayoutId() {
        return R.layout.activity_em_chat;
    }

    @Override
    protected void initView() {
        // Checks microphone and camera separately. If either is not granted, both are requested in
        // a single call.
        try {
            int hasPermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            int hasPermission2 = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if (hasPermission != PackageManager.PERMISSION_GRANTED ||
                    hasPermission2 != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Subscribes this instance so Event receives EaseMessageEvent on the main thread.
        // onDestroy unregisters it only when it is registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Shown when finishing the conversation returns code 2. Both buttons only dismiss the dialog.
     */
    private void showPrescriptionReminderDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, R.style.dialog, "您还未对患者本次问诊开出相应药方，如您确认患者本次复诊无需开方，可联系客服或继续沟通。",
                "继续与患者沟通", "联系客服", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(Dialog dialog) {
                dialog.dismiss();

            }
        });
        confirmDialog.show();
        // The dialog window's attributes are changed after show so the dialog spans the full
        // screen width.
        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (ScreenUtils.getScreenWidth(this));
        dialogWindow.setAttributes(lp);
    }

    //发送问诊单
    private void showInquirySelectPopup(String title) {
        // Builds the inquiry form picker. The root row is forced to screen width and the list is
        // bound to inquiryList.
        View contentView = LayoutInflater.from(this).inflate(R.layout.chat_select_inquiry_popup, null);
        LinearLayout popRootLl = contentView.findViewById(R.id.pop_root_ll);
        ViewGroup.LayoutParams layoutParams = popRootLl.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        popRootLl.setLayoutParams(layoutParams);
        TextView tvTitle = contentView.findViewById(R.id.popup_title_name_tv);
        tvTitle.setText(title);
        RecyclerView inquiryRv = contentView.findViewById(R.id.select_inquiry_popup_rv);
        // The final constructor flag is passed as true here. The adapter's selected position
        // indexes inquiryList on OK.
        inquiryAdapter = new SelectInquiryPopupAdapter(inquiryList, this, true);
        inquiryRv.setLayoutManager(new LinearLayoutManager(this));
        inquiryRv.setAdapter(inquiryAdapter);
        Button btnOk = contentView.findViewById(R.id.select_ok_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = inquiryAdapter.getSelectedPosition();
                // A position of -1 means nothing is selected: the toast appears and the popup
                // stays open.
                if (position == -1)
                    Toast.makeText(ChatActivity.this, "请选择问诊单", Toast.LENGTH_SHORT).show();
                else {
                    // This local askId hides the askId field. It is the chosen form's id, while
                    // patientAskId is the patient's current ask id that onCreate stored in
                    // preferences.
                    int askId = inquiryList.get(position).getId();
                    String patientAskId=SharedPreferencesUtil.getString("patient_current_askid",ChatActivity.this);
                    chatFragment.sendWZD(askId, patientAskId, inquiryList.get(position).getTitle());
                    // When the yes option is active, the patient is also reminded to upload images
                    // for the same ask id.
                    if (sendWithInquiryImage){
                        chatFragment.remindUploadImage(patientAskId);
                    }
                    if (inquiryPopup != null) inquiryPopup.dismiss();
                }

            }
        });
        ImageView dismissIv = contentView.findViewById(R.id.select_inquiry_dismiss_iv);
        dismissIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inquiryPopup != null)
                    inquiryPopup.dismiss();
            }
        });
        LinearLayout iSendLLayout = contentView.findViewById(R.id.yes_ll);
        LinearLayout iNotSendLLayout = contentView.findViewById(R.id.no_ll);
        ImageView noIv = contentView.findViewById(R.id.no_iv);
        ImageView yesIv = contentView.findViewById(R.id.yes_iv);
        iSendLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state and the two icons change only when the choice actually flips, so
                // tapping the already chosen row does nothing.
                if (sendWithInquiryImage==false){
                    sendWithInquiryImage=true;
                    yesIv.setImageDrawable(getResources().getDrawable(R.drawable.select_icon));
                    noIv.setImageDrawable(getResources().getDrawable(R.drawable.select_no_icon));
                }
            }
        });
        iNotSendLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendWithInquiryImage){
                    sendWithInquiryImage=false;
                    yesIv.setImageDrawable(getResources().getDrawable(R.drawable.select_no_icon));
                    noIv.setImageDrawable(getResources().getDrawable(R.drawable.select_icon));
                }
            }
        });
        // The activity window is dimmed to 70% opacity while the popup is open, and the dismiss
        // listener restores it to 1.0. The popup height is three quarters of the screen, divided
        // first: 1920/4=480, then *3=1440. A height of 1923 also gives 1440.
        int height = ScreenUtils.getScreenHeight(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        inquiryPopup = new PopupDialog.Builder(this).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        }).setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(contentView)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this), ((height / 4) * 3))
                .build().showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //发送教育文章
    private void showArticleSelectPopup(String title) {
        // Builds the article picker the same way as the inquiry picker, with a different layout
        // and without the image-reminder choice.
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_inquiry_popupwindow, null);
        LinearLayout popRootLl = contentView.findViewById(R.id.pop_root_ll);
        ViewGroup.LayoutParams layoutParams = popRootLl.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        popRootLl.setLayoutParams(layoutParams);
        TextView tvTitle = contentView.findViewById(R.id.popup_title_name_tv);
        tvTitle.setText(title);
        RecyclerView inquiryRv = contentView.findViewById(R.id.select_inquiry_popup_rv);
        articleAdapter = new PopupArticleListAdapter(articleList, this);
        inquiryRv.setLayoutManager(new LinearLayoutManager(this));
        inquiryRv.setAdapter(articleAdapter);
        Button btnOk = contentView.findViewById(R.id.select_ok_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of -1 keeps the popup open with a toast. Otherwise the chosen
                // article's id and title go to the fragment.
                int position = articleAdapter.getSelectedPosition();
                if (position == -1)
                    Toast.makeText(ChatActivity.this, "请选择患教文章", Toast.LENGTH_SHORT).show();
                else {
                    int articleId = articleList.get(position).getId();
                    String articleTitle = articleList.get(position).getTitle();
                    chatFragment.sendEducationArticle(articleId, articleTitle);
                    if (articlePopup != null) articlePopup.dismiss();
                }
            }
        });
        ImageView dismissIv = contentView.findViewById(R.id.select_inquiry_dismiss_iv);
        dismissIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (articlePopup != null)
                    articlePopup.dismiss();
            }
        });
        int height = ScreenUtils.getScreenHeight(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        articlePopup = new PopupDialog.Builder(this).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        }).setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(contentView)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this), ((height / 4) * 3))
                .build().showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 在开具处方界面提交处方后，通过eventbus接收处方来返回给聊天框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EaseMessageEvent event) {
        // Only the "from_again_make_prescription" message is handled, and other messages are
        // ignored. msg.equals is called on the message, so an event must carry a non-null message.
        String msg = event.getMessage();
        if (msg.equals("from_again_make_prescription")) {
            prescriptionModel = event.getPrescriptionSendModel();
            chatFragment.sendPrescription(prescriptionModel);
        }

    }

    @Override
    public void onCountLoaded(Integer count) {

    }

    /**
     * Result of finishConversation: 0 shows a failure toast, 1 lets the fragment finish the
     * conversation, 2 opens the prescription reminder, and 3 reports that the consultation already
     * ended. Any other value only hides the loading indicator.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        if (id == 0)
            Toast.makeText(this, "操作失败，请重试！", Toast.LENGTH_SHORT).show();
        else if (id == 1)
            chatFragment.finishConversation();
        else if (id == 2)
            showPrescriptionReminderDialog();
        else if (id == 3)
            Toast.makeText(this, "该问诊已结束", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAskIdLoaded(Integer integer) {
        // The id is stored before the check so invitationEvaluate can use it. A value of 0 means
        // there is no consultation to rate. Otherwise the fragment sends the invitation and then
        // calls back invitationEvaluate.
        askId = String.valueOf(integer);
        dismissLoading();
        if (integer == 0)
            showToast("还未进行问诊，不能邀请评价");
        else
            chatFragment.invitationEvaluate(integer);
    }

    @Override
    public void onIdSaved(Integer id) {

    }

    @Override
    public void onError(String message) {
        // Failure from the member status request started in onCreate. It is only logged.
        Log.i("ChatActivity", " getMemberStatusFail failMsg : " + message);
    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onSendError(String message) {
        Log.i("ChatActivity", " sendMessageFail failMsg: " + message);

    }

    @Override
    public void onFinishConversationFail(String message) {
        dismissLoading();
        Log.i("ChatActivity", " finishConversationFail failMsg : " + message);

    }

    @Override
    public void onArticlesLoadFail(String message) {
        dismissLoading();
        Log.i("ChatActivity", " getArticleFail :" + message);
    }

    @Override
    public void onAskIdFail(String message) {
        dismissLoading();
        Log.i("ChatActivity", " getAskIdFail failMsg : " + message);
    }

    @Override
    public void onInquiryListFail(String message) {
        dismissLoading();
        Log.i("ChatActivity", "queryInquiryListFail :" + message);

    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2018 marks a returned prescription. data is read without a null check, so
        // that result must carry an intent. onResume sends the stored model.
        if (resultCode == 2018) {
            prescriptionResultReceived = true;
            prescriptionModel = (ChatPrescriptionSendModel) data.getSerializableExtra("prescription_model");
        }
    }

    @Override
    public void onArticleClick() {
        showLoading("加载中...");
        // The doctor id comes from preferences. The list arrives in onArticlesLoaded, or
        // onArticlesLoadFail is called.
        articlePresenter.loadArticlesByDoctor(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    public void onArticlesLoaded(List<WzArticleModel> articles) {
        dismissLoading();
        // The list is refilled in place because the popup adapter is built around this same
        // instance.
        articleList.clear();
        articleList.addAll(articles);
        showArticleSelectPopup("选择我的患教文章");
    }

    @Override
    public void sendEducationArticle(String eduId) {
        // Each fragment send callback forwards to MessageSendPresenter with its own type code: 8
        // article, 1 evaluation invite, 4 prescription, 7 visit info, 6 inquiry form, 3 image
        // upload reminder, 2 common text and 5 finish. Every call passes null as the first
        // argument.
        messagePresenter.sendWithArticle(null, "8", doctorName, doctorId, eduId, member.getOpenid(), member.getId().toString());
    }

    @Override
    public void invitationEvaluate() {
        // Relies on askId set by onAskIdLoaded, which runs before the fragment's invitation
        // triggers this callback.
        messagePresenter.sendWithAskId(null, "1", doctorName, doctorId,
                member.getOpenid(), askId, member.getId().toString());
    }

    @Override
    public void sendPrescription(String prescriptionId) {
        messagePresenter.sendWithRecipe(null, "4", doctorName, doctorId, prescriptionId,
                member.getOpenid(), member.getId().toString());
    }

    @Override
    public void sendVisitInfo() {
        messagePresenter.sendByOpenMember(null, "7", doctorName, doctorId, member.getOpenid(), member.getId().toString());
    }

    @Override
    public void sendWZD(String wzdId) {
        messagePresenter.sendWithProblem(null, "6", doctorName, doctorId, String.valueOf(member.getId()), wzdId,
                member.getOpenid());
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first. If this is the only activity in the task, MainActivity
        // is started so leaving the chat lands on the main screen.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeInstance = this;
        restarted = false;
        // The peer id is lowercased so it matches the lowercased hxid comparison below and the
        // case-insensitive check in onNewIntent.
        chatUserId = getIntent().getExtras().getString("userId").toLowerCase();
        member = (WzMember) getIntent().getSerializableExtra("wz_member_model");
        doctorName = SharedPreferencesUtil.getString("doctor_name", this);
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        // Every patient_* preference is reset for this patient before anything reads it. "0" marks
        // no current ask id, no info message and no tongue or face image.
        SharedPreferencesUtil.putString("patient_photo", member.getPhoto(), this);
        SharedPreferencesUtil.putInt("patient_sex", member.getSex(), this);
        SharedPreferencesUtil.putString("patient_hxid", chatUserId, this);
        SharedPreferencesUtil.putString("patient_current_askid", "0", this);
        SharedPreferencesUtil.putString("patient_person_info_messageid", "0", this);
        SharedPreferencesUtil.putBoolean("patient_is_online", false, this);
        SharedPreferencesUtil.putString("patient_she_image", "0", this);
        SharedPreferencesUtil.putString("patient_mian_image", "0", this);
        // Scans today's cached members by lowercased hxid. A match overwrites the current ask id,
        // and with several matches the last one wins. A null cache leaves it at "0".
        List<WzMember> todayMembers = DrugRuleCache.getMembers();
        if (todayMembers != null) {
            for (int i = 0; i < todayMembers.size(); i++) {
                if (todayMembers.get(i).getHxid().toLowerCase().equals(chatUserId)) {
                    SharedPreferencesUtil.putString("patient_current_askid", String.valueOf(todayMembers.get(i).getCurrentaskid()), this);
                }
            }
        }
        // A null ask count is stored as 0.
        SharedPreferencesUtil.putInt("patient_ask_count", member.getAskcount() != null ? member.getAskcount() : 0, this);
        // An intent-supplied prescription is sent by the first onResume, where restarted is still
        // false.
        prescriptionModel = (ChatPrescriptionSendModel) getIntent().getSerializableExtra("prescription_model");
        // After a recreation the restored chat fragment is reused instead of adding a second one.
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        boolean restoredFragment = chatFragment != null;
        if (!restoredFragment) chatFragment = new EaseChatFragment();
        // The listeners are set on both new and restored fragments, because a restored fragment is
        // a fresh instance that has no setters applied.
        chatFragment.setKeyboardMenuItemClickListen(this);
        chatFragment.setRemindPatientClickListener(this);
        chatFragment.setSendMessageListener(this);
        chatFragment.setRefreshUIList(new EaseChatFragment.RefreshUIList() {
            @Override
            public void refreshConversationList() {
                // The fragment's refresh request becomes a broadcast with action
                // "refresh_conversation_list_msg".
                Intent intent = new Intent();
                intent.setAction("refresh_conversation_list_msg");
                sendBroadcast(intent);
            }
        });
        if (!restoredFragment) {
            // Only a new fragment receives the intent extras and is added. A restored one keeps
            // its saved arguments and its place in the container.
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        inquiryList = new ArrayList<>();
        articleList = new ArrayList<>();
        inquiryPresenter = new InquiryListPresenter(this);
        conversationPresenter = new ConversationPresenter(this);
        articlePresenter = new ArticleTypePresenter(this);
        messagePresenter = new MessageSendPresenter(this);
        evaluatePresenter = new DoctorCountPresenter(this);
        memberStatusPresenter = new PhonePresenter(this);
        // Starts the online-status lookup for the peer. The answer arrives in onResult, or onError
        // is called.
        memberStatusPresenter.loadUserStatus(chatUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if no newer instance has replaced it.
        if (activeInstance == this) {
            activeInstance = null;
        }
        // Every presenter built in onCreate is detached. The null checks cover a destroy that
        // happens before onCreate assigns them.
        if (evaluatePresenter != null) {
            evaluatePresenter.detachView();
        }
        if (conversationPresenter != null) {
            conversationPresenter.detachView();
        }
        if (inquiryPresenter != null) {
            inquiryPresenter.detachView();
        }
        if (articlePresenter != null) {
            articlePresenter.detachView();
        }
        if (messagePresenter != null) {
            messagePresenter.detachView();
        }
        if (memberStatusPresenter != null) {
            memberStatusPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(ChatActivity.this)) {
            EventBus.getDefault().unregister(ChatActivity.this);
        }
    }

    @Override
    public void onMakePrescriptionClick() {
        Intent intent = new Intent(ChatActivity.this, PrescriptionsActivity.class);
        intent.putExtra("mWzMember", member);
        intent.putExtra("is_from_chat", true);
        // Request code 1. A result returned with code 2018 is picked up in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPresenterQuestionClick() {
        Toast.makeText(ChatActivity.this, "此功能敬请期待", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFillInWZDClick() {
        // "0" is the value onCreate leaves when no cached member supplied a current ask id, so no
        // inquiry form can be sent.
        if ("0".equals(SharedPreferencesUtil.getString("patient_current_askid", this)))
            showToast("患者暂未购买问诊，不能发送问诊单。");
        else {
            showLoading("加载中...");
            inquiryPresenter.loadInquiries(SharedPreferencesUtil.getString("doctor_id", this));
        }
    }

    @Override
    public void onVisitInformationClick() {
        chatFragment.sendVisitInfo();
    }

    @Override
    public void onInviteEvaluateClick() {
        showLoading("请稍后...");
        // The result arrives in onAskIdLoaded, or onAskIdFail is called.
        evaluatePresenter.fetchAskId(SharedPreferencesUtil.getString("doctor_id", this), String.valueOf(member.getId()));
    }

    @Override
    public void onFinishChatClick() {
        showLoading("请稍后...");
        // Sends the member id and the doctor id. The outcome code arrives in onIdLoaded, or
        // onFinishConversationFail is called.
        conversationPresenter.finishConversation(member.getId().toString(), SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    public void onRefundClick() {
        Toast.makeText(this, "退款", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFastReplyClick() {
        Toast.makeText(ChatActivity.this, "此功能敬请期待", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTelephoneCommunicationClick() {
        Intent intent = new Intent(this, VoiceCallActivity.class);
        intent.putExtra("wz_member_model", member);
        startActivity(intent);
    }

    @Override
    public void onInquiryClick() {
    }

    @Override
    public void onHistoryClick() {
        Intent intent = new Intent(ChatActivity.this, CaseActivity.class);
        intent.putExtra("wz_member_model", member);
        intent.putExtra("is_from_chat", true);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String newUserId = intent.getStringExtra("userId");
        // chatUserId was lowercased, so the comparison ignores case. A different user finishes
        // this screen and reopens it with the new intent.
        if (chatUserId.equalsIgnoreCase(newUserId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two cases send. First, a prescription returned through onActivityResult. Second, an
        // intent or event model on a resume that did not follow onRestart. Started with an extra,
        // the first resume sends it. After going to the background and back, onRestart sets
        // restarted, so the extra is not sent again.
        if (prescriptionResultReceived) {
            chatFragment.sendPrescription(prescriptionModel);
        } else if (prescriptionModel != null && (!restarted))
            chatFragment.sendPrescription(prescriptionModel);
        // Both flags are cleared so each result is sent once.
        restarted = false;
        prescriptionResultReceived = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }

    /**
     * 点击发送问诊单的确认按钮的回调
     */
    @Override
    public void remindUploadImage() {
        // Called by the fragment after the doctor confirms an inquiry form with the image
        // reminder. It notifies the member with type 3.
        messagePresenter.sendWithOpenId(null, "3", doctorName, doctorId, String.valueOf(member.getId()), member.getOpenid());
    }

    @Override
    public void clickRemindUploadQuestion() {
        // Reuses the inquiry loading path, so the result opens the same inquiry picker through
        // onProblemsLoaded.
        showLoading("加载中...");
        inquiryPresenter.loadInquiries(SharedPreferencesUtil.getString("doctor_id", this));
    }

    @Override
    public void onMessageSent(SendMessageResultModel sendMessageReturnModel) {
        Log.i("ChatActivity", " sendMessageSuccess result: " + sendMessageReturnModel.getResult());
    }

    @Override
    public void onResult(ReturnModel model) {
        Log.i("ChatActivity", " getMemberStatusSuccess Message : " + model.getMessage());
        Log.i("ChatActivity", " getMemberStatusSuccess Code : " + model.getCode());
        // status ends up holding the value of the last key the iterator returns. A parse error or
        // a failed result leaves status empty, so patient_is_online stays false as set in
        // onCreate. For example, an object with a single key whose value is "online" marks the
        // patient online.
        if (model.getIssuccess()) {
            String status = "";
            String result = model.getObject();
            try {
                JSONObject jsonObject = new JSONObject(result);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String statusCode = iterator.next();
                    status = jsonObject.get(statusCode).toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if ("online".equals(status)) {
                SharedPreferencesUtil.putBoolean("patient_is_online", true, this);
            }
        }

    }

    @Override
    public void onProblemsLoaded(List<WzAskProblemModel> problems) {
        dismissLoading();
        inquiryList.clear();
        // An empty result still opens the popup, with no rows to select.
        if (problems.size() > 0)
            inquiryList.addAll(problems);
        showInquirySelectPopup("选择发送问诊单");
    }

    @Override
    public void commonMessage(String commonMessageText) {
        // Type 2 carries the typed common message text.
        messagePresenter.sendWithContent(null, "2", doctorName, doctorId, commonMessageText,
                member.getOpenid(), member.getId().toString());
    }

    @Override
    public void finishConversation() {
        // Type 5 notifies the member that the conversation is finished.
        messagePresenter.sendToMember(null, "5", doctorName, doctorId, member.getOpenid(), member.getId().toString());
    }

}
