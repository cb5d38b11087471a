/*
 * Shows one chat, with the IM user named by the "userId" argument, as a list built from the chat
 * SDK's conversation. The list is reloaded whole on resume, after each send, when that user sends
 * something while the chat is in front, and on a "refresh_select_last" event. Each message's ext
 * "type" picks a view type and a row presenter, and messages without a known type become plain
 * text lines. The menu buttons are built from MENU_ITEMS, and each click goes to one listener by
 * the button's index. The public send methods build card messages, send them, and then tell the
 * SendMessageListener. EventBus lives from onCreate to onDestroy and the SDK message listener from
 * onResume to onPause, while the adapter exists only between onCreateView and onDestroyView, and
 * refreshMessages checks for it.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.widget.presenter.EaseChatEducationArticlePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatFinishConversationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatInvitationEvaluatePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatPersonAudioPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatPersonInformationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatPrescriptionPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRemindBuyPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRemindUploadPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatSendWZDPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatUploadImagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVisitInfoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatWZDQuestionPresenters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chat with one patient (argument "userId"): the conversation's messages, each card shown by the
 * row its ext "type" names, a text input, and the menu of doctor actions. The host
 * (ChatActivity) handles the menu clicks and reports every card sent here to the server.
 */
public class EaseChatFragment extends Fragment {

    /** clicks on the menu entries */
    public interface KeyboardMenuItemClickListener {
        /**
         * Index 0 of MENU_ITEMS calls this method, and indices 1 to 11 call the methods below in
         * their order. Index 12 goes to RemindPatientClickListener instead.
         */
        void onMakePrescriptionClick();

        void onPresenterQuestionClick();

        void onFillInWZDClick();

        void onVisitInformationClick();

        void onInviteEvaluateClick();

        void onFinishChatClick();

        void onRefundClick();

        void onFastReplyClick();

        void onTelephoneCommunicationClick();

        void onInquiryClick();

        void onHistoryClick();

        void onArticleClick();
    }

    /**
     * Takes menu index 12 even when no KeyboardMenuItemClickListener is set, and also hears when
     * remindUploadImage has sent its card.
     */
    public interface RemindPatientClickListener {
        /** the upload reminder card was sent */
        void remindUploadImage();

        /** the "remind the patient" entry was clicked */
        void clickRemindUploadQuestion();
    }

    /** told after each message this screen sends */
    public interface SendMessageListener {
        /**
         * eduId is the article's int id as a decimal string, for example 7 gives "7".
         */
        void sendEducationArticle(String eduId);

        void invitationEvaluate();

        /**
         * prescriptionId is model.prescriptionid as given and may be null, even though the card
         * then leaves that attribute out.
         */
        void sendPrescription(String prescriptionId);

        void sendVisitInfo();

        /**
         * wzdId is the questionnaire's problemId as a string, not the consultation's askId.
         */
        void sendWZD(String wzdId);

        /**
         * text is the input exactly as typed, with no trimming.
         */
        void commonMessage(String text);

        void finishConversation();
    }

    /**
     * Called after every refreshMessages run from onResume, from the message listener and from
     * send, but not after an EventBus refresh.
     */
    public interface RefreshUIList {
        void refreshConversationList();
    }

    /** the ext "type" of each card, in the order of the view types 1..12 (0 is plain text) */
    private static final String[] CARD_TYPES = {
            EaseConstant.TYPE_VISIT_INFO, EaseConstant.TYPE_PERSON_INFO, EaseConstant.TYPE_INVITATION_EVALUATE,
            EaseConstant.TYPE_FILL_IN_WZD, EaseConstant.TYPE_SUB_WZD, EaseConstant.TYPE_REMIND_BUG_MEDICINE,
            EaseConstant.TYPE_MAKE_PRESCRIPTION, EaseConstant.TYPE_FINISH_CONVERSATION,
            EaseConstant.TYPE_EDUCATION_ARTICLE, EaseConstant.TYPE_PERSON_AUDIO,
            EaseConstant.TYPE_REMIND_UPLOAD_IMAGE, EaseConstant.TYPE_UPLOAD_IMAGE};

