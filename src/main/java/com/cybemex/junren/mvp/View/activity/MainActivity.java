/*
 * Runs the four-tab main screen and reacts to incoming chat messages. initView builds the
 * fragments and tab views and links the ViewPager and TabLayout both ways. initData registers
 * messageListener and creates the presenters; the drug-rule reply arrives in onResult and is
 * stored in DrugRuleCache. In auto-send mode, a patient's "type_person_infor" message is queued in
 * pendingRequests while the inquiry list loads, then onProblemsLoaded drains that queue and
 * sendAskProblem sends each matching questionnaire. Every received message also raises a
 * notification or a vibrate-and-tone, chosen by the app_is_back flag, and refreshes the
 * conversation list.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.FragmentListPagerAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.Model.WzDrugsRuleModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.AskProblemCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFlagCallback;
import com.cybemex.junren.mvp.View.fragment.TabClinicFragment;
import com.cybemex.junren.mvp.View.fragment.TabContactsFragment;
import com.cybemex.junren.mvp.View.fragment.TabCounselingFragment;
import com.cybemex.junren.mvp.View.fragment.TabMineFragment;
import com.cybemex.junren.mvp.presenter.InquiryListPresenter;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.cybemex.junren.mvp.presenter.ReturnPresenter;
import com.cybemex.junren.utils.DrugRuleCache;
import com.cybemex.junren.utils.NotificationPermissionHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity
        implements AskProblemCallback, SendMessageCallback, ReturnFlagCallback,
        TabContactsFragment.OnMembersChangedListener,
        TabCounselingFragment.UnreadCountListener {

    /**
     * Filled by MainActivity_ViewBinding from the activity_main layout; initView looks the pager
     * up again with findViewById before giving it the adapter.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Page order is clinic, counseling, contacts, mine; position i must match tab i from
     * setupTabs, and index 1 is relied on for the bubble and for the jump from a notification.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    private TabClinicFragment clinicFragment;
    private TabCounselingFragment counselingFragment;
    private TabContactsFragment contactsFragment;
    private TabMineFragment mineFragment;
    private ReturnPresenter drugsRulePresenter;
    private InquiryListPresenter askProblemPresenter;
    private MessageSendPresenter reportPresenter;

    private TextView bubbleText;  // 通知小红点
    private int notificationId = 10;
    /**
     * State of the sender being handled: set in the listener when a request is queued, restored
     * per request in onProblemsLoaded, and read by sendAskProblem, so it must be restored before
     * each send.
     */
    private EMMessage pendingMessage;
    private String memberId;
    private String openId;
    private String askId;
    private String doctorName;
    /**
     * Questionnaire category of the current request: 1 adult male, 2 adult female, 3 child;
     * compared with WzAskProblemModel.getSort() in onProblemsLoaded.
     */
    private int askSort = 0;
    private long lastTime = 0;
    /**
     * Each entry is {EMMessage, memberId, openId, askId, askSort as Integer}; that element order
     * must match the casts in onProblemsLoaded. Both the listener and onProblemsLoaded lock this
     * list while touching it and the fields it mirrors.
     */
    private final List<Object[]> pendingRequests = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout must contain the viewPager and tabLayout ids that the binding requires.
        return R.layout.activity_main;
    }

    /**
     * 初始化底部标签
     */
    private void setupTabs(TabLayout tabLayout, LayoutInflater inflater, int[] title, int[] icon) {
        // Loops over icon.length, so title must have at least as many entries; tabs are added in
        // array order so tab i lines up with page i.
        for (int i = 0; i < icon.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View v;
            // Only the counseling tab gets the bubble layout, so bubbleText is set here;
            // onUnreadCountChanged uses it and needs at least two tabs to have been built.
            if (i == 1) {
                v = inflater.inflate(R.layout.custom_bubble, null);
                tab.setCustomView(v);
                bubbleText = (TextView) v.findViewById(R.id.message_bubble_tv);
            } else {
                v = inflater.inflate(R.layout.custom, null);
                tab.setCustomView(v);
            }
            // Both tab layouts must provide tv_tab and img_tab, because every tab looks them up
            // the same way.
            TextView tvTabTitle = (TextView) v.findViewById(R.id.tv_tab);
            tvTabTitle.setText(title[i]);
            ImageView imgTabLogo = (ImageView) v.findViewById(R.id.img_tab);
            imgTabLogo.setImageResource(icon[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void initData() {
        // Paired with removeMessageListener in onDestroy; without that removal, the chat manager
        // would keep calling into a finished activity.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        drugsRulePresenter = new ReturnPresenter(this);
        // The reply comes back through the ReturnFlagCallback methods, onResult on success or
        // onError.
        drugsRulePresenter.loadDrugsRules();
        // Both presenters report to this activity; askProblemPresenter's list arrives in
        // onProblemsLoaded and reportPresenter's results in onMessageSent or onSendError.
        askProblemPresenter = new InquiryListPresenter(this);
        reportPresenter = new MessageSendPresenter(this);
    }

    @Override
    protected void initView() {
        Log.i("dev", " --- 登录成功 加载会话 --- ");
        // title and imageResId are parallel arrays in the same order as the fragments list built
        // below.
        int[] title = {R.string.tab_clinic, R.string.tab_counseling, R.string.tab_contact, R.string.tab_mine};
        int[] imageResId = {
                R.drawable.selector_bottom_bar_clinic,
                R.drawable.selector_bottom_bar_counseling,
                R.drawable.selector_bottom_bar_contacts,
                R.drawable.selector_bottom_bar_mine
        };
        fragments = new ArrayList<>();
        clinicFragment = new TabClinicFragment();
        counselingFragment = new TabCounselingFragment();
        // The counseling tab pushes its unread total back through onUnreadCountChanged, which
        // drives the bubble on tab 1.
        counselingFragment.setUnreadListener(this);
        mineFragment = new TabMineFragment();
        contactsFragment = new TabContactsFragment();
        // Member list changes come back through onMembersChanged and are passed on to
        // counselingFragment, so both tabs see the same members.
        contactsFragment.setListener(this);
        fragments.add(clinicFragment);
        fragments.add(counselingFragment);
        fragments.add(contactsFragment);
        fragments.add(mineFragment);
        setupTabs(mTabLayout, getLayoutInflater(), title, imageResId);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every page's fragment alive when it is off screen.
        mViewPager.setOffscreenPageLimit(3);
        // Together with the next line this keeps the pager and the tabs in step in both
        // directions: swiping selects the tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }


    public void requestNotificationPermission() {
        // Below KITKAT no check is made at all; on newer versions the helper calls onGranted once
        // the permission is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationPermissionHelper.checkNotificationPermission(this, new NotificationPermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onGranted() {
                    // 权限已开启，可以显示通知
                    Toast.makeText(MainActivity.this, "已开启通知权限", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检查并请求通知权限
        requestNotificationPermission();
        // Read once at creation; sendAskProblem reads the same preference again into a local of
        // the same name.
        doctorName = SharedPreferencesUtil.getString("doctor_name", this);
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Handles each message of the batch in turn; the notification or vibration step below
            // runs for every message, not only text ones.
            for (int i = 0; i < messages.size(); i++) {
                EMMessage message = messages.get(i);
                if (message.getType() == EMMessage.Type.TXT) {  // 文本消息
                    Map<String, Object> map = message.ext();
                    String type = null;
                    if (map != null) {
                        // type stays null when the message has no ext map or no "type" key, and
                        // then neither branch below runs.
                        type = map.get("type") == null ? null : map.get("type").toString();
                    }
                    if (type != null && "type_person_infor".equals(type)) { // 患者购买问诊以后，发送人员信息
                        counselingFragment.queryMembers(message.getUserName(), 1, 1);
                        // Auto-send runs only when the stored flag equals 1; the default 0 leaves
                        // it off.
                        int wzdModel = SharedPreferencesUtil.getInt("if_automatic_send_wzd", 0, MainActivity.this);
                        if (wzdModel == 1) { // 如果是自动发问诊单模式
                            // The message and the ids below are held in fields and queued until
                            // onProblemsLoaded answers, so each sender keeps its own questionnaire.
                            synchronized (pendingRequests) {
                                pendingMessage = message;
                                Map<String, Object> extand = pendingMessage.ext();
                                if (extand != null) {
                                    // sex and age go through Integer.parseInt, which throws
                                    // NumberFormatException for non-numeric text.
                                    int sex = Integer.parseInt(extand.get("sex").toString());
                                    int age = Integer.parseInt(extand.get("age").toString());
                                    memberId = extand.get("memberid") == null ? null : extand.get("memberid").toString();
                                    openId = extand.get("openid") == null ? null : extand.get("openid").toString();
                                    askId = extand.get("askid").toString();
                                    // 1.成人男性 2.成人女性 3.儿童
                                    if (age <= 12) {
                                        askSort = 3;
                                    } else if (sex == 1) {
                                        askSort = 1;
                                    } else {
                                        askSort = 2;
                                    }
                                }
                                // Snapshots the current values so that a later message overwriting
                                // the fields cannot change this request; askSort is boxed to
                                // Integer here.
                                pendingRequests.add(new Object[]{pendingMessage, memberId, openId, askId, askSort});
                            }
                            // 自动发问诊单流程
                            // ---> 1.查询问诊单  2.发第一步  3.发第二步指引  4.更改问诊状态
                            askProblemPresenter.loadInquiries(SharedPreferencesUtil.getString("doctor_id", MainActivity.this));
                        }
                    }
                    // map is non-null here because type can only be non-null when map was present;
                    // message_content must be present in it.
                    if (type != null && "type_admin_message".equals(type)) {
                        String content = map.get("message_content").toString();
                        if ("authenticate_success".equals(content)) {
                            clinicFragment.requestDoctorDetail(); // 刷新认证状态
                        } else if ("authenticate_fail".equals(content)) {
                            // 认证失败
                            clinicFragment.requestDoctorDetail(); // 刷新认证状态
                        } else if ("refresh_member_list".equals(content)) {
                            contactsFragment.loadMembers();  // 刷新通讯录
                        }
                    }
                }
                // The flag is re-read for every message, so a change in it takes effect from the
                // next message onward.
                boolean is_back = SharedPreferencesUtil.getBoolean("app_is_back", false, MainActivity.this);
                if (is_back == true) {
                    // --- 显示通知
                    showNotification(message);
                } else {
                    // --- 创建振动通知
                    EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                }
            }
            // Refreshes once after the whole batch rather than once per message.
            refreshConversations();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages only trigger a refresh; they raise no notification.
            refreshConversations();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            // A recalled message changes the conversation list, so it is refreshed the same way.
            refreshConversations();
        }

    };

    /**
     * 刷新会话
     */
    private void refreshConversations() {
        // Listener callbacks can come from the chat SDK's threads, so the fragment refresh is
        // posted to the UI thread; it is skipped while counselingFragment is still null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (counselingFragment != null) {
                    counselingFragment.requestRefresh();
                }
            }
        });
    }

    /**
     * 自动发送问诊单及上传图片指引
     *
     * @param problem 问诊单
     */
    private void sendAskProblem(WzAskProblemModel problem) {
        // Addressed to the sender of pendingMessage, so onProblemsLoaded must restore the request
        // fields before calling this.
        EMMessage message = EMMessage.createTxtSendMessage("type_fill_in_wzd", pendingMessage.getUserName());
        // 设置扩展属性
        message.setAttribute("type", "type_fill_in_wzd");
        // problem.getId() must be non-null, since intValue is called on it.
        message.setAttribute("problemid", problem.getId().intValue());
        message.setAttribute("askid", askId);
        message.setAttribute("doctorid", SharedPreferencesUtil.getString("doctor_id", this));
        message.setAttribute("name", problem.getTitle());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        // Both messages carry the same timestamp, taken from the single curDate.
        message.setAttribute("time", formatter.format(curDate));
        EMClient.getInstance().chatManager().sendMessage(message);
        // 第一步完成，发送 指引上传图片
        EMMessage messageStep2 = EMMessage.createTxtSendMessage("type_remind_upload_image", pendingMessage.getUserName());
        messageStep2.setAttribute("type", "type_remind_upload_image");
        messageStep2.setAttribute("time", formatter.format(curDate));
        messageStep2.setAttribute("askid", askId);
        messageStep2.setAttribute("doctorid", SharedPreferencesUtil.getString("doctor_id", this));
        EMClient.getInstance().chatManager().sendMessage(messageStep2);
        refreshConversations();
        // Posts "refresh_select_last" with the first message so EventBus subscribers receive the
        // questionnaire message.
        EaseMessageEvent easeMessageEvent = new EaseMessageEvent("refresh_select_last");
        easeMessageEvent.setChatMessage(message);
        EventBus.getDefault().post(easeMessageEvent);
        String doctorName = SharedPreferencesUtil.getString("doctor_name", this);
        String doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        String problemId = String.valueOf(problem.getId());
        // Two server reports follow, type "6" with the problem id and type "3" without it; their
        // results come back through onMessageSent or onSendError.
        reportPresenter.sendWithProblem(null, "6", doctorName, doctorId, memberId, problemId, openId);
        reportPresenter.sendWithOpenId(null, "3", doctorName, doctorId, memberId, openId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when a notification from showNotification is tapped while this activity already
        // exists, because of FLAG_ACTIVITY_SINGLE_TOP.
        String flag = intent.getStringExtra("from_notification_flag");
        if (flag != null && "notification".equals(flag)) {
            // -- 跳转到聊天页
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * 显示通知栏
     */
    private void showNotification(EMMessage emMessage) {
        String senderName = "";
        // Compares hxid with the sender case-insensitively; the last matching member wins, and
        // senderName stays empty when none match. getMembers() must not be null.
        for (int i = 0; i < contactsFragment.getMembers().size(); i++) {
            senderName = contactsFragment.getMembers().get(i).getHxid().toLowerCase()
                    .equals(emMessage.getFrom().toLowerCase()) ? contactsFragment.getMembers().get(i).getName() : senderName;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_notification_flag", "notification");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new notification cancel the
        // PendingIntent held by the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 构建
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_large_icon))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setWhen(System.currentTimeMillis())
                .setTicker("我是测试内容")
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH) // 设置默认的提示音
                .setDefaults(Notification.DEFAULT_SOUND);
        // Text messages get a title and text from the checks below and images get "[图片]"; any
        // other type is built with no title or text.
        switch (emMessage.getType()) {
            case TXT:
                // A big expression is detected by the em_is_big_expression attribute, which
                // defaults to false.
                boolean isEx = emMessage.getBooleanAttribute("em_is_big_expression", false);
                if (isEx) {
                    String emojiName = "[表情]";
                    notificationBuilder
                            .setContentTitle(senderName)
                            .setContentText(emojiName);
                } else {
                    String menuName = null;
                    Map<String, Object> map = emMessage.ext();
                    if (map != null) {
                        menuName = map.get("type") == null ? null : map.get("type").toString();
                    }
                    // Known ext types map to fixed prompts; any other text message shows its own
                    // body text.
                    if (menuName != null && "type_person_infor".equals(menuName)) {
                        String textContent = "患者购买了您的问诊，请尽快回复。";
                        notificationBuilder
                                .setContentTitle(senderName)
                                .setContentText(textContent);
                        // --- 患者购买问诊 提醒
                    } else if (menuName != null && "type_sub_wzd".equals(menuName)) {
                        String textContent = "患者上传了问诊单，请尽快查看。";
                        notificationBuilder
                                .setContentTitle(senderName)
                                .setContentText(textContent);
                        // --- 患者填写问诊单 提醒
                    } else if (menuName != null && "type_person_audio".equals(menuName)) {
                        String textContent = "[语音]";
                        notificationBuilder
                                .setContentTitle(senderName)
                                .setContentText(textContent);
                        // --- 患者语音
                    } else if (menuName != null && "type_upload_image".equals(menuName)) {
                        String textContent = "患者上传了舌照面照，请尽快查看";
                        notificationBuilder
                                .setContentTitle(senderName)
                                .setContentText(textContent);
                        // --- 患者上传图片 提醒
                    } else {
                        // For a TXT message the body is an EMTextMessageBody, so the cast reads
                        // its raw text.
                        EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
                        String content = txtBody.getMessage();
                        notificationBuilder
                                .setContentTitle(senderName)
                                .setContentText(content);
                    }
                }
                break;
            case IMAGE: {
                String textContent = "[图片]";
                notificationBuilder
                        .setContentTitle(senderName)
                        .setContentText(textContent);
                break;
            }
            default: {
                break;
            }
        }
        notificationBuilder.setAutoCancel(true);
        // The counter is raised and logged, but the notify call below uses the fixed id 10.
        notificationId = notificationId + 1;
        Log.i("MainActivity", " mId = " + notificationId);
        // 8.0 用法 注意
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel
                    = new NotificationChannel(String.valueOf(10), "示例诊所", NotificationManager.IMPORTANCE_HIGH);
            notificationBuilder.setChannelId(String.valueOf(10));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Tag and id are fixed, so each new notification replaces the one before it instead of
        // stacking.
        notificationManager.notify("示例诊所", 10, notificationBuilder.build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initData.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // Each presenter is checked for null in case initData never ran, then detached so that
        // late replies stop reaching this activity.
        if (drugsRulePresenter != null) {
            drugsRulePresenter.detachView();
        }
        if (askProblemPresenter != null) {
            askProblemPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
    }

    @Override
    public void onIdSaved(Integer askId) {

    }

    @Override
    public void onMessageSent(SendMessageResultModel resultModel) {

    }

    @Override
    public void onProblemsLoaded(List<WzAskProblemModel> problemList) { // 自动发问诊单流程 --- 2
        // Copies and clears the queue under the lock; any message that arrives during the sends
        // waits for the lock and is queued for a later reply.
        synchronized (pendingRequests) {
            List<Object[]> requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
            for (Object[] request : requests) {
                pendingMessage = (EMMessage) request[0];
                memberId = (String) request[1];
                openId = (String) request[2];
                askId = (String) request[3];
                askSort = (Integer) request[4];
                // If the list is null or empty, the drained requests are dropped without sending
                // anything.
                if (problemList != null && problemList.size() > 0) {
                    for (WzAskProblemModel problem : problemList) {
                        // 1.成人男性 2.成人女性 3.儿童
                        if (problem.getSort() != null && problem.getSort() == askSort) {
                            sendAskProblem(problem);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCountLoaded(Integer count) {

    }

    @Override
    public void onError(String message) {
        // The failure is only logged.
        Log.i("MainActivity", " getDrugsRuleFail : " + message);
    }

    @Override
    public void onInquiryListFail(String message) {
    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void onSendError(String message) {
    }

    @Override
    public void onEmpty(String message) {
    }

    @Override
    public void onMembersChanged(List<WzMember> members) {
        // Hands the contacts tab's member list to the counseling tab.
        counselingFragment.setMembers(members);
    }

    /**
     * 未读消息数变化，为 0 时隐藏小红点，超过 99 显示 99+
     */
    @Override
    public void onUnreadCountChanged(int state) {
        // Example: 0 hides the bubble but keeps its space (INVISIBLE); 5 shows "5"; 150 shows
        // "99+".
        if (state == 0) {
            bubbleText.setVisibility(View.INVISIBLE);
        } else {
            bubbleText.setVisibility(View.VISIBLE);
            if (state > 99) {
                bubbleText.setText("99+");
            } else {
                bubbleText.setText(String.valueOf(state));
            }
        }
    }

    /**
     * 通知认证成功
     */
    public void reloadCounseling() {
        // Delegates the authentication view refresh to the counseling tab.
        counselingFragment.updateAuthenticationView();
    }

    /**
     * Both this method and canOperate return checkDoctorAuthenticated from BaseActivity unchanged.
     */
    public boolean checkAuthentication() {
        return checkDoctorAuthenticated();
    }

    public boolean canOperate() {
        return checkDoctorAuthenticated();
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 获取服药规则回调
     */
    @Override
    public void onResult(ReturnModel model) {
        Log.i("MainActivity", " Message : " + model.getMessage());
        Log.i("MainActivity", " Code : " + model.getCode());
        // Only a successful reply is parsed; its object is a JSON array of WzDrugsRuleModel.
        if (model.getIssuccess()) {
            List<WzDrugsRuleModel> drugsRuleModels = null;
            String drugsRule = model.getObject();
            // The anonymous TypeToken subclass keeps the List<WzDrugsRuleModel> element type,
            // which Gson needs to build typed items.
            Type type = new TypeToken<List<WzDrugsRuleModel>>() {}.getType();
            Gson gson = new Gson();
            drugsRuleModels = gson.fromJson(drugsRule, type);
            // A null parse result leaves DrugRuleCache as it was.
            if (drugsRuleModels != null) {
                DrugRuleCache.setDrugRules(drugsRuleModels);
            }
        }
    }
}