    /** the menu entries, in the order of the switch in menuClickListener */
    private static final String[] MENU_ITEMS = {"开处方", "推荐问题", "问诊单", "坐诊信息", "邀请评价", "结束问诊",
            "退款", "快捷回复", "电话沟通", "问诊", "历史问诊", "患教文章", "提醒患者"};

    /**
     * Every listener is optional, because each call site checks it for null, so an unset listener
     * only silences that notification.
     */
    private KeyboardMenuItemClickListener keyboardMenuItemClickListener;
    private RemindPatientClickListener remindPatientClickListener;
    private SendMessageListener sendMessageListener;
    private RefreshUIList refreshUIList;

    /**
     * These are null before onCreateView and again after onDestroyView. refreshMessages checks
     * only adapter, so both must be set and cleared together.
     */
    private ListView messageListView;
    private EditText inputEt;
    private MessageAdapter adapter;
    /**
     * The adapter's backing list, filled in place by refreshMessages. It stays the same instance
     * so the adapter always reads the current contents.
     */
    private final List<EMMessage> messages = new ArrayList<>();

    public void setKeyboardMenuItemClickListen(KeyboardMenuItemClickListener listener) {
        keyboardMenuItemClickListener = listener;
    }

    public void setRemindPatientClickListener(RemindPatientClickListener listener) {
        remindPatientClickListener = listener;
    }

    public void setSendMessageListener(SendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setRefreshUIList(RefreshUIList refreshUIList) {
        this.refreshUIList = refreshUIList;
    }

    /**
     * The patient's IM id, from the arguments (set before the fragment is added, so the send
     * methods can run before its view exists).
     */
    private String getToChatUsername() {
        // Read on every call rather than kept in a field. A fragment without arguments throws here
        // from any send method, from refreshMessages or from the listener.
        return getArguments().getString(EaseConstant.EXTRA_USER_ID);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so events also arrive while no view exists;
        // refreshMessages then returns at once.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        TextView titleTv = (TextView) view.findViewById(R.id.chat_title_tv);
        String userName = getArguments().getString(EaseConstant.EXTRA_CHAT_USER_NAME);
        // Falls back to the IM id when no display name was passed.
        titleTv.setText(userName != null ? userName : getToChatUsername());

        messageListView = (ListView) view.findViewById(R.id.chat_message_list);
        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);

        LinearLayout menuContainer = (LinearLayout) view.findViewById(R.id.chat_menu_container);
        // The tag holds index i, which menuClickListener's switch reads back. Reordering
        // MENU_ITEMS means reordering that switch and the interface mapping too.
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            Button item = new Button(getActivity());
            item.setText(MENU_ITEMS[i]);
            item.setTag(i);
            item.setOnClickListener(menuClickListener);
            menuContainer.addView(item);
        }

        inputEt = (EditText) view.findViewById(R.id.chat_input_et);
        Button sendBtn = (Button) view.findViewById(R.id.chat_send_btn);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEt.getText().toString();
                // Input that is empty or only spaces is dropped. Other input goes out untrimmed,
                // so "  hi " is sent with its spaces.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                // The message is sent and the list refreshed before the field is cleared and the
                // listener told.
                send(EMMessage.createTxtSendMessage(text, getToChatUsername()));
                inputEt.setText("");
                if (sendMessageListener != null) {
                    sendMessageListener.commonMessage(text);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resumed chat listens live. refreshMessages then loads whatever arrived while
        // paused and marks it read.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // messages may have come while another screen was in front
        refreshMessages();
        if (refreshUIList != null) {
            refreshUIList.refreshConversationList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views so refreshMessages becomes a no-op until onCreateView runs again. The
        // messages list itself is kept.
        adapter = null;
        messageListView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host's back key: leaves the chat.
     */
    public void onBackPressed() {
        // Finishes the whole host activity rather than popping a fragment.
        getActivity().finish();
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index stored as the tag in onCreateView.
            int item = (Integer) v.getTag();
            // Index 12, "提醒患者", is handled before the null check below, so it works with only a
            // RemindPatientClickListener set.
            if (item == 12) {
                if (remindPatientClickListener != null) {
                    remindPatientClickListener.clickRemindUploadQuestion();
                }
                return;
            }
            if (keyboardMenuItemClickListener == null) {
                return;
            }
            // An index outside 0 to 12 does nothing.
            switch (item) {
                case 0:
                    keyboardMenuItemClickListener.onMakePrescriptionClick();
                    break;
                case 1:
                    keyboardMenuItemClickListener.onPresenterQuestionClick();
                    break;
                case 2:
                    keyboardMenuItemClickListener.onFillInWZDClick();
                    break;
                case 3:
                    keyboardMenuItemClickListener.onVisitInformationClick();
                    break;
                case 4:
                    keyboardMenuItemClickListener.onInviteEvaluateClick();
                    break;
                case 5:
                    keyboardMenuItemClickListener.onFinishChatClick();
                    break;
                case 6:
                    keyboardMenuItemClickListener.onRefundClick();
                    break;
                case 7:
                    keyboardMenuItemClickListener.onFastReplyClick();
                    break;
                case 8:
                    keyboardMenuItemClickListener.onTelephoneCommunicationClick();
                    break;
                case 9:
                    keyboardMenuItemClickListener.onInquiryClick();
                    break;
                case 10:
                    keyboardMenuItemClickListener.onHistoryClick();
                    break;
                case 11:
                    keyboardMenuItemClickListener.onArticleClick();
                    break;
            }
        }
    };

    /**
     * Messages from the patient while the chat is in front are shown at once and count as read.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // True when any message in the batch comes from this chat's user. Batches holding only
            // other users' messages cause no refresh here.
            boolean mine = false;
            for (EMMessage message : list) {
                if (getToChatUsername().equals(message.getFrom())) {
                    mine = true;
                }
            }
            // getActivity() is null once the fragment is detached, and the batch is then ignored.
            // refreshMessages touches the adapter and list view, so it runs on the UI thread.
            if (mine && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                        if (refreshUIList != null) {
                            refreshUIList.refreshConversationList();
                        }
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * refresh_select_last: a card was sent to this patient elsewhere (MainActivity's automatic
     * questionnaire), so the list is reloaded and scrolled to it. make_message_voice_read: a voice
     * message was played; it is stored as read ("isread" = "1"), which its row reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EaseMessageEvent event) {
        // May be null for either event; the checks below allow for that.
        EMMessage message = event.getChatMessage();
        if ("refresh_select_last".equals(event.getMessage())) {
            // A null message also reloads. Otherwise the card must be addressed to this chat's
            // user, so cards for other patients leave this list alone.
            if (message == null || getToChatUsername().equals(message.getTo())) {
                refreshMessages();
            }
        } else if ("make_message_voice_read".equals(event.getMessage()) && message != null) {
            // The attribute is stored through updateMessage but the list is not refreshed, so the
            // row shows it the next time it is bound.
            message.setAttribute("isread", "1");
            EMClient.getInstance().chatManager().updateMessage(message);
        }
    }

    // reloads the conversation into the list (when it is shown), scrolled to the end, and marks it read
    private void refreshMessages() {
        // With no view, nothing happens, including the read marking, so messages that came
        // meanwhile stay unread until the next call with a view.
        if (adapter == null) {
            return;
        }
        // The true flag has the SDK create an empty conversation when none exists, so a new chat
        // gets an empty list instead of a null.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(getToChatUsername(), EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            // Scrolls to the newest message; with 5 messages the selection is 4.
            messageListView.setSelection(messages.size() - 1);
        }
    }

    private void send(EMMessage message) {
        // The list is refreshed right after sending so the new message shows without waiting for a
        // callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
        if (refreshUIList != null) {
            refreshUIList.refreshConversationList();
        }
    }

    // a card message: its text and ext "type" are the card type; doctor id and send time added
    private EMMessage createCard(String type) {
        // The body text is the type constant itself. If the type were missing from CARD_TYPES,
        // viewTypeOf would return 0 and the plain row would show that text.
        EMMessage message = EMMessage.createTxtSendMessage(type, getToChatUsername());
        message.setAttribute("type", type);
        // Read from preferences on each card. If it is missing, the "doctorid" key is left out.
        setAttribute(message, "doctorid", SharedPreferencesUtil.getString(EaseConstant.DOCTOR_ID, getActivity()));
        // Local device time, to the second, in the pattern yyyy-MM-dd HH:mm:ss.
        message.setAttribute("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        return message;
    }

    // a missing value is left out: the rows call toString() on every value they find
    private void setAttribute(EMMessage message, String key, String value) {
        if (value != null) {
            message.setAttribute(key, value);
        }
    }

    /**
     * Sends questionnaire problemId (title) for consultation askId.
     */
    public void sendWZD(int problemId, String askId, String title) {
        EMMessage message = createCard(EaseConstant.TYPE_FILL_IN_WZD);
        // Stored as an int, whereas articleid in sendEducationArticle is stored as a string, so
        // each row must read the type its card uses.
        message.setAttribute("problemid", problemId);
        setAttribute(message, "askid", askId);
        setAttribute(message, "name", title);
        send(message);
        if (sendMessageListener != null) {
            sendMessageListener.sendWZD(String.valueOf(problemId));
        }
    }

    /**
     * Asks the patient to upload tongue and face photos for consultation askId.
     */
    public void remindUploadImage(String askId) {
        EMMessage message = createCard(EaseConstant.TYPE_REMIND_UPLOAD_IMAGE);
        setAttribute(message, "askid", askId);
        send(message);
        if (remindPatientClickListener != null) {
            remindPatientClickListener.remindUploadImage();
        }
    }

    public void sendEducationArticle(int articleId, String title) {
        EMMessage message = createCard(EaseConstant.TYPE_EDUCATION_ARTICLE);
        // Stored as a string, for example 7 becomes "7".
        message.setAttribute("articleid", String.valueOf(articleId));
        setAttribute(message, "title", title);
        send(message);
        if (sendMessageListener != null) {
            sendMessageListener.sendEducationArticle(String.valueOf(articleId));
        }
    }

    /**
     * The prescription card carries the model's fields under the keys MapToModelUtil reads.
     */
    public void sendPrescription(ChatPrescriptionSendModel model) {
        // Built without createCard, so the preference doctor id and the send time are not added.
        // doctorid and currenttime come from the model instead.
        EMMessage message = EMMessage.createTxtSendMessage(EaseConstant.TYPE_MAKE_PRESCRIPTION, getToChatUsername());
        message.setAttribute("type", EaseConstant.TYPE_MAKE_PRESCRIPTION);
        setAttribute(message, "name", model.name);
        setAttribute(message, "sex", model.sex);
        setAttribute(message, "age", model.age);
        setAttribute(message, "diagnosis", model.diagnosis);
        setAttribute(message, "memberid", model.memberid);
        setAttribute(message, "doctorid", model.doctorid);
        setAttribute(message, "askid", model.askid);
        setAttribute(message, "currenttime", model.currenttime);
        setAttribute(message, "prescriptionid", model.prescriptionid);
        setAttribute(message, "nickname", model.nickname);
        setAttribute(message, "hospitalphone", model.hospitalphone);
        send(message);
        if (sendMessageListener != null) {
            sendMessageListener.sendPrescription(model.prescriptionid);
        }
    }

    /**
     * Tells the patient the consultation is over.
     */
    public void finishConversation() {
        EMMessage message = createCard(EaseConstant.TYPE_FINISH_CONVERSATION);
        // The askid comes from the "current askid" preference, that is, whatever consultation was
        // last stored there, not from an argument.
        setAttribute(message, "askid", SharedPreferencesUtil.getString(EaseConstant.PATIENT_CURRENT_ASKID, getActivity()));
        send(message);
        if (sendMessageListener != null) {
            sendMessageListener.finishConversation();
        }
    }

    /**
     * Invites the patient to rate consultation askId.
     */
    public void invitationEvaluate(Integer askId) {
        EMMessage message = createCard(EaseConstant.TYPE_INVITATION_EVALUATE);
        // String.valueOf on the boxed Integer turns 12 into "12" and null into the string "null".
        // Unlike setAttribute, the key is always set.
        message.setAttribute("askid", String.valueOf(askId));
        send(message);
        if (sendMessageListener != null) {
            sendMessageListener.invitationEvaluate();
        }
    }

    /**
     * Asks the patient for the information of the visit.
     */
    public void sendVisitInfo() {
        // The card holds only type, doctorid and time.
        send(createCard(EaseConstant.TYPE_VISIT_INFO));
        if (sendMessageListener != null) {
            sendMessageListener.sendVisitInfo();
        }
    }

    // view type of a message: 1 + its card type's index, 0 for a plain message
    private static int viewTypeOf(EMMessage message) {
        // toString() lets a non-string "type" value still match. Example: TYPE_VISIT_INFO is at
        // index 0 and gives 1, and TYPE_UPLOAD_IMAGE is at index 11 and gives 12.
        Object type = message.ext().get("type");
        if (type != null) {
            for (int i = 0; i < CARD_TYPES.length; i++) {
                if (CARD_TYPES[i].equals(type.toString())) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    private static EaseChatRowPresenter newPresenter(int viewType) {
        // The cases must follow CARD_TYPES order. The default serves 12, TYPE_UPLOAD_IMAGE, and 0
        // never gets here because getView handles plain rows first.
        switch (viewType) {
            case 1:
                return new EaseChatVisitInfoPresenter();
            case 2:
                return new EaseChatPersonInformationPresenter();
            case 3:
                return new EaseChatInvitationEvaluatePresenter();
            case 4:
                return new EaseChatSendWZDPresenter();
            case 5:
                return new EaseChatWZDQuestionPresenters();
            case 6:
                return new EaseChatRemindBuyPresenter();
            case 7:
                return new EaseChatPrescriptionPresenter();
            case 8:
                return new EaseChatFinishConversationPresenter();
            case 9:
                return new EaseChatEducationArticlePresenter();
            case 10:
                return new EaseChatPersonAudioPresenter();
            case 11:
                return new EaseChatRemindUploadPresenter();
            default:
                return new EaseChatUploadImagePresenter();
        }
    }

    /**
     * Cards get their presenter's row (kept as the view's tag for reuse); plain messages a text line,
     * the doctor's on the right.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // That makes 13 view types, 0 to 12. ListView needs every getItemViewType value below
            // this count, and viewTypeOf never returns more than 12.
            return CARD_TYPES.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return viewTypeOf(messages.get(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                // ListView only hands back a view of the same view type, so a non-null convertView
                // here is one of these TextViews.
                TextView textView = (TextView) convertView;
                if (textView == null) {
                    textView = new TextView(getActivity());
                    textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT));
                    // Padding in pixels, not dp.
                    textView.setPadding(24, 16, 24, 16);
                }
                // Set on every bind, because a reused view may still have the other direction's
                // gravity.
                textView.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                // Non-text bodies show their SDK type in brackets, for example "[VOICE]".
                textView.setText(message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]");
                return textView;
            }
            EaseChatRowPresenter presenter;
            View row = convertView;
            if (row == null) {
                presenter = newPresenter(viewType);
                // Only a new row calls createChatRow; a reused row just gets setup below with the
                // new message.
                row = presenter.createChatRow(getActivity(), message, position, this);
                // Reuse within one view type means the tag's presenter is always of the class
                // newPresenter gives for that type.
                row.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) row.getTag();
            }
            presenter.setup(message);
            return row;
        }
    }
}
